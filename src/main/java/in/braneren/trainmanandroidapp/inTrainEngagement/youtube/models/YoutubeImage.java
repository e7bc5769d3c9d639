/*
 * Holds one thumbnail's URL and type label and packs it into a Parcel. It is also used when
 * YoutubeVideo rebuilds its thumbnail list.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models;

import android.os.Parcel;
import android.os.Parcelable;

public class YoutubeImage implements Parcelable {

    public String url;
    public String type;

    public YoutubeImage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is url, then type; the Parcel constructor reads the fields back in this same
        // order.
        dest.writeString(this.url);
        dest.writeString(this.type);
    }

    public YoutubeImage(Parcel in) {
        this.url = in.readString();
        this.type = in.readString();
    }

    /**
     * Parcel uses this creator to rebuild single images and typed lists of them.
     */
    public static final Parcelable.Creator<YoutubeImage> CREATOR = new Parcelable.Creator<YoutubeImage>() {
        @Override
        public YoutubeImage createFromParcel(Parcel source) {
            return new YoutubeImage(source);
        }

        @Override
        public YoutubeImage[] newArray(int size) {
            return new YoutubeImage[size];
        }
    };
}

/*
 * Holds a named group of GameInfoModel games and lets it travel inside an Android Parcel;
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and the
 * platform rebuilds instances through CREATOR.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.games.models;

import android.os.Parcel;
import android.os.Parcelable;

import in.braneren.trainmanandroidapp.zalmera.GameInfoModel;

import java.util.ArrayList;

public class ZalmeraCategory implements Parcelable {

    public String categoryName;
    public ArrayList<GameInfoModel> games;

    public ZalmeraCategory(String categoryName, ArrayList<GameInfoModel> games) {
        this.categoryName = categoryName;
        this.games = games;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in ZalmeraCategory(Parcel): name first, then the
        // game list.
        dest.writeString(this.categoryName);
        dest.writeList(this.games);
    }

    public ZalmeraCategory(Parcel in) {
        this.categoryName = in.readString();
        // The list is created before readList because readList adds into an existing list; the
        // GameInfoModel class loader lets the Parcel recreate the list items.
        this.games = new ArrayList<>();
        in.readList(this.games, GameInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZalmeraCategory> CREATOR = new Parcelable.Creator<ZalmeraCategory>() {
        @Override
        public ZalmeraCategory createFromParcel(Parcel source) {
            return new ZalmeraCategory(source);
        }

        @Override
        public ZalmeraCategory[] newArray(int size) {
            return new ZalmeraCategory[size];
        }
    };
}

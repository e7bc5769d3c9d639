/*
 * Holds one video's metadata, the element type of the list and category responses, and makes it
 * Parcelable so it can travel in a Parcel. getThumbnailUrl picks one display image from the
 * thumbnails list. The static helpers build fixed sample data. The fields must be read back in the
 * same order writeToParcel writes them, and the nested thumbnails rely on YoutubeImage.CREATOR.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class YoutubeVideo implements Parcelable{


    public String id;
    public String video_id;
    public String title;
    public String description;
    public String channelId;
    public String channelTitle;
    public ArrayList<String> tags;
    public String categoryId;
    public String publishedAt;
    public ArrayList<YoutubeImage> thumbnails;
    public String viewCount;
    public String created_date;


    /**
     * Builds a fixed sample with id, video_id, title, description, an empty tag list, one
     * thumbnail of type default and categoryId 1. The channel, view count and date fields stay
     * null.
     */
    public static YoutubeVideo getTestVideo(){
        YoutubeVideo video = new YoutubeVideo();
        video.id = "5d1c722ae200b77b3942dbe1";
        video.video_id = "BywLe4m2j2I";
        video.title = "Judgementall Hai Kya Official Trailer | Kangana Ranaut, Rajkummar Rao | 26th July 2019";
        video.description = "Presenting the official trailer of 'Judgementall Hai Kya'.\\n\\nOne Mystery. 2 suspects. This July, Trust No One! \\n\\nPower house performers, Kanagana Ranaut and Rajkummar Rao are all set to engage you in a pulse-pounding cat and mouse game in an entertaining thriller, \u2018JudgeMentall Hai Kya\u2019.\\n\\nJudgeMentall Hai Kya will see Kangana & Rajkummar play two prime suspects of a captivating murder mystery case. The two actors are pitted against each other in the film and will be seen indulging in a game of one upmanship. \\n\\nStarring: Kangana Ranaut , Rajkummar Rao\\nDirected by: Prakash Kovelamudi\\nWritten by: Kanika Dhillon\\nProduced by: Shobha Kapoor, Ekta Kapoor, Shaailesh.R.Singh\\nFor Balaji: Sunil Lulla (Group CEO), Nachiketa Pantvaidya (Group COO)\\nCreative Producer : Ruchikaa Kapoor";
        video.tags = new ArrayList<>();
        video.thumbnails = new ArrayList<>();
        YoutubeImage image = new YoutubeImage();
        image.url = "https://i.ytimg.com/vi/BywLe4m2j2I/mqdefault.jpg";
        image.type = "default";
        video.thumbnails.add(image);
        video.categoryId = "1";
        return video;
    }

    /**
     * Returns ten distinct objects, each from a fresh getTestVideo call, so changing one leaves
     * the others untouched.
     */
    public static ArrayList<YoutubeVideo> getTestVideos(){
        ArrayList<YoutubeVideo> videos = new ArrayList<>();
        for(int i = 0; i < 10; i++){
            videos.add(getTestVideo());
        }
        return videos;
    }

    /**
     * Returns an empty string for a null or empty list. Otherwise it returns the first thumbnail
     * whose type contains "medium" in any letter case, and falls back to the first entry. Example:
     * types default, high, medium give the third URL. The sample video's single default thumbnail
     * gives its own URL.
     */
    public String getThumbnailUrl(){
        if(this.thumbnails == null || this.thumbnails.size() <= 0){
            return "";
        }
        String url = this.thumbnails.get(0).url;
        for(YoutubeImage image: this.thumbnails){
            if(image.type.toLowerCase().contains("medium")){
                url = image.url;
                break;
            }
        }
        return url;
    }

    public YoutubeVideo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, video_id, viewCount, title, description, channelTitle, channelId,
        // publishedAt, created_date, categoryId, tags, thumbnails. It differs from the field
        // declarations. The Parcel constructor reads in exactly this order, so any change must be
        // made in both places.
        dest.writeString(this.id);
        dest.writeString(this.video_id);
        dest.writeString(this.viewCount);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.channelTitle);
        dest.writeString(this.channelId);
        dest.writeString(this.publishedAt);
        dest.writeString(this.created_date);
        dest.writeString(this.categoryId);
        // A null tags or thumbnails list is written as a null marker and read back as null, not as
        // an empty list.
        dest.writeStringList(this.tags);
        dest.writeTypedList(this.thumbnails);
    }

    public YoutubeVideo(Parcel in) {
        this.id = in.readString();
        this.video_id = in.readString();
        this.viewCount = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.channelTitle = in.readString();
        this.channelId = in.readString();
        this.publishedAt = in.readString();
        this.created_date = in.readString();
        this.categoryId = in.readString();
        this.tags = in.createStringArrayList();
        // Thumbnails are rebuilt through YoutubeImage.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.thumbnails = in.createTypedArrayList(YoutubeImage.CREATOR);
    }

    public static final Parcelable.Creator<YoutubeVideo> CREATOR = new Parcelable.Creator<YoutubeVideo>() {
        @Override
        public YoutubeVideo createFromParcel(Parcel source) {
            return new YoutubeVideo(source);
        }

        @Override
        public YoutubeVideo[] newArray(int size) {
            return new YoutubeVideo[size];
        }
    };
}

/*
 * Describes one game (code, url, name, description, assets, categories, orientation flag, rating
 * and play count) and passes it between components as a Parcelable. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them. Nested models go through
 * writeParcelable and readParcelable with their own class loaders, the nullable Boolean goes
 * through writeValue and readValue, and rating and gamePlays travel as plain primitives. The code
 * field is what the carousel sends to the full-screen activity as the game id.
 */
package in.braneren.trainmanandroidapp.zalmera;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GameInfoModel implements Parcelable {

    public String code;
    public String url;
    public GameName name;
    public GameDescription description;
    public GameAssets assets;
    public GameCategories categories;
    public Boolean isPortrait;
    public float rating;
    public long gamePlays;

    public GameInfoModel(){}

    public GameInfoModel(Parcel in) {
        this.code = in.readString();
        this.url = in.readString();
        this.name = in.readParcelable(GameName.class.getClassLoader());
        this.description = in.readParcelable(GameDescription.class.getClassLoader());
        this.assets = in.readParcelable(GameAssets.class.getClassLoader());
        this.categories = in.readParcelable(GameCategories.class.getClassLoader());
        // readValue keeps a null isPortrait as null, which a primitive boolean read could not do.
        this.isPortrait = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.rating = in.readFloat();
        this.gamePlays = in.readLong();
    }

    public static final Creator<GameInfoModel> CREATOR = new Creator<GameInfoModel>() {
        @Override
        public GameInfoModel createFromParcel(Parcel in) {
            return new GameInfoModel(in);
        }

        @Override
        public GameInfoModel[] newArray(int size) {
            return new GameInfoModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.url);
        dest.writeParcelable(this.name, flags);
        dest.writeParcelable(this.description, flags);
        dest.writeParcelable(this.assets, flags);
        dest.writeParcelable(this.categories, flags);
        dest.writeValue(this.isPortrait);
        dest.writeFloat(this.rating);
        dest.writeLong(this.gamePlays);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds a list of games under the field name games.
     */
    public class ZalmeraAllGamesApiResponse {
        public ArrayList<GameInfoModel> games;
    }
}

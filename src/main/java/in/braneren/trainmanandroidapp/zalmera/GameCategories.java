/*
 * Carries one list of category names through a parcel. writeToParcel writes the list with
 * writeStringList, and the Parcel constructor reads it back with createStringArrayList, so the two
 * calls must stay matched.
 */
package in.braneren.trainmanandroidapp.zalmera;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A game's category names by language, as the games API sends them; "en" is English. */
public class GameCategories implements Parcelable {
    public ArrayList<String> en;

    public GameCategories() {
    }

    public GameCategories(Parcel in) {
        // A list written as null comes back null, not empty.
        en = in.createStringArrayList();
    }

    public static final Creator<GameCategories> CREATOR = new Creator<GameCategories>() {
        @Override
        public GameCategories createFromParcel(Parcel in) {
            return new GameCategories(in);
        }

        @Override
        public GameCategories[] newArray(int size) {
            return new GameCategories[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(en);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

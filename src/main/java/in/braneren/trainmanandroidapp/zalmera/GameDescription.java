/*
 * Carries a game's English description through a Parcel between Android components: writeToParcel
 * writes its one string and the Parcel constructor reads that string back in the same order, so
 * both sides change together.
 */
package in.braneren.trainmanandroidapp.zalmera;

import android.os.Parcel;
import android.os.Parcelable;

/** A game's description by language, as the games API sends it; "en" is English. */
public class GameDescription implements Parcelable {
    public String en;

    public GameDescription() {
    }

    public GameDescription(Parcel in) {
        // A null en is written as null and read back as null, so a missing description comes back
        // missing and not as empty text.
        en = in.readString();
    }

    public static final Creator<GameDescription> CREATOR = new Creator<GameDescription>() {
        @Override
        public GameDescription createFromParcel(Parcel in) {
            return new GameDescription(in);
        }

        @Override
        public GameDescription[] newArray(int size) {
            return new GameDescription[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(en);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

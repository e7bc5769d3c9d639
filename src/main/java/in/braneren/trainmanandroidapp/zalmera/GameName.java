/*
 * Moves a game's English name through a Parcel by writing its one string field, and rebuilds an
 * equal object from that string through CREATOR.
 */
package in.braneren.trainmanandroidapp.zalmera;

import android.os.Parcel;
import android.os.Parcelable;

/** A game's name by language, as the games API sends it; "en" is English. */
public class GameName implements Parcelable {
    public String en;

    public GameName() {
    }

    public GameName(Parcel in) {
        en = in.readString();
    }

    /**
     * Android looks this field up by name to unparcel GameName objects, so it must stay public,
     * static and called CREATOR.
     */
    public static final Creator<GameName> CREATOR = new Creator<GameName>() {
        @Override
        public GameName createFromParcel(Parcel in) {
            return new GameName(in);
        }

        @Override
        public GameName[] newArray(int size) {
            return new GameName[size];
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

/*
 * Carries five asset strings for a game through a Parcel. The Parcel constructor reads them in the
 * order writeToParcel writes them (cover, brick, wall, thumb, square), so adding or moving a field
 * means changing both methods in step.
 */
package in.braneren.trainmanandroidapp.zalmera;

import android.os.Parcel;
import android.os.Parcelable;

public class GameAssets implements Parcelable {

    public String cover;
    public String brick;
    public String wall;
    public String thumb;
    public String square;

    /**
     * Leaves every field null, for code that fills the public fields directly.
     */
    public GameAssets(){}

    public GameAssets(Parcel in) {
        cover = in.readString();
        brick = in.readString();
        wall = in.readString();
        thumb = in.readString();
        square = in.readString();
    }

    public static final Creator<GameAssets> CREATOR = new Creator<GameAssets>() {
        @Override
        public GameAssets createFromParcel(Parcel in) {
            return new GameAssets(in);
        }

        @Override
        public GameAssets[] newArray(int size) {
            return new GameAssets[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(brick);
        dest.writeString(wall);
        dest.writeString(thumb);
        dest.writeString(square);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

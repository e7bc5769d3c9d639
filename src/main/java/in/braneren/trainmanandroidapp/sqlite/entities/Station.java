package in.braneren.trainmanandroidapp.sqlite.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A station of the bundled station list: its code, its name and its place in the list.
 */
@Entity(tableName = "Station")
public class Station {
    @PrimaryKey
    @NonNull
    public String code;
    public String name;
    public long position;

    public Station(@NonNull String code, String name, long position) {
        this.code = code;
        this.name = name;
        this.position = position;
    }

    /**
     * The form the search fields show and BranerenUtils.splitStationAndCode reads back: "Name - CODE".
     */
    public String getDisplayName() {
        return name + " - " + code;
    }
}

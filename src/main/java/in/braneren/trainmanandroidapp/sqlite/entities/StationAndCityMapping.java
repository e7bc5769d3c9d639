/*
 * Room row linking a station code to its city, read back through the two getters.
 */
package in.braneren.trainmanandroidapp.sqlite.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The city a station code belongs to.
 */
@Entity(tableName = "StationAndCityMapping")
public class StationAndCityMapping {
    /**
     * The code is the key, so each station code has at most one city row.
     */
    @PrimaryKey
    @NonNull
    public String code;
    public String city;

    public StationAndCityMapping(@NonNull String code, String city) {
        this.code = code;
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public String getCity() {
        return city;
    }
}

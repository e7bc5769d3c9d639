/*
 * Room keeps each popular station as a row of the PopularStation table. The three text columns
 * must be non-null, and the database assigns the id.
 */
package in.braneren.trainmanandroidapp.sqlite.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A popular station offered in the station picker, with the city it serves.
 */
@Entity(tableName = "PopularStation")
public class PopularStation {
    @NonNull
    public String city_name;
    @NonNull
    public String code;
    @NonNull
    public String name;
    /**
     * Stays 0 on a new object. Room's autoGenerate treats 0 as unset and gives a fresh id on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * The parameter names match the columns, which lets Room build rows through this constructor;
     * id is then filled through setId.
     */
    public PopularStation(@NonNull String city_name, @NonNull String code, @NonNull String name) {
        this.city_name = city_name;
        this.code = code;
        this.name = name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

/*
 * Room keeps each popular train as a row of the PopularTrain table. The snake_case field names are
 * also the column names, so renaming a field renames its column. All six text columns must be
 * non-null.
 */
package in.braneren.trainmanandroidapp.sqlite.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A popular train offered in the running-status search, with the codes and cities of its two ends.
 */
@Entity(tableName = "PopularTrain")
public class PopularTrain {
    @NonNull
    public String code;
    @NonNull
    public String name;
    @NonNull
    public String origin_code;
    @NonNull
    public String origin_city;
    @NonNull
    public String dest_code;
    @NonNull
    public String dest_city;
    /**
     * An id left at 0 counts as unset, so each insert of a new train gets the next generated id;
     * two inserts of the same train give two rows.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * The parameters are matched to columns by name, which lets Room read rows through this
     * constructor. Parameters follow the field order: train, then origin, then destination.
     */
    public PopularTrain(@NonNull String code, @NonNull String name, @NonNull String origin_code,
                        @NonNull String origin_city, @NonNull String dest_code, @NonNull String dest_city) {
        this.code = code;
        this.name = name;
        this.origin_code = origin_code;
        this.origin_city = origin_city;
        this.dest_code = dest_code;
        this.dest_city = dest_city;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getOrigin_code() {
        return origin_code;
    }

    public String getOrigin_city() {
        return origin_city;
    }

    public String getDest_code() {
        return dest_code;
    }

    public String getDest_city() {
        return dest_city;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

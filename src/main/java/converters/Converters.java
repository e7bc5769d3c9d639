/*
 * Lets Room keep the FCS static data table's two nested model objects in text columns. Each pair
 * of converters writes one model type to JSON with Gson and reads it back, and Room picks a
 * converter by matching its parameter and return types.
 */
package converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsExtraInfoModule;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsPageWiseStaticData;

/**
 * Room type converters of the FCS static data table: its two nested models are stored as their
 * JSON text. Null stays null both ways.
 */
public class Converters {
    /**
     * One Gson instance serves all four converters; it keeps no per-call state, so sharing it is
     * enough.
     */
    private final Gson gson = new Gson();

    @TypeConverter
    public String fromExtraInfoModule(FcsExtraInfoModule module) {
        return module == null ? null : gson.toJson(module);
    }

    @TypeConverter
    public FcsExtraInfoModule toExtraInfoModule(String json) {
        return json == null ? null : gson.fromJson(json, FcsExtraInfoModule.class);
    }

    @TypeConverter
    public String fromPageWiseStaticData(FcsPageWiseStaticData data) {
        return data == null ? null : gson.toJson(data);
    }

    @TypeConverter
    public FcsPageWiseStaticData toPageWiseStaticData(String json) {
        return json == null ? null : gson.fromJson(json, FcsPageWiseStaticData.class);
    }
}

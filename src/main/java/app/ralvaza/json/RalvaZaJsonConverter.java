/*
 * Converts the additional data and page-wise data models to and from JSON with Gson. It creates a
 * fresh Gson on every call, so no state is shared between calls.
 */
package app.ralvaza.json;

import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaAdditionalData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaPageWiseData;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public final class RalvaZaJsonConverter {

    /* ---------------- ADDITIONAL DATA ---------------- */

    public final RalvaZaTaAdditionalData parseAdditionalData(String json) {

        // The token subclass supplies the full runtime type that Gson needs to rebuild the model.
        Type type = new AdditionalDataTypeToken().getType();

        return (RalvaZaTaAdditionalData) new Gson().fromJson(json, type);
    }

    public final String toJsonAdditionalData(RalvaZaTaAdditionalData data) {
        return new Gson().toJson(data);
    }


    /* ---------------- PAGE WISE DATA ---------------- */

    public final RalvaZaTaPageWiseData parsePageWiseData(String json) {

        Type type = new PageWiseDataTypeToken().getType();

        return (RalvaZaTaPageWiseData) new Gson().fromJson(json, type);
    }

    public final String toJsonPageWiseData(RalvaZaTaPageWiseData data) {
        // Serialization needs no token, because Gson takes the type from the object itself. A null
        // argument yields the JSON text null.
        return new Gson().toJson(data);
    }
}

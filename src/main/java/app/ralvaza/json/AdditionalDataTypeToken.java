/*
 * Type token whose subclass declaration fixes RalvaZaTaAdditionalData as Gson's target type.
 */
package app.ralvaza.json;

import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaAdditionalData;

public final class AdditionalDataTypeToken
        extends com.google.gson.reflect.TypeToken<RalvaZaTaAdditionalData> {}

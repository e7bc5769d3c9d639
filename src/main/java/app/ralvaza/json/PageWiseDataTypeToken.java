package app.ralvaza.json;

import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaPageWiseData;

/**
 * A separate subclass, so its declaration fixes RalvaZaTaPageWiseData as the type argument.
 */
public final class PageWiseDataTypeToken extends com.google.gson.reflect.TypeToken<RalvaZaTaPageWiseData> {}

/*
 * Keeps a short list of recent local-train route searches in the app's SharedPreferences under one
 * key, as a JSON array whose elements are each a Gson-serialized query string. Every change reads
 * the whole list with loadRecentSearches, edits it in memory, then rewrites it with
 * saveRecentSearches. Entries count as the same route when their from and to codes match, ignoring
 * case. addRecentSearch moves a repeated route to the front instead of duplicating it,
 * removeRecentSearch drops the first matching route, and a null Context falls back to the
 * application context.
 */
package app.alrobex;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.alroBex.models.LocalTrainRecentSearchQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RecentSearchStore {
    public static final Companion Companion = new Companion(null);
    public static final String recentsKey = "TM_SHARED_PREFS_KEY_LOCAL_TRAIN_SEARCH_RECENTS";

    public static final String getRecentsKey() {
        return recentsKey;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Replaces the stored list entirely, so an empty list stores "[]"; apply() writes
         * asynchronously, so the method returns before the data reaches disk.
         */
        public final void saveRecentSearches(ArrayList<LocalTrainRecentSearchQuery> arrayList, Context ctx) {
            if (ctx == null) {
                ctx = Braneren.getAppContext();
            }
            // Each search is stored as a JSON string element of the array
            JsonArray finalArrayToSave = new JsonArray();
            for (LocalTrainRecentSearchQuery t : arrayList) {
                // toJson returns a string, so each array element is a JSON string rather than a
                // nested object; loadRecentSearches depends on this when it calls getAsString.
                finalArrayToSave.add(new Gson().toJson(t, LocalTrainRecentSearchQuery.class));
            }
            String stringToSave = finalArrayToSave.toString();
            Intrinsics.checkNotNullExpressionValue(stringToSave, "finalArrayToSave.toString()");
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = ctx != null ? ctx.getSharedPreferences("com.braneren.sharedprefs", 0) : null;
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor updatedEditor = editor.putString(RecentSearchStore.getRecentsKey(), stringToSave);
                    if (updatedEditor != null) {
                        updatedEditor.apply();
                    }
                }
            }
        }

        public final ArrayList<LocalTrainRecentSearchQuery> loadRecentSearches(Context ctx) {
            if (ctx == null) {
                ctx = Braneren.getAppContext();
            }
            ArrayList<LocalTrainRecentSearchQuery> searches = new ArrayList<>();
            String iRCTC_RECENTS = null;
            SharedPreferences sharedPreferences = ctx != null ? ctx.getSharedPreferences("com.braneren.sharedprefs", 0) : null;
            if (sharedPreferences != null) {
                // The "[]" default makes a missing key parse to an empty list.
                iRCTC_RECENTS = sharedPreferences.getString(RecentSearchStore.getRecentsKey(), "[]");
            }
            JsonArray recentArray = new JsonParser().parse(iRCTC_RECENTS).getAsJsonArray();
            for (JsonElement element : recentArray) {
                // Each element is unwrapped to its JSON string and parsed again into a query;
                // entries that parse to null are dropped.
                LocalTrainRecentSearchQuery query = new Gson().fromJson(element.getAsString(), LocalTrainRecentSearchQuery.class);
                if (query != null) {
                    searches.add(query);
                }
            }
            return searches;
        }

        /**
         * Compares only the two station codes, case-insensitively; for example from "cstm" to
         * "TNA" matches from "CSTM" to "tna", whatever the station names are.
         */
        public final boolean isSameRoute(LocalTrainRecentSearchQuery query, LocalTrainRecentSearchQuery recentSearchQuery) {
            if (!StringsKt.equals(query.getFromCode(), recentSearchQuery.getFromCode(), true)) {
                return false;
            }
            if (StringsKt.equals(query.getToCode(), recentSearchQuery.getToCode(), true)) {
                return true;
            }
            return false;
        }

        public final void removeRecentSearch(LocalTrainRecentSearchQuery searchObject, Context context) {
            LocalTrainRecentSearchQuery alreadyAdded;
            Intrinsics.checkNotNullParameter(searchObject, "searchObject");
            if (context == null) {
                context = Braneren.getAppContext();
            }
            ArrayList<LocalTrainRecentSearchQuery> savedSearches = loadRecentSearches(context);
            // The scan stops at the first match, so only that one entry is removed even if the
            // stored list holds several with the same route.
            Iterator<LocalTrainRecentSearchQuery> it = savedSearches.iterator();
            while (true) {
                if (!it.hasNext()) {
                    alreadyAdded = null;
                    break;
                }
                LocalTrainRecentSearchQuery current = it.next();
                Intrinsics.checkNotNullExpressionValue(current, "queryCurrent");
                if (isSameRoute(current, searchObject)) {
                    alreadyAdded = current;
                    break;
                }
            }
            if (alreadyAdded != null) {
                savedSearches.remove(alreadyAdded);
            }
            // The list is rewritten even when nothing matched, leaving its content unchanged.
            saveRecentSearches(savedSearches, context);
        }

        public final void addRecentSearch(LocalTrainRecentSearchQuery searchObject, Context context) {
            LocalTrainRecentSearchQuery alreadyAdded;
            Intrinsics.checkNotNullParameter(searchObject, "searchObject");
            if (context == null) {
                context = Braneren.getAppContext();
            }
            ArrayList<LocalTrainRecentSearchQuery> savedSearches = loadRecentSearches(context);
            Iterator<LocalTrainRecentSearchQuery> it = savedSearches.iterator();
            while (true) {
                if (!it.hasNext()) {
                    alreadyAdded = null;
                    break;
                }
                LocalTrainRecentSearchQuery current = it.next();
                Intrinsics.checkNotNullExpressionValue(current, "queryCurrent");
                if (isSameRoute(current, searchObject)) {
                    alreadyAdded = current;
                    break;
                }
            }
            if (alreadyAdded != null) {
                savedSearches.remove(alreadyAdded);
            }
            // Newest search goes first; the list is trimmed once it grows past 10
            savedSearches.add(0, searchObject);
            if (savedSearches.size() > 10) {
                List<LocalTrainRecentSearchQuery> subList = savedSearches.subList(0, 9);
                Intrinsics.checkNotNullExpressionValue(subList, "savedSearches.subList(0, 9)");
                // The subList view is copied into a new ArrayList because saveRecentSearches takes
                // an ArrayList.
                saveRecentSearches(new ArrayList<>(subList), context);
                return;
            }
            saveRecentSearches(savedSearches, context);
        }
    }
}

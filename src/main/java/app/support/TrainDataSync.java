/*
 * Keeps the local train and station lists up to date. BackupLoader first fills empty database
 * tables from bundled asset files. It then triggers refreshAllIfStale, which reads four last-fetch
 * timestamps from shared preferences and starts a download for each list that has no timestamp or
 * an old one. Each download hands a non-empty JSON array to a FileSyncTask. That task writes the
 * array to a private file, rebuilds the database table for the two main list types, and on success
 * stores the timestamp the next staleness check reads.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.network.ApiClients;
import app.reminder.model.TrainInfo;
import fare.ApiJsonResponse;
import fare.JsonArrayWrapper;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.TMTrainDataApiInterface;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;
import in.braneren.trainmanandroidapp.sqlite.entities.Station;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.google.gson.stream.JsonReader;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainDataSync {
    /**
     * Asks the app's Retrofit train-data API for all trains; the call is asynchronous, so this
     * returns before any data is saved.
     */
    public static void fetchTrains(final Context context) {
        ApiClients.getBranerenRetrofit().create(TMTrainDataApiInterface.class).getAllTrains("API_KEY_PLACEHOLDER").enqueue(new Callback<ApiJsonResponse>() {
            @Override public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                ApiJsonResponse responseData = response.body();
                // Only a body whose message field equals ok, ignoring case, is used. A missing
                // trains field becomes an empty array, which the size check then skips, so an
                // empty reply never clears the stored trains.
                if (responseData != null && responseData.has("message") && responseData.getValue("message").asString().equalsIgnoreCase("ok")) {
                    JsonArrayWrapper trainsList = responseData.has("trains") ? responseData.getArray("trains") : new JsonArrayWrapper();
                    if (trainsList.size() > 0) {
                        saveTrains(trainsList, context);
                    }
                }
            }

            // Failures are ignored and no timestamp is written, so the next refreshAllIfStale call
            // tries again.
            @Override public void onFailure(Call<ApiJsonResponse> call, Throwable t) { }
        });
    }

    /**
     * Downloads the Indian Rail train list from a URL supplied by RemoteConfigStore. The literal
     * type 2 equals TYPE_INDIANRAIL_TRAINS, so the list is only written to a file and
     * time-stamped, never loaded into the database.
     */
    public static void fetchIndianRailTrains(final Context context) {
        String url = RemoteConfigStore.getIndianRailTrainsUrl();
		final StringRequest strReq = new StringRequest(url, new com.android.volley.Response.Listener<String>() {
            @Override public void onResponse(String response) {
                try {
                    if (response != null && response.length() > 0) {
                        // The whole response body must be a JSON array; a parse error lands in the
                        // empty catch and nothing is saved or time-stamped.
                        JsonArrayWrapper trainsList = new Gson().fromJson(response, JsonArrayWrapper.class);
                        
                        if (trainsList != null && trainsList.size() > 0) {
                            new FileSyncTask().startSave(trainsList, "allTrainsListIndianRail.json", 2, context);
                        }
                    }
                } catch (Exception e) { }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) { }
        });

        // Queued on the app's Volley queue under the same tag that fetchIndianRailStations also
        // uses.
        Braneren.getInstance().addToRequestQueue(strReq, "tag_getTrainsDataReq");
    }

    /**
     * Same flow as fetchIndianRailTrains, but for stations, using a different file name and type 3
     * (TYPE_INDIANRAIL_STATIONS).
     */
    public static void fetchIndianRailStations(final Context context) {
        String url = RemoteConfigStore.getIndianRailStationsUrl();
		final StringRequest strReq = new StringRequest(url, new com.android.volley.Response.Listener<String>() {
            @Override public void onResponse(String response) {
                try {
                    if (response != null && response.length() > 0) {
                        JsonArrayWrapper stationsList = new Gson().fromJson(response, JsonArrayWrapper.class);
                        
                        if (stationsList != null && stationsList.size() > 0) {
                            new FileSyncTask().startSave(stationsList, "allStationsIndianRail.json", 3, context);
                        }
                    }
                } catch (Exception e) { }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) { }
        });

        Braneren.getInstance().addToRequestQueue(strReq, "tag_getTrainsDataReq");
    }

    /**
     * A null date means stations were never saved successfully, so the fetch starts at once.
     * Otherwise the stored text is parsed back and compared with the current time.
     */
    public static void refreshStationsIfStale(String dateLastFetch, final Context context) {
        if (dateLastFetch == null) {
            fetchStations(context);
        } else {
            Date lastFetchedDate = BranerenUtils.parseIsoDateTime(dateLastFetch);

            long timeDifference = BranerenUtils.millisBetween(Calendar.getInstance().getTime(), lastFetchedDate);
            // This threshold is three times the one used for the two Indian Rail lists, so these
            // lists are re-fetched less often.
            if (timeDifference > 259200000L) {
                fetchStations(context);
            }
        }
    }

    /**
     * Same check as refreshStationsIfStale, with the smaller threshold, for the Indian Rail train
     * list.
     */
    public static void refreshIndianRailTrainsIfStale(String dateLastFetch, final Context context) {
        if (dateLastFetch == null) {
            fetchIndianRailTrains(context);
        } else {
            Date lastFetchedDate = BranerenUtils.parseIsoDateTime(dateLastFetch);

            long timeDifference = BranerenUtils.millisBetween(Calendar.getInstance().getTime(), lastFetchedDate);
            if (timeDifference > 86400000L) {
                fetchIndianRailTrains(context);
            }
        }
    }

    /**
     * Same check as refreshIndianRailTrainsIfStale, but it triggers fetchIndianRailStations.
     */
    public static void refreshIndianRailStationsIfStale(String dateLastFetch, final Context context) {
        if (dateLastFetch == null) {
            fetchIndianRailStations(context);
        } else {
            Date lastFetchedDate = BranerenUtils.parseIsoDateTime(dateLastFetch);

            long timeDifference = BranerenUtils.millisBetween(Calendar.getInstance().getTime(), lastFetchedDate);
            if (timeDifference > 86400000L) {
                fetchIndianRailStations(context);
            }
        }
    }

    /**
     * Same check and threshold as refreshStationsIfStale, but it triggers fetchTrains.
     */
    public static void refreshTrainsIfStale(String dateLastFetch, final Context context) {
        if (dateLastFetch == null) {
            fetchTrains(context);
        } else {
            Date lastFetchedDate = BranerenUtils.parseIsoDateTime(dateLastFetch);

            long timeDifference = BranerenUtils.millisBetween(Calendar.getInstance().getTime(), lastFetchedDate);
            if (timeDifference > 259200000L) {
                fetchTrains(context);
            }
        }
    }

    /**
     * The four keys read here are the ones FileSyncTask.onPostExecute writes after a successful
     * save, which closes the loop between saving and the next staleness check.
     */
    public static void refreshAllIfStale(final Context context) {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        String dateLastFetchStations = preferences.getString("key_lastFetchedDateStations", null);
        String dateLastFetchTrains = preferences.getString("key_lastFetchedDateTrains", null);
        String dateLastFetchTrainsIndianRail = preferences.getString("key_lastFetchedDateTrainsIndianRail", null);
        String dateLastFetchStationsIndianRail = preferences.getString("key_lastFetchedDateStationsIndianRail", null);

        // Each refresher only starts an asynchronous request, so the four downloads run
        // independently and may finish in any order.
        refreshStationsIfStale(dateLastFetchStations, context);
        refreshTrainsIfStale(dateLastFetchTrains, context);
        refreshIndianRailTrainsIfStale(dateLastFetchTrainsIndianRail, context);
        refreshIndianRailStationsIfStale(dateLastFetchStationsIndianRail, context);
    }

    /**
     * Same flow as fetchTrains, but for stations. The body is not null-checked here; a null body
     * throws inside the try and is silently dropped.
     */
    public static void fetchStations(final Context context) {
        ApiClients.getBranerenRetrofit().create(TMTrainDataApiInterface.class).getAllStations("API_KEY_PLACEHOLDER").enqueue(new Callback<ApiJsonResponse>() {
            @Override public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                try {
                    ApiJsonResponse responseData = response.body();

                    if (responseData.has("message") && responseData.getValue("message").asString().equalsIgnoreCase("ok")) {
                        JsonArrayWrapper stationsList = responseData.has("stations") ? responseData.getArray("stations") : new JsonArrayWrapper();
                        if (stationsList.size() > 0) {
                            saveStations(stationsList, context);
                        }
                    }
                } catch (Exception e) { }
            }

            @Override public void onFailure(Call<ApiJsonResponse> call, Throwable t) { }
        });
    }

    /**
     * Seeds empty tables from assets and then starts the staleness refresh; see BackupLoader.
     */
    public static void loadBackupData(final Context context) {
        new BackupLoader().start(context);
    }

    /**
     * Writes allTrainsList.json and, because the type is TYPE_TRAINS, also replaces the train
     * table.
     */
    public static void saveTrainsJson(JsonArrayWrapper trainsList, Context context) {
        new FileSyncTask().startSave(trainsList, "allTrainsList.json", FileSyncTask.TYPE_TRAINS, context);
    }

    public static void saveStationsJson(JsonArrayWrapper stationsList, Context context) {
        new FileSyncTask().startSave(stationsList, "allStations.json", FileSyncTask.TYPE_STATIONS, context);
    }

    /**
     * Passes straight through to saveTrainsJson; the fetch callbacks call this method, not the
     * JSON one.
     */
    public static void saveTrains(JsonArrayWrapper trainsList, Context context) {
        saveTrainsJson(trainsList, context);
    }

    public static void saveStations(JsonArrayWrapper stationsList, Context context) {
        saveStationsJson(stationsList, context);
    }

    /**
     * Performs a single save off the main thread: it writes a file, may rebuild a table, and then
     * records the fetch time. AsyncTask allows execute only once per instance, so callers create a
     * new task for each save.
     */
    public static class FileSyncTask extends AsyncTask<String, Void, Boolean> {
        public JsonArrayWrapper items;
        public String fileName;
        /**
         * The default -1 matches no branch, so a task not started through startSave would write
         * its file but store no timestamp.
         */
        public int type = -1;
        public static final int TYPE_TRAINS = 0;
        public static final int TYPE_STATIONS = 1;

        public static final int TYPE_INDIANRAIL_TRAINS = 2;
        
        public static final int TYPE_INDIANRAIL_STATIONS = 3;
        public Context appContext;
        public FileSyncTask() {}

        /**
         * The fields must be set before execute, because doInBackground reads them instead of its
         * params argument.
         */
        public void startSave(JsonArrayWrapper items, String fileName, int type, Context context) {
            this.items = items;
            this.fileName = fileName;
            this.type = type;
            this.appContext = context;
            execute();
        }

        /**
         * Returns false for a null or empty list or file name, so onPostExecute leaves the
         * timestamp unchanged.
         */
        @Override public Boolean doInBackground(String... params) {
            if (this.items == null || this.items.size() == 0) {
                return Boolean.FALSE;
            }

            if (this.fileName == null || this.fileName.isEmpty()) {
                return Boolean.FALSE;
            }

            try {
                // MODE_PRIVATE replaces any earlier contents of the file. The file is written
                // before the database step, so it holds the new list even if the table rebuild
                // fails.
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(this.appContext.openFileOutput(this.fileName, Context.MODE_PRIVATE));
                outputStreamWriter.write(this.items.toString());
                outputStreamWriter.close();

                // Only the two main types reach the database. Errors inside saveTrainsToDb and
                // saveStationsToDb are swallowed there, so the task still reports success.
                if (this.type == TYPE_TRAINS) {
                    saveTrainsToDb();
                } else if (this.type == TYPE_STATIONS) {
                    saveStationsToDb();
                }
            } catch (Exception e) {
                return Boolean.FALSE;
            }

            return Boolean.TRUE;
        }

        /**
         * Clears the train table, then inserts the parsed entries in batches of at most 2000. For
         * example, 4500 items give batches of 2000, 2000 and 500.
         */
        public final void saveTrainsToDb() {
            BranerenDatabase db = BranerenDatabase.instance(Braneren.getAppContext());
            int BULK_COUNT = 2000;

            if (items.size() > 0) {
                // The table is deleted before any inserts. A failure partway through leaves only
                // the batches already inserted.
                db.stationDao().deleteAllTrains();
            }
            try {
                for (int j = 0; j < items.size(); j += BULK_COUNT) {
                    int entriesInThisBatch = Math.min(items.size() - j, BULK_COUNT);
                    ArrayList<TrainInfo> bulk = new ArrayList<TrainInfo>();
                    for (int i = j; i < j + entriesInThisBatch; i++) {
                        String training = items.get(i).asString();
                        // Splits at the first hyphen and assumes one character on each side of it.
                        // For example, "ABC EXP - 12951" has its hyphen at index 8, which gives
                        // the name "ABC EXP" (indexes 0 to 6) and the number "12951" (from index
                        // 10). Entries with no hyphen, a hyphen at index 0, or nothing after the
                        // hyphen are skipped.
                        int hyphenIndex = training.indexOf('-');
                        if (hyphenIndex >= 1 && hyphenIndex + 2 < training.length()) {
                            String trName = training.substring(0, hyphenIndex - 1);
                            String trNo = training.substring(hyphenIndex + 2);
                            bulk.add(new TrainInfo(trName, trNo));
                        }
                    }
                    // Runs once per batch, even if every entry in that batch was skipped.
                    db.stationDao().insertTrains(bulk);
                }
            } catch (Exception e) {
            }
        }

        /**
         * Mirrors saveTrainsToDb for stations, using the same text format: the part before the
         * hyphen is the name and the part after it is the code.
         */
        public final void saveStationsToDb() {
            BranerenDatabase db = BranerenDatabase.instance(Braneren.getAppContext());
            int BULK_COUNT = 2000;

            if (items.size() > 0) {
                db.stationDao().deleteAllStations();
            }
            try {
                for (int j = 0; j < items.size(); j += BULK_COUNT) {
                    int entriesInThisBatch = Math.min(items.size() - j, BULK_COUNT);
                    ArrayList<Station> bulk = new ArrayList<Station>();
                    for (int i = j; i < j + entriesInThisBatch; i++) {
                        String training = items.get(i).asString();
                        int hyphenIndex = training.indexOf('-');
                        if (hyphenIndex >= 1 && hyphenIndex + 2 < training.length()) {
                            String stName = training.substring(0, hyphenIndex - 1);
                            String stCode = training.substring(hyphenIndex + 2);
                            // The third argument is the entry's position in the whole downloaded
                            // array, and skipped entries still use up their position.
                            // loadBackupStations counts only accepted entries instead.
                            bulk.add(new Station(stCode, stName, i));
                        }
                    }
                    db.stationDao().insertStations(bulk);
                }
            } catch (Exception e) {
            }
        }

        /**
         * Runs on the main thread after doInBackground and stores the current time, formatted as
         * text, under the key that matches this task's type. refresh*IfStale later parses that
         * text back.
         */
        @Override public void onPostExecute(final Boolean success) {
            if (success) {
                String lastFetchedDate = BranerenUtils.formatIsoDateTimeSeconds(Calendar.getInstance().getTime());
                SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
                if (this.type == TYPE_TRAINS) {
                    preferences.edit().putString("key_lastFetchedDateTrains", lastFetchedDate).apply();
                } else if (this.type == TYPE_STATIONS) {
                    preferences.edit().putString("key_lastFetchedDateStations", lastFetchedDate).apply();
                } else if(this.type == TYPE_INDIANRAIL_STATIONS) {
                    preferences.edit().putString("key_lastFetchedDateStationsIndianRail", lastFetchedDate).apply();
                } else if(this.type == TYPE_INDIANRAIL_TRAINS) {
                    preferences.edit().putString("key_lastFetchedDateTrainsIndianRail", lastFetchedDate).apply();
                }
            }
        }
    }

    /**
     * Runs on app start: it fills the train and station tables from bundled assets when they are
     * empty, then starts the network refresh.
     */
    public static class BackupLoader extends AsyncTask<String, Void, Void> {
        public Context context;

        public BackupLoader() {}

        public void start(Context context) {
            this.context = context;
            execute();
        }

        private void refreshAll() { refreshAllIfStale(context); }

        /**
         * The refresh is started only after the backup load finishes, and it is handed to
         * BranerenUtils.runInBackground instead of being run directly in this callback.
         */
        @Override public void onPostExecute(final Void none) { BranerenUtils.runInBackground(this::refreshAll); }

        /**
         * Streams allStationsBackup.json entry by entry with Gson's JsonReader instead of loading
         * the whole array, and inserts the stations in batches.
         */
        public final void loadBackupStations() {
            InputStream is;
            int BULK_COUNT = 2000;
            try {
                is = context.getAssets().open("allStationsBackup.json");
                JsonReader reader = new JsonReader(new InputStreamReader(is, "UTF-8"));
                reader.beginArray();
                ArrayList<Station> bulk = new ArrayList<>();
                BranerenDatabase db = BranerenDatabase.instance(Braneren.getAppContext());

                // The existing rows are cleared only if the asset array has at least one element.
                if (reader.hasNext()) {
                    db.stationDao().deleteAllStations();
                }

                int arrNo = 0;
                int j = 0;
                while (reader.hasNext()) {
                    // The counter j counts every element, skipped ones included. A pass where j
                    // equals 2000 reads no value; it inserts the batch and resets j to 0, and j++
                    // then makes it 1. So the first batch covers 2000 elements and each later
                    // batch covers 1999.
                    if (j < BULK_COUNT) {
                        String value = reader.nextString();
                        int hyphenIndex = value.indexOf('-');
                        if (hyphenIndex >= 1 && hyphenIndex + 2 < value.length()) {
                            String name = value.substring(0, hyphenIndex - 1);
                            String code = value.substring(hyphenIndex + 2);
                            // arrNo counts only accepted entries, so the positions run 0, 1, 2 and
                            // so on with no gaps.
                            bulk.add(new Station(code, name, arrNo));
                            arrNo++;
                        }
                    } else if (j == BULK_COUNT) {
                        db.stationDao().insertStations(bulk);
                        bulk.clear();
                        j = 0;
                    }
                    j++;
                }

                // Flushes the last partial batch, which the loop never inserts itself.
                if (bulk.size() > 0) {
                    db.stationDao().insertStations(bulk);
                }

                reader.close();
            } catch (IOException exception) {
            }
        }

        /**
         * Mirrors loadBackupStations for allTrainsListBackup.json, with the same batching and
         * hyphen parsing, but no position counter.
         */
        public final void loadBackupTrains() {
            InputStream is;
            int BULK_COUNT = 2000;
            try {
                is = context.getAssets().open("allTrainsListBackup.json");
                JsonReader reader = new JsonReader(new InputStreamReader(is, "UTF-8"));
                reader.beginArray();
                ArrayList<TrainInfo> bulk = new ArrayList<>();
                BranerenDatabase db = BranerenDatabase.instance(Braneren.getAppContext());

                if (reader.hasNext()) {
                    db.stationDao().deleteAllTrains();
                }

                int j = 0;
                while (reader.hasNext()) {
                    if (j < BULK_COUNT) {
                        String value = reader.nextString();
                        int hyphenIndex = value.indexOf('-');
                        if (hyphenIndex >= 1 && hyphenIndex + 2 < value.length()) {
                            String name = value.substring(0, hyphenIndex - 1);
                            String number = value.substring(hyphenIndex + 2);
                            bulk.add(new TrainInfo(name, number));
                        }
                    } else if (j == BULK_COUNT) {
                        db.stationDao().insertTrains(bulk);
                        bulk.clear();
                        j = 0;
                    }
                    j++;
                }

                if (bulk.size() > 0) {
                    db.stationDao().insertTrains(bulk);
                }

                reader.close();
            } catch (IOException exception) {
            }
        }

        /**
         * Both counts are read before any loading, so each table is seeded only if it was empty at
         * start. Any exception, such as from the database, skips the remaining steps, but
         * onPostExecute still starts the refresh.
         */
        @Override public Void doInBackground(String... params) {
            try {
                BranerenDatabase db = BranerenDatabase.instance(context);
                int stationCount = db.stationDao().countStations();
                int trainCount = db.stationDao().countTrains();
                // Trains are loaded before stations. Each loader clears its table itself before
                // inserting.
                if (trainCount == 0) loadBackupTrains();
                if (stationCount == 0) loadBackupStations();
            } catch (Exception ex) {
            }
            return null;
        }
    }
}

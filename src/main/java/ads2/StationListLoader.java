/*
 * Loads the full station and train name lists into static caches on a background thread, then on
 * the main thread matches the codes searched in a SearchRequestData to full entries and reports
 * back. doInBackground reloads both lists when either cache is missing or empty, reading an
 * internal JSON file first and the bundled asset copy when that yields nothing. onPostExecute
 * scans the caches, fills the matched fields of the model and calls the callback.
 */
package ads2;

import android.content.Context;
import android.os.AsyncTask;

import app.availability.SearchRequestData;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class StationListLoader extends AsyncTask<Void, Void, Void> {
    public LoadCallback viewHolder;
    public SearchRequestData model;
    /**
     * Both caches are static and so shared by every instance; they are assigned in doInBackground
     * and read in onPostExecute.
     */
    public static ArrayList<String> cachedStationList;
    public static ArrayList<String> cachedTrainList;

    public interface LoadCallback{
        public void onLoaded(SearchRequestData model);
    }

    public StationListLoader(SearchRequestData adReq, LoadCallback viewHolder) {
        this.viewHolder = viewHolder;
        model = adReq;
    }

    /**
     * Reads fileName plus ".json" through readInternalFile and collects every array element as a
     * string; a JSONException is swallowed and the list built so far, usually empty, is returned,
     * which the caller treats as missing.
     */
    public final ArrayList<String> loadJsonList(Context context,String fileName){
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String json = BranerenUtils.readInternalFile(fileName + ".json",context);
            JSONArray problemsJsonArray = new JSONArray(json);
            int l = problemsJsonArray.length();
            for (int i = 0; i < l; i++)
            {
                String item = problemsJsonArray.getString(i);
                list.add(item);
            }

        }
        catch (JSONException e)
        {
        }

        return list;
    }

    public final ArrayList<String> loadAssetList(Context context,String fileName){
        ArrayList<String> list = new ArrayList<>();
        try {
            InputStream is = context.getAssets().open(fileName + ".json");
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8
            // and parsed.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            JSONArray problemsJsonArray = new JSONArray(json);
            int l = problemsJsonArray.length();
            for (int i = 0; i < l; i++)
            {
                String item = problemsJsonArray.getString(i);
                list.add(item);
            }
        } catch (IOException | JSONException ignore) {

        }
        return list;
    }

    @Override
    public Void doInBackground(Void... params) {

        // Reload only when a cached list is missing; fall back to the bundled assets
        if(cachedTrainList==null
            || cachedTrainList.isEmpty()
            || cachedStationList==null
            || cachedStationList.isEmpty()){
            Context context = Braneren.getAppContext();
            cachedStationList = loadJsonList(context,"allStationsIndianRail");
            // An empty internal list, whether the file was absent or unparsable, triggers the
            // asset fallback; if that is empty too, the cache stays empty and the next task run
            // tries again.
            if(cachedStationList.size()==0){
                cachedStationList = loadAssetList(context,"allStationsIndianRailBackup");
            }
            cachedTrainList = loadJsonList(context,"allTrainsListIndianRail");
            if(cachedTrainList.size()==0){
                cachedTrainList = loadAssetList(context,"allTrainsIndianRailBackup");
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {

        // Each station entry is split on '-' and the trimmed second part is its code, so "New
        // Delhi - NDLS" yields "NDLS"; an entry without '-' throws. Because of else-if, an entry
        // matching the source is not also tested against the destination, and the scan stops once
        // both matches are set.
        for(String stationName:cachedStationList){
            String stationCode = stationName.split("-")[1].trim();
            if(model.searchedSourceStationCode!=null && model.searchedSourceStationCode.equalsIgnoreCase(stationCode)){
                model.matchedSourceStation = stationName;
            }else if(model.searchedDestinationStationCode!=null && model.searchedDestinationStationCode.equalsIgnoreCase(stationCode)){
                model.matchedDestinationStation = stationName;
            }
            if(model.matchedSourceStation!=null && model.matchedDestinationStation!=null){
                break;
            }
        }

        for(String trainName : cachedTrainList){
            // The trimmed part before the first '-' is the train code, so "12951 - Rajdhani"
            // yields "12951"; the first matching entry wins.
            String trainCode = trainName.split("-")[0].trim();
            if(model.searchedTrainCode!=null && model.searchedTrainCode.equalsIgnoreCase(trainCode)){
                model.matchedTrainName = trainName;
                break;
            }
        }

        // Called whether or not anything matched, so unmatched fields keep whatever values they
        // had.
        viewHolder.onLoaded(model);
    }

}

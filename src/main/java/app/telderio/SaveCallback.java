/*
 * Handles the server's reply to a rake upload. It ends the analytics event started by
 * RakeFetcher.uploadRakes and then reports the outcome. Every path, including HTTP errors and
 * network failures, ends in RakeFetcher.notifySuccess, so a failed save never turns into a fetch
 * error. When the server returns a non-empty rakeList, that list is reported as a cache result.
 * Otherwise the locally scraped list passed in at construction is reported as a non-cache result.
 */
package app.telderio;

import android.util.Log;

import app.support.NoOpUtils;
import app.analytics.ServiceConnectionHelper;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.db.EventDM;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveCallback implements Callback<JsonObject> {
    private final RakeFetcher fetcher;
    private final EventDM eventDm;
    private final Date date;
    /**
     * These are the scraped rakes that were uploaded. They are reported when the server gives back
     * no usable list.
     */
    private final ArrayList list;

    public SaveCallback(RakeFetcher fetcher, EventDM eventDm, Date date, ArrayList list) {
        this.fetcher = fetcher;
        this.eventDm = eventDm;
        this.date = date;
        this.list = list;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Log.d("TM_RS_LOGS", "saved scrapped data: " + response.body() + " , " + response.message());
        if (response.isSuccessful() && response.body() != null) {
            eventDm.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name());
            NoOpUtils.noOp("SAVE_RAKE: SUCCESS / " + eventDm.duration);
            try {
                JsonObject root = response.body();
                if (root.has("rakeList")) {
                    JsonArray rakeJson = root.get("rakeList").getAsJsonArray();
                    if (rakeJson == null || rakeJson.size() <= 0) {
                        RakeFetcher.notifySuccessFrom(fetcher, date, list, "no rakes found", false);
                    } else {
                        // The server's list replaces the uploaded one and is flagged as a cache
                        // result for runningStatus.
                        RakeFetcher.notifySuccessFrom(fetcher, date,
                                RakeFetcher.getRunningStatus(fetcher).getArrayFromJson(new fare.JsonConverter().convert(rakeJson).asArray()),
                                "success", true);
                    }
                } else {
                    RakeFetcher.notifySuccessFrom(fetcher, date, list, "no rakeList found", false);
                }
            } catch (Exception e) {
                RakeFetcher.notifySuccessFrom(fetcher, date, list, "jsonexception: " + e.getLocalizedMessage(), false);
            }
        } else {
            eventDm.end(ServiceConnectionHelper.ScrapStatus.FAILED.name());
            NoOpUtils.noOp("SAVE_RAKE: FAILED / " + eventDm.duration);
            RakeFetcher.notifySuccessFrom(fetcher, date, list, "response is not success", false);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // The event is ended as FAILED only when the device reports a network connection. Offline,
        // the event is left without an end status.
        if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
            eventDm.end(ServiceConnectionHelper.ScrapStatus.FAILED.name());
            NoOpUtils.noOp("SAVE_RAKE: FAILED / " + eventDm.duration);
        }

        RakeFetcher.notifySuccessFrom(fetcher, date, list, "onFailure: " + t.getLocalizedMessage(), false);
    }
}

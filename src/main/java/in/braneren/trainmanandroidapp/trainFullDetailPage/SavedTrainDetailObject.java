/*
 * Keeps a train's raw detail answer together with a fetch time and the user's last picks.
 * getSavedTrainObjectFromTrainDetail fills it from a fresh TrainDetailObject, keeping the server
 * text rather than parsed objects. The two getters parse that text again on each call into the
 * form each screen uses. The selected station and quota fields are not set here and start null.
 */
package in.braneren.trainmanandroidapp.trainFullDetailPage;

import com.google.gson.Gson;

import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.TrainFullDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;

import java.util.Date;

import com.google.gson.JsonObject;

/**
 * A train looked up before, as TrainDetailDataManager saves it (one JSON file per train number):
 * the server's train detail answer, when it was fetched, and the stations and quota last picked
 * for it on the seat availability tab. The parsed forms are built from the saved answer.
 */
public class SavedTrainDetailObject {
    public String trainNumber;
    /** "12951 - Train name", the form the train detail page takes. */
    public String trainFullName;
    public String trainDetailResponse;
    public Date searchedDate;
    public String selectedFromStationCode;
    public String selectedToStationCode;
    public String selectedQuotaCode;

    public static SavedTrainDetailObject getSavedTrainObjectFromTrainDetail(TrainDetailObject trainDetail) {
        SavedTrainDetailObject saved = new SavedTrainDetailObject();
        saved.trainNumber = trainDetail.trainNumber;
        saved.trainFullName = trainDetail.trainNumber + " - " + trainDetail.trainName;
        saved.trainDetailResponse = trainDetail.serverResponse;
        // Stamped when the record is made, not when the server answered.
        saved.searchedDate = new Date();
        return saved;
    }

    /** The saved answer parsed as the running status and route screens use it; null without one. */
    public TrainDetailObject getTrainDetailObject() {
        // Null or empty text gives null; text that is not valid JSON makes Gson throw instead.
        if (trainDetailResponse == null || trainDetailResponse.isEmpty()) {
            return null;
        }
        return TrainDetailObject.getDetailObjectFromResponse(
                new Gson().fromJson(trainDetailResponse, JsonObject.class));
    }

    /** The saved answer parsed as the train detail tabs use it; null without one. */
    public TrainFullDetailObject getTrainDetailFullObject() {
        if (trainDetailResponse == null || trainDetailResponse.isEmpty()) {
            return null;
        }
        // Parsed straight into the Gson model, so keys missing from the saved text leave fields
        // null or zero.
        return new Gson().fromJson(trainDetailResponse, TrainFullDetailObject.class);
    }
}

package `in`.braneren.trainmanandroidapp.zalteBex.backgroundSearch

import com.google.gson.annotations.SerializedName

/** The server config of the background PNR checks: whether they run, and their windows. */
data class UpdatePnrWorkerModel(
    @SerializedName("feature_working") val featureWorking: Boolean = false,
    @SerializedName("list_of_models") val listOfModels: List<UpdatePnrWindowModel> = emptyList(),
)

/*
 * Gson-parsed page data with only an optional PNR card, null if "pnr_card" is absent.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import com.google.gson.annotations.SerializedName

data class ZalteBexPage(

    @SerializedName("pnr_card")
    var pnrCard: PnrCard? = null

)

/*
 * Holds a PNR card's two bottom strips, pre-opt and post-opt, parsed by Gson and null when absent.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import com.google.gson.annotations.SerializedName

data class PnrCard(

    @SerializedName("pnr_card_pre_opt_bottom_strip")
    var pnrCardPreOptBottomStrip: PnrCardBottomStrip? = null,

    @SerializedName("pnr_card_post_opt_bottom_strip")
    var pnrCardPostOptBottomStrip: PnrCardBottomStrip? = null
)

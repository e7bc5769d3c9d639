package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import json.JsonFieldName

/**
 * Both strips default to null and must be null-checked before use.
 */
data class PnrCard(

    @JsonFieldName("pnr_card_pre_opt_bottom_strip")
    var pnrCardPreOptBottomStrip: PnrCardBottomStrip? = null,

    @JsonFieldName("pnr_card_post_opt_bottom_strip")
    var pnrCardPostOptBottomStrip: PnrCardBottomStrip? = null
)

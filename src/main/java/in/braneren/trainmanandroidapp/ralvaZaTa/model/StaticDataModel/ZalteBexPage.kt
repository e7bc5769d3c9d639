package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import json.JsonFieldName

/**
 * pnrCard defaults to null, so check it before reading its strips.
 */
data class ZalteBexPage(

    @JsonFieldName("pnr_card")
    var pnrCard: PnrCard? = null

)

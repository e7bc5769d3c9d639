package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import og.upSjVUx8xoBZkN32Z002

/**
 * Each page defaults to null independently; callers must check each before use.
 */
data class RalvaZaTaPageWiseData (
    @upSjVUx8xoBZkN32Z002("pnr_search_page")
    var zalteBexPage : ZalteBexPage?= null,
    @upSjVUx8xoBZkN32Z002("pnr_details_page")
    var bridaVioPage : BridaVioPage?= null,
    @upSjVUx8xoBZkN32Z002("my_bookings_page")
    var myBookingsPage : MyBookingsPage?= null
)

/*
 * Gson model that groups settings for three pages. Each property reads a JSON key that differs
 * from its Kotlin name, so the SerializedName strings alone decide the mapping.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import com.google.gson.annotations.SerializedName

data class RalvaZaTaPageWiseData (
    @SerializedName("pnr_search_page")
    var zalteBexPage : ZalteBexPage?= null,
    @SerializedName("pnr_details_page")
    var bridaVioPage : BridaVioPage?= null,
    @SerializedName("my_bookings_page")
    var myBookingsPage : MyBookingsPage?= null
)

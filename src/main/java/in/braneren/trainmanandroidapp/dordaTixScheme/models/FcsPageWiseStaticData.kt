/*
 * Groups per-page static data. Gson fills each field from its snake_case JSON key, such as
 * "home_page", and any page missing from the JSON stays null.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import com.google.gson.annotations.SerializedName

data class FcsPageWiseStaticData(
    @SerializedName("home_page") val homePageData: FcsHomePageStaticData?,
    @SerializedName("booking_details_page") val bookingDetailPageData: FcsBookingDetailPageStaticsData?,
    @SerializedName("listing_page") val listingPageData: FcsListingPageStaticsData?,
    @SerializedName("pnr_page") val pnrPageData: FcsPnrPageStaticsData?,
    @SerializedName("address_page") val addressPageData: FcsAddressFormPage?
)

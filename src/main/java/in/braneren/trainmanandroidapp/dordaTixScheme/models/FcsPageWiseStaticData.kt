package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Each page's block is nullable and stands alone, so one null page says nothing about the others.
 */
data class FcsPageWiseStaticData(
    @upSjVUx8xoBZkN32Z002("home_page") val homePageData: FcsHomePageStaticData?,
    @upSjVUx8xoBZkN32Z002("booking_details_page") val bookingDetailPageData: FcsBookingDetailPageStaticsData?,
    @upSjVUx8xoBZkN32Z002("listing_page") val listingPageData: FcsListingPageStaticsData?,
    @upSjVUx8xoBZkN32Z002("pnr_page") val pnrPageData: FcsPnrPageStaticsData?,
    @upSjVUx8xoBZkN32Z002("address_page") val addressPageData: FcsAddressFormPage?
)

/*
 * Wraps a nullable list of offer records with nullable success and error strings.
 */
package `in`.braneren.trainmanandroidapp.home.model

data class HomePageOfferModel(
    var data: ArrayList<HomePageOfferDataModel>?,
    var success: String?,
    var error: String?
)

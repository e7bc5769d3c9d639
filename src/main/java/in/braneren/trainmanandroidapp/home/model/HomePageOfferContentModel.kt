/*
 * Holds an offer's deep link and image, with promoCodeValue defaulting to empty.
 */
package `in`.braneren.trainmanandroidapp.home.model

data class HomePageOfferContentModel(
        var deep_link: String,
        var image_url: OfferLanguageMode,
        var promoCodeValue: String? = ""
)

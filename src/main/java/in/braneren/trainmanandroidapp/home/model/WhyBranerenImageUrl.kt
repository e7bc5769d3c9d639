/*
 * Holds two nullable URL strings, hindiUrl and englishUrl; either may be null.
 */
package `in`.braneren.trainmanandroidapp.home.model

data class WhyBranerenImageUrl(
    var hindiUrl: String?,
    var englishUrl: String?
)

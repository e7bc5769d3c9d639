/*
 * Holds two non-null strings, one under hi and one under en_US.
 */
package `in`.braneren.trainmanandroidapp.home.model

data class OfferLanguageMode(
    var hi: String,
    var en_US: String
)

/*
 * Pairs an Int image and a title string with two Int values, type and code.
 */
package `in`.braneren.trainmanandroidapp.home.model

data class HomePageServiceModel(
    var image: Int,
    var title: String,
    var type: Int,
    var code: Int
)

/*
 * Holds one offer record: id, type, name, unique key, content, an active flag and a sort order
 * value.
 */
package `in`.braneren.trainmanandroidapp.home.model

data class HomePageOfferDataModel(
    var id: Long,
    var type: String,
    var name: String,
    var unique_key: String,
    var content: HomePageOfferContentModel,
    var active: Boolean,
    var sort_order: Int
)

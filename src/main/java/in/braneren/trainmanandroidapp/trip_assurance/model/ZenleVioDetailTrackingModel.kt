/*
 * Holds one row's view type number, untyped data and an optional title flag.
 */
package `in`.braneren.trainmanandroidapp.trip_assurance.model

data class ZenleVioDetailTrackingModel(
    var viewType: Int,
    var data: Any?,
    var doesItMainTitleView: Boolean? = false
)

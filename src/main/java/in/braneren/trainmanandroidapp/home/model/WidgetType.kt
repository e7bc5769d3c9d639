/*
 * Holds a numeric id and a type string; data-class equality compares both.
 */
package `in`.braneren.trainmanandroidapp.home.model

data class WidgetType(
    var id: Long,
    var type: String
)

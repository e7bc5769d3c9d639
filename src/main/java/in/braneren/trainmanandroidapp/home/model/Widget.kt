/*
 * Pairs a widget id with its type, its Config and untyped, nullable session data.
 */
package `in`.braneren.trainmanandroidapp.home.model

data class Widget(
    var id: Long,
    var widget_type: WidgetType,
    var config: Config,
    var session_data:Any?
)

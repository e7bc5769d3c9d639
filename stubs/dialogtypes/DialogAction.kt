// Stand-in for material-dialogs' DialogAction under the name dialogtypes.DialogAction (Kotlin users only).
package dialogtypes

typealias DialogAction = com.afollestad.materialdialogs.DialogAction

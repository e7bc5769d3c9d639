// Stand-in for material-dialogs' DialogAction under the name dialogs.DialogAction (Kotlin users only).
package dialogs

typealias DialogAction = com.afollestad.materialdialogs.DialogAction

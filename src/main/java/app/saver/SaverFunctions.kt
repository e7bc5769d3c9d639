package app.saver

import app.floats.FloatWrapper
import app.ints.IntWrapper
import app.items.Item
import app.items.ItemList
import app.state.SaveScope
import app.units.UnitType
import app.units.UnitValue
import app.units.unitValueOf

// Save and restore steps used by the savers of this package.

val floatWrapperSave: SaveScope.(FloatWrapper) -> Any? = { it.value }

// Restores a unit value from its saved [value, type] list.
val unitValueRestore: (Any) -> UnitValue = {
    val list = it as List<*>
    unitValueOf((list[0] as Float?)!!, (list[1] as UnitType?)!!)
}

/**
 * Throws ClassCastException if the saved value is not an Int.
 */
val intWrapperRestore: (Any) -> IntWrapper = { IntWrapper(it as Int) }

val firstWrapperSave: SaveScope.(FirstWrapper) -> Any? = { saveValue(it.value) }

// Saves every range of the list with the range saver.
val rangeListSave: SaveScope.(List<AnnotatedText.Range<out Any>>) -> Any? = {
    val saved = ArrayList<Any?>(it.size)
    for (index in 0 until it.size) {
        // Results keep the input order, so index i of the result is the saved form of range i.
        saved.add(saveWithSaver(it[index], rangeSaver, this))
    }
    saved
}

/**
 * Expects a String; any other saved form throws ClassCastException.
 */
val firstWrapperRestore: (Any) -> FirstWrapper = { FirstWrapper(it as String) }

val secondWrapperSave: SaveScope.(SecondWrapper) -> Any? = { saveValue(it.value) }

val secondWrapperRestore: (Any) -> SecondWrapper = { SecondWrapper(it as String) }

// Saves every item of the list with the item saver.
val itemListSave: SaveScope.(ItemList) -> Any? = {
    val list = it.items
    val saved = ArrayList<Any?>(list.size)
    for (index in 0 until list.size) {
        // Each item goes through Item.saver in this same scope.
        saved.add(saveWithSaver(list[index], Item.saver, this))
    }
    saved
}

/*
 * ArrayAdapter draws each row from the item's toString into layoutResource. setDropDownLayout sets
 * the layout of the open drop-down list only.
 */
package app.runningstatus.search

import android.content.Context
import android.widget.ArrayAdapter
import app.reminder.model.TrainInfo

/**
 * Drop-down suggestions of the train search field: each row shows a train as "code - name".
 */
class StationSuggestionAdapter(context: Context, layoutResource: Int) :
    ArrayAdapter<TrainInfo>(context, layoutResource) {

    fun setDropDownLayout(layoutResource: Int) {
        setDropDownViewResource(layoutResource)
    }
}

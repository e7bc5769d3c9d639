/*
 * Shows a confirmation before a saved traveller is removed and passes the same traveller object
 * back through whichever callback the user's choice triggers. The dialog deletes nothing and keeps
 * no state. Java callers reach it through the DeleteDialogKt class named by the file annotation.
 */
@file:JvmName("DeleteDialogKt")

package app.berth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.AndroidDialog_androidKt
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject

/**
 * Asks whether to delete the saved traveller: Delete hands it to onDelete, Cancel and dismissing
 * hand it to onCancel.
 */
@Composable
fun DeleteDialog(
    traveller: IrctcBookingTravellerDetailObject,
    onDelete: (IrctcBookingTravellerDetailObject) -> Any?,
    onCancel: (IrctcBookingTravellerDetailObject) -> Any?
) {
    // Dismissing the dialog runs onCancel, the same as the Cancel button, so the caller need not
    // tell the two apart.
    AndroidDialog_androidKt.Dialog(
        { onCancel(traveller) },
        null,
        { _: Any?, _: Any? ->
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.pureWhite))
                    .padding(16.dp)
            ) {
                Text(text = "Delete ${traveller.name} from your saved travellers?")
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Neither button closes the dialog itself; it stays on screen while the caller
                    // keeps composing it, so each callback must stop that.
                    Button(onClick = { onCancel(traveller) }) { Text(text = "Cancel") }
                    // Callback results are ignored, which is why the parameter types accept any
                    // return value.
                    Button(onClick = { onDelete(traveller) }, modifier = Modifier.padding(start = 8.dp)) {
                        Text(text = "Delete")
                    }
                }
            }
        },
        currentComposer,
        0,
        0
    )
}

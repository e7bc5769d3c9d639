/*
 * Holds the row composable for one saved traveller. The row renders only from the values it is
 * given and forwards every tap to the caller, so selecting, ticking and editing are all decided
 * outside it.
 */
package app.berth

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject

/** Composables of the saved traveller list. */
object WalletAboutViewModel {

    /**
     * One saved traveller: a tick that selects them for the booking, their name, age, gender and
     * berth, and a pen that opens them for editing. Tapping the row selects the traveller.
     */
    @JvmStatic
    @Composable
    fun travellerItem(
        traveller: IrctcBookingTravellerDetailObject,
        isChecked: Boolean,
        onEditTraveller: Function1<IrctcBookingTravellerDetailObject, *>,
        onTravellerSelected: Function1<IrctcBookingTravellerDetailObject, *>,
        onPassengerCheckChanged: Function2<IrctcBookingTravellerDetailObject, Boolean, *>
    ) {
        // The whole row selects the traveller. The tick and the pen have their own click handling,
        // so taps on them go to their own callbacks instead of the row's.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onTravellerSelected.invoke(traveller) }
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Ticking reports the new state together with the traveller but does not store it; the
            // tick follows only the isChecked the caller passes back in.
            Checkbox(
                checked = isChecked,
                onCheckedChange = { checked -> onPassengerCheckChanged.invoke(traveller, checked) }
            )
            // The weight gives the text all the width that the tick and pen leave, which pushes
            // the pen to the row's end.
            Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
                Text(
                    text = traveller.name ?: "",
                    style = TextStyle(color = colorResource(R.color.text_dark_grey), fontSize = 16.sp)
                )
                // A null gender leaves an empty slot between the separators, as in "34 |  | "
                // followed by the berth text.
                Text(
                    text = "${traveller.age} | ${traveller.gender ?: ""} | ${traveller.getBerthStringWithCode()}",
                    style = TextStyle(color = colorResource(R.color.sub_title_grey), fontSize = 12.sp)
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_edit_pen),
                contentDescription = "Edit",
                modifier = Modifier.clickable { onEditTraveller.invoke(traveller) }
            )
        }
    }
}

/*
 * Renders the travellers section of the booking detail form from the view model's traveller flow.
 * A tap on the add control goes back to the host as a SheetType, and the caller decides what to
 * open.
 */
package app.booking.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import booking.viewmodel.BookingDetailFormViewModel
import io.AppTypography.fontFamily as appFontFamily
import `in`.braneren.trainmanandroidapp.R

/**
 * The travellers of the booking, each with its age, gender and berth choice, and the control that
 * opens the saved travellers to add or change them.
 */
@Composable
internal fun TravellersSectionUi(viewModel: BookingDetailFormViewModel, callback: (SheetType) -> Unit) {
    // Collecting as state recomposes the section each time the view model emits a new traveller
    // list.
    val travellers by viewModel.travellers.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)) {
        Text(
            text = "Travellers",
            color = colorResource(R.color.text_dark_grey),
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily)
        )
        // Travellers are drawn in list order, all composed at once, with no lazy list; an empty
        // list shows only the heading and the add control.
        for (traveller in travellers) {
            Text(
                text = traveller.name ?: "",
                modifier = Modifier.padding(top = 12.dp),
                color = colorResource(R.color.darkest_grey),
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily)
            )
            // Age, gender string and berth code are joined by bullet separators, so the line
            // starts "34 yr • " and then shows gender and berth as the model formats them.
            Text(
                text = "${traveller.age} yr \u2022 ${traveller.genderString} \u2022 ${traveller.berthStringWithCode}",
                color = colorResource(R.color.sub_title_grey),
                style = TextStyle(fontSize = 12.sp, fontFamily = appFontFamily)
            )
        }
        // Only the text itself is clickable, and a tap passes AddMoreTraveller to the callback.
        Text(
            text = "+ " + stringResource(R.string.add_traveller_camel),
            modifier = Modifier.padding(top = 12.dp).clickable { callback(SheetType.AddMoreTraveller) },
            color = colorResource(R.color.orange_primary),
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily)
        )
    }
}

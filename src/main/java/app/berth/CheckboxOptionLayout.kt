/*
 * Draws one tick-box row for a choice, picking its icon from the checked state and reporting taps
 * to the caller.
 */
package app.berth

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.braneren.trainmanandroidapp.R

/**
 * A tick-box option with a title and a line under it. Tapping the row flips the choice, unless
 * the option is disabled.
 */
@Composable
fun CheckboxOptionLayout(
    modifier: Modifier,
    isChecked: Boolean,
    disabled: Boolean,
    checkedIcon: Int,
    uncheckedIcon: Int,
    title: String,
    subtitle: String,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = !disabled) { onCheckedChange(!isChecked) }
    ) {
        // The caller supplies both drawable ids, so each use picks its own checked and unchecked
        // look; the null description marks the icon as decorative for screen readers.
        Image(
            painter = painterResource(if (isChecked) checkedIcon else uncheckedIcon),
            contentDescription = null
        )
        Column(modifier = Modifier.padding(start = 10.dp)) {
            Text(
                text = title,
                style = TextStyle(color = colorResource(R.color.text_dark_grey), fontSize = 14.sp)
            )
            Text(
                text = subtitle,
                style = TextStyle(color = colorResource(R.color.sub_title_grey), fontSize = 12.sp)
            )
        }
    }
}

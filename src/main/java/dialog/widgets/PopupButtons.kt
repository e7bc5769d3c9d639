/*
 * Draws a popup's action row and an optional underlined link with Compose. Each piece first
 * resolves its LanguageSpecificText through TmUtils and treats a null or empty result as absent.
 * The row places the negative and positive buttons side by side, with a gap only when both exist.
 * The callbacks go straight to the buttons and to the link's click handler.
 */
package dialog.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.TmUtils
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText

/**
 * The popup's action row: the negative button on the left and the positive one on the right, each
 * shown only when its text resolves in the app's language.
 */
@Composable
fun popupButtons(
    positiveText: LanguageSpecificText?,
    negativeText: LanguageSpecificText?,
    onPositive: () -> Unit,
    onNegative: () -> Unit
) {
    val positive = TmUtils.Companion().getLocalizedText(positiveText)
    val negative = TmUtils.Companion().getLocalizedText(negativeText)
    // With neither label present, the whole Row is skipped, so no empty full-width space is laid
    // out.
    if (positive.isNullOrEmpty() && negative.isNullOrEmpty()) {
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!negative.isNullOrEmpty()) {
            Button(
                onClick = onNegative,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, colorResource(R.color.orange_primary)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.white),
                    contentColor = colorResource(R.color.orange_primary)
                )
            ) {
                Text(text = negative, color = colorResource(R.color.orange_primary), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
        }
        // The 12 dp gap is added only between two buttons, so a single button has no stray margin.
        if (!negative.isNullOrEmpty() && !positive.isNullOrEmpty()) {
            Spacer(modifier = Modifier.width(12.dp))
        }
        if (!positive.isNullOrEmpty()) {
            Button(
                onClick = onPositive,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.orange_primary),
                    contentColor = colorResource(R.color.white)
                )
            ) {
                Text(text = positive, color = colorResource(R.color.white), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/** An underlined text link under the action row; nothing when its text does not resolve. */
@Composable
fun subtitleButton(text: LanguageSpecificText?, onClick: () -> Unit) {
    val label = TmUtils.Companion().getLocalizedText(text)
    // An unresolved label produces neither text nor a tap target.
    if (label.isNullOrEmpty()) {
        return
    }
    Text(
        text = label,
        modifier = Modifier
            .padding(top = 16.dp)
            .clickable(onClick = onClick),
        color = colorResource(R.color.orange_primary),
        fontSize = 14.sp,
        textDecoration = TextDecoration.Underline
    )
}

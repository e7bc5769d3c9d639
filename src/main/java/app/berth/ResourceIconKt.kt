/*
 * Wraps Image for callers that hold only a resource id; the null content description marks it
 * decorative, and Java sees it as ResourceIconKt.
 */
@file:JvmName("ResourceIconKt")

package app.berth

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** Draws the drawable resource as an icon. */
@Composable
fun ResourceIcon(resId: Int, modifier: Modifier) {
    Image(painter = painterResource(resId), contentDescription = null, modifier = modifier)
}

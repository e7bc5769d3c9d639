// Stands in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: the context and
// view a composition runs in.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.hostCompositionLocalOf

/**
 * With no host, LocalView gives a new unattached View rather than Compose's owner view.
 */
val LocalContext: ProvidableCompositionLocal<Context> = hostCompositionLocalOf { it.context }

val LocalConfiguration: ProvidableCompositionLocal<Configuration> = hostCompositionLocalOf { it.context.resources.configuration }

val LocalView: ProvidableCompositionLocal<View> = hostCompositionLocalOf { it.host ?: View(it.context) }

/*
 * Gives Kotlin Compose code short names for AppTypography's font family and for theme.AppTheme,
 * which it calls unchanged with the same content.
 */
package io

import androidx.compose.runtime.Composable

/** The app's font family (Poppins), as a value and as a call, for Kotlin composables. */
val appFontFamily: font.FontFamily
    get() = AppTypography.fontFamily

fun appFontFamily(): font.FontFamily = AppTypography.fontFamily

/** The app's theme around Compose content: io.AppTheme's schemes, typography and shapes. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = theme.AppTheme(content)

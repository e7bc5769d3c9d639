/*
 * Suspending wrapper that shows the message as a toast through ToastHelper.
 */
package `in`.braneren.trainmanandroidapp.home.ui

import app.support.ToastHelper

internal suspend fun offerIntentCoroutine(message: String) {
    ToastHelper.showToastOnClick(message, null)
}

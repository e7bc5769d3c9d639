package app.trainlist

import app.support.ToastHelper

/**
 * Internal coroutine to show no trains message.
 */
class NoTrainsToastCoroutine {
  suspend fun run() {
    // Generic message, used where the route is not mentioned.
    ToastHelper.showToastOnClick("Sorry, No trains found..", null)
  }
}

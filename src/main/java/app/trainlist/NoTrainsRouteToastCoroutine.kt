package app.trainlist

import app.support.ToastHelper

/**
 * Internal coroutine to show route-specific no trains message.
 */
class NoTrainsRouteToastCoroutine {
  suspend fun run() {
    // Fixed route-specific message; the second argument is always null here.
    ToastHelper.showToastOnClick("Sorry, No trains found for this route..", null)
  }
}

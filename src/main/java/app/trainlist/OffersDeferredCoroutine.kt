/*
 * Asks the view model's page state for home page offers, using fixed arguments plus the view
 * model's title, and returns the possibly null result.
 */
package app.trainlist

import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferModel

/** Fetches the HomePageOfferModel for the train list. */
class OffersDeferredCoroutine(
  private val viewModel: TrainListV2ViewModel,
) {
  suspend fun run(): HomePageOfferModel? {
    return viewModel.getPageState().getHomePageOffers(
      "10.1.5.6",
      "android",
      viewModel.getTitle(),
    )
  }
}

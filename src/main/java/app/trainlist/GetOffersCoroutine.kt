package app.trainlist

import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Calls OffersDeferredCoroutine, awaits result, and stores pending model (or null). */
class GetOffersCoroutine(
  private val viewModel: TrainListV2ViewModel,
) {
  suspend fun run(scope: CoroutineScope) {
    val deferred = scope.async { OffersDeferredCoroutine(viewModel).run() }
    // A failed fetch counts as no offer, so the pending offer gets cleared below.
    val model: HomePageOfferModel? = try {
      deferred.await()
    } catch (e: Exception) {
      null
    }
    if (model != null) {
      // Offers without data are not kept.
      viewModel.pendingHomePageOffer = if (!model.data.isNullOrEmpty()) model else null
      // Once trains are loaded, the pending offer is applied to the list.
      if (viewModel.trainListResponse.trains != null && viewModel.pendingHomePageOffer != null) {
        viewModel.refreshTrainList()
      }
    } else {
      // A null result also clears any offer kept from an earlier run.
      viewModel.pendingHomePageOffer = null
    }
  }
}

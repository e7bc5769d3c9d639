package app.route

import app.trainDetail.ads.TrainDetailAdRepository
import javax.inject.Inject

/**
 * The train detail page's ad use case: it holds the repository that loads the page's ad data.
 */
class TrainDetailAdUseCase @Inject constructor(val repository: TrainDetailAdRepository)

package teldeza.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cyb.repo.CYBRepository
import app.home.repo.TeldeZaApiRepository
import javax.inject.Inject

/**
 * Holds the two repositories the continue-your-booking (CYB) cards work with: the API for booking
 * details and the local CYB table.
 */
open class ContinueBookingViewModel @Inject constructor(
    open val teldeZaApiRepository: TeldeZaApiRepository,
    open val cybRepository: CYBRepository
) : ViewModel() {

    // Whether the home page shows the placeholder in place of the CYB card.
    val cardPlaceholderVisible = MutableLiveData<Boolean>()
}

/*
 * Home-page ViewModel on top of CybExtendedViewModel. It issues the home page's repository calls
 * in viewModelScope and exposes results through LiveData. Wallet balance and pending bookings are
 * refreshed together by fetchLoggedInUserData and reset by onUserLoggedOut. The other methods pass
 * offers, location, remote config and version info straight through. Values are posted with
 * postValue, so they may be set from background threads.
 */
package teldeza.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking6.BookingStatusStore
import app.cyb.repo.CYBRepository
import app.home.repo.TeldeZaApiRepository
import app.remoteconfig.RemoteConfigManager
import app.support.Result
import app.support.SessionManager
import app.support.UserProfilePrefs
import booking.BookingTextHelper
import com.google.gson.JsonObject
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import app.config.Config2
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The home page's server calls and the state they feed: offers, the signed-in user's wallet
 * balance and pending bookings, the version info and the home page's own flags.
 */
open class TeldeZaExtendedNetworkViewModel @Inject constructor(
    teldeZaApiRepository: TeldeZaApiRepository,
    cybRepository: CYBRepository
) : CybExtendedViewModel(teldeZaApiRepository, cybRepository) {

    /**
     * Writable only here; screens observe it through walletBalance() and pendingBookingsStatus().
     */
    private val walletBalance = MutableLiveData<Int?>()
    private val pendingBookings = MutableLiveData<Boolean>()

    // Set on a first launch and cleared once the sign-in prompt has been shown.
    private var freshLaunch = false
    private var languageSelected = false
    private var homePageVisible = false

    /**
     * Set to false by onPrisaNoReady.
     */
    val hidePrisaNoLiveData = MutableLiveData<Boolean>()
    val bottomPaddingLiveData = MutableLiveData<Boolean>()
    val prisaNoClearedLiveData = MutableLiveData<Boolean?>()
    val cybLoaderLiveData = MutableLiveData<Boolean>()

    // True while a booking summary request for a CYB card is running.
    var fetchInProgress = false

    fun isFetchRunning(): Boolean = fetchInProgress

    // The journey card is ready to show, so it is no longer hidden.
    fun onPrisaNoReady() {
        hidePrisaNoLiveData.postValue(false)
    }

    // The offers list for the home page ("home"), as the given client reports itself.
    suspend fun fetchHomePageOffers(ip: String, source: String) =
        teldeZaApiRepository.getAllOffers(ip, source, "home")

    fun trackEvent(eventName: String) {
        BranerenUtils.logEvent(eventName)
    }

    /**
     * Anything but an exact true, including null, counts as signed out.
     */
    fun isUserLoggedIn(): Boolean = SessionManager.isLoggedIn() == true

    fun walletBalance(): LiveData<Int?> = walletBalance

    fun pendingBookingsStatus(): LiveData<Boolean> = pendingBookings

    /**
     * Reloads the signed-in user's profile: it is saved for the other screens, and its wallet
     * balance and the bookings still waiting for a status are posted.
     */
    fun fetchLoggedInUserData() {
        // A signed-out user gets no request, and the previously posted values stay as they are.
        if (!isUserLoggedIn()) return
        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch(ServiceLocator.getService()) {
            val result = teldeZaApiRepository.getUserSearchesForLoggedInUser(BookingTextHelper.Companion.authHeaders())
            // A failed call or a null profile leaves the saved profile and the balance untouched,
            // but pending bookings are still posted below.
            if (result is Result.Success) {
                val profile = result.value
                if (profile != null) {
                    UserProfilePrefs.saveUserProfile(profile)
                    // A profile without a user or balance posts null, which is the same as the
                    // signed-out value.
                    walletBalance.postValue(profile.data?.user?.tmCashBalance)
                }
            }
            // Read from the local booking status store, not from the profile; a null or empty list
            // posts false.
            pendingBookings.postValue(BookingStatusStore.getBookings()?.isNotEmpty() == true)
        }
    }

    // A signed-out user has no balance and no pending bookings.
    fun onUserLoggedOut() {
        walletBalance.postValue(null)
        pendingBookings.postValue(false)
    }

    fun sendUserLocationDataToServer(params: JsonObject) {
        // Nothing is posted from this call; the repository's result is ignored.
        viewModelScope.launch(ServiceLocator.getService()) {
            teldeZaApiRepository.sendUserLocationDataToServer(params)
        }
    }

    // The version info (versions and features) from remote config, common values merged with the
    // ones for this version.
    fun fetchAvailableUpdates(callback: (JSONObject?) -> Unit) {
        // The callback runs at once on the caller's thread and may receive null.
        callback(RemoteConfigManager.instance.mergedVersionInfo)
    }

    /**
     * Copies one remote config value into the app's config store, where RemoteConfigStore reads
     * it. An empty value leaves the stored one.
     */
    fun fetchRemoteConfig(key: String) {
        // Remote config returns an empty string for a key it has no value for, so an unknown key
        // leaves the stored config alone.
        val value = FirebaseRemoteConfig.getInstance().getString(key)
        if (!value.isNullOrEmpty()) {
            Braneren.appSession.putConfig(Config2(key, value))
        }
    }

    fun setFreshLaunch(freshLaunch: Boolean) {
        this.freshLaunch = freshLaunch
    }

    // The sign-in prompt is for signed-out users only.
    fun isSigninPromptEnabled(): Boolean = !isUserLoggedIn()

    // It is due on a fresh launch, until it has been shown once.
    fun isSigninPromptDue(): Boolean = freshLaunch

    fun setLanguageSelected(languageSelected: Boolean) {
        this.languageSelected = languageSelected
    }

    fun setHomePageVisible(visible: Boolean) {
        homePageVisible = visible
    }
}

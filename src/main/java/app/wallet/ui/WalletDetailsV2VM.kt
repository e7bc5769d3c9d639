/*
 * Holds the wallet screen's state and runs its network calls for the balance, transactions, wallet
 * and referral info, and promo-code redemption. Screen values live in Compose state behind setter
 * and getter pairs, while promoSuccess is LiveData for observers. Each fetch launches in
 * viewModelScope, asks the repository, and passes a Success value to the caller's callback instead
 * of storing it. The balance and transaction fetches share two loading flags with refreshWithDelay
 * and hideLoadingIfIdle, so the loader hides only after both have finished. The auth headers are
 * built once at construction and reused by most repository calls.
 */
package app.wallet.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.EventManager
import app.support.Result
import app.support.ToastHelper
import app.support.SessionManager
import app.support.UserProfilePrefs
import auth.TokenStore
import com.skydoves.balloon.Balloon
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralAboutDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TMCashAboutDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionDetailsDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.UserBalanceDM
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WalletDetailsV2VM @Inject constructor(
    val repository: WalletDetailV2Repository
) : ViewModel() {

    val loadingState = MutableLiveData(false)

    /**
     * Compose state holders: a composable that reads one of these through its getter recomposes
     * when the matching setter changes the value.
     */
    private val balance = mutableStateOf<UserBalanceDM?>(null)
    private val transactionDetails = mutableStateOf<TransactionDetailsDM?>(null)
    private val tmCashAbout = mutableStateOf<TMCashAboutDM?>(null)
    private val referralAbout = mutableStateOf<ReferralAboutDM?>(null)
    private val promoCode = mutableStateOf("")
    private val errorMessage = mutableStateOf("")
    private val promoApplied = mutableStateOf(false)
    /**
     * A plain var rather than state, so setting it alone triggers no recomposition;
     * submitPromoCode sets it just before it changes promoApplied and promoCount, which are state.
     */
    private var creditedAmount = ""
    private val showLoader = mutableStateOf(false)
    private val submitting = mutableStateOf(false)
    /**
     * Each shown caller adds one to this count: a successful promo does so at once, and
     * refreshWithDelay does so after 1500 ms.
     */
    private val promoCount = mutableStateOf(0)

    /**
     * Shared by reference with the repository calls and returned as-is by getHeaders; initHeaders
     * fills it once in init, so the token is read when the ViewModel is built.
     */
    private val headers = HashMap<String, String>()

    init {
        initHeaders()
    }

    fun setBalance(data: UserBalanceDM?) {
        balance.value = data
    }
    fun setTransactionDetails(data: TransactionDetailsDM?) {
        transactionDetails.value = data
    }
    fun setTmCashAbout(data: TMCashAboutDM?) {
        tmCashAbout.value = data
    }
    fun setPromoCount(value: Int){
        promoCount.value = value
    }
    fun setReferralAbout(data: ReferralAboutDM?) {
        referralAbout.value = data
    }
    fun setPromoCode(value: String) {
        promoCode.value = value
    }
    fun setErrorMessage(value: String){
        errorMessage.value = value
    }
    fun setCreditedAmount(value: String){
        creditedAmount = value
    }
    fun setPromoApplied(value: Boolean){
        promoApplied.value = value
    }
    fun setShowLoader(value: Boolean){
        showLoader.value = value
    }
    fun setSubmitting(value: Boolean){
        submitting.value = value
    }

    /**
     * Reading balloon before it is assigned throws UninitializedPropertyAccessException;
     * balloonWindow stays null until a shown popup is stored in it.
     */
    lateinit var balloon: Balloon.Builder
    var balloonWindow: Balloon? = null
    fun setPromoSubmitting(value: Boolean){
        promoSubmitting = value
    }
    /** Set when "book now" is tapped on the promo success dialog; the screen then opens the train search. */
    val promoSuccess = MutableLiveData(false)

    /**
     * Returns the same LiveData object as promoSuccess, so observers of either name see the same
     * updates.
     */
    fun getBookNowState(): MutableLiveData<Boolean> = promoSuccess

    /** Remembers that the wallet's tooltip has been shown, so it is not shown again. */
    fun setTooltipSeen(seen: Boolean) {
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // an isTooltipSeen call right after already sees the new value.
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", android.content.Context.MODE_PRIVATE)
            .edit().putBoolean("wallet_tooltip_seen", seen).apply()
    }

    /**
     * Reads false when the key has never been written.
     */
    fun isTooltipSeen(): Boolean =
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", android.content.Context.MODE_PRIVATE)
            .getBoolean("wallet_tooltip_seen", false)

    /** Hiding the wallet's sheet dismisses the promo popup if it is showing. */
    fun setBottomSheetVisible(visible: Boolean) {
        // With no popup stored, the safe call does nothing.
        if (!visible) balloonWindow?.dismiss()
    }

    fun setCouponSource(value: String?){
        // Read by submitPromoCode to build an event name, but only when the code was auto-applied.
        couponSource = value
    }
    fun refreshWithDelay(){
        setShowLoader(true)
        // Both flags start true so the loader stays up until each fetch has finished.
        transactionsLoading=true
        balanceLoading=true
        // Both getters return null from here until new data is set through the setters.
        setBalance(null)
        setTransactionDetails(null)
        // Runs on the main thread after 1500 ms; the count is read when the callback runs, so 3
        // becomes 4 even if it changed during the delay.
        Handler(Looper.getMainLooper()).postDelayed({
            setPromoCount(getPromoCount() + 1)
        }, 1500)
    }
    /**
     * Example: if the balance returns first, balanceLoading is false but transactionsLoading is
     * still true, so the loader stays up; when transactions return, both flags are false and the
     * loader hides. This method never shows the loader.
     */
    fun hideLoadingIfIdle() {
        // Each fetch clears its own flag on Success, error or Idle; the loader hides once both
        // flags are cleared.
        if (!transactionsLoading && !balanceLoading) {
            setShowLoader(false)
        }
    }

    fun initHeaders() {
        // Needs a stored token: the !! throws NullPointerException if TokenStore returns null. The
        // header value has the form "Bearer <access_token>".
        headers["Authorization"] = "Bearer ${TokenStore.getToken()!!.access_token}"
    }
    fun logPromoEvent(eventName: String, promoCodeName: String) {
        val params = Bundle().apply {
            // Sends a single parameter under the key promoCode_name.
            putString("promoCode_name", promoCodeName)
        }
        EventManager.logEventWithContext(
            eventName, params
        )
    }

    fun fetchUserBalance(onBalanceFetched: (UserBalanceDM) -> Unit): Job {
        return viewModelScope.launch {
            Log.d("TMWalletV2", "fetchUserBalance")
            // On Success the total is saved to profile prefs before the callback runs;
            // GenericError and Idle clear the flag without calling back. Loading changes nothing,
            // so the flag stays set.
            when (val result = repository.getUserBalance(headers)) {
                is Result.Success -> {
                    val balance = result.value
                    UserProfilePrefs.setCashBalance(balance.total)
                    onBalanceFetched(balance)
                    balanceLoading = false
                    hideLoadingIfIdle()
                }
                is Result.GenericError, is Result.Idle -> {
                    balanceLoading = false
                    hideLoadingIfIdle()
                }
                is Result.Loading -> {}
            }
        }
    }

    fun fetchTransactions(onComplete: (TransactionDetailsDM) -> Unit): Job {
        return viewModelScope.launch {
            Log.d("TMWalletV2", "fetchTransactions")
            // Requests page 1 and, unlike the other calls, passes no headers.
            when (val result = repository.getTransactions(1)) {
                is Result.Success -> {
                    onComplete(result.value)
                    transactionsLoading = false
                    hideLoadingIfIdle()
                }
                is Result.GenericError, is Result.Idle -> {
                    transactionsLoading = false
                    hideLoadingIfIdle()
                }
                is Result.Loading -> {}
            }
        }
    }

    fun fetchAboutReferral(onComplete: (ReferralAboutDM) -> Unit): Job {
        return viewModelScope.launch {
            Log.d("TMWalletV2", "fetchAboutReferral")
            // On GenericError or Idle the callback is not called and nothing is reported; no
            // loading flag is involved.
            when (val result = repository.getAboutReferral(headers)) {
                is Result.Success -> {
                    onComplete(result.value)
                }
                is Result.GenericError, is Result.Idle -> {}
                is Result.Loading -> {}
            }
        }
    }

    fun fetchAboutWallet(onComplete: (TMCashAboutDM) -> Unit): Job {
        return viewModelScope.launch {
            Log.d("TMWalletV2", "fetchAboutWallet")
            // Same handling as fetchAboutReferral: only Success reaches the callback.
            when (val result = repository.getAbout(headers)) {
                is Result.Success -> {
                    onComplete(result.value)
                }
                is Result.GenericError, is Result.Idle -> {}
                is Result.Loading -> {}
            }
        }
    }

    /**
     * Set true when a submission starts; setPromoSubmitting can change it from outside.
     */
    private var promoSubmitting = false
    /**
     * Dismisses the popup, logs the attempt, marks the submission as running, and sends the
     * current promo code, two fixed strings and the shared headers to the repository. It works
     * through the passed viewModel rather than this instance.
     */
    fun submitPromoCode(
        balloonWindow: Balloon,
        viewModel: WalletDetailsV2VM,
    ): Job {
        return viewModelScope.launch {
            promoSubmitting = true
            balloonWindow.dismiss()
            val apiDeviceType = "10.1.5.6"
            val deviceType = "android"
            viewModel.logPromoEvent("promo_code_applied", viewModel.getPromoCode())
            viewModel.setSubmitting(true)
            val result = viewModel.repository.submitPromoCode(
                viewModel.getPromoCode(),
                apiDeviceType,
                deviceType,
                viewModel.getHeaders()
            )
            // The old error is cleared only after the response arrives, so a previous message
            // stays visible while the request runs.
            viewModel.setErrorMessage("")
            when (result) {
                is Result.Success -> {
                    val response = result.value
                    viewModel.setSubmitting(false)
                    // The success flag decides the branch: true credits the amount and logs
                    // events, while false shows the server's message.
                    if (response["success"].asBoolean) {
                        viewModel.setShowLoader(true)
                        viewModel.setPromoApplied(true)
                       // The amount element is kept in its JSON text form; for example, the number
                       // 50 gives "50". No quotes are stripped here, unlike the message below.
                       val amount = response["amount"].toString()
                        viewModel.setCreditedAmount(amount)
                        viewModel.logPromoEvent("promo_code_amount_credited", viewModel.getPromoCode())
                        viewModel.setPromoCount(viewModel.getPromoCount() + 1)
                        BranerenUtils.logEventWithContext("wallet_coupon_successful", Braneren.getAppContext())
                        // Only a code put in by applyLoginPromo, with a non-empty couponSource,
                        // logs this extra event; for example, a couponSource of "banner" logs
                        // "banner_coupon_applied".
                        if (viewModel.promoAutoApplied && !viewModel.getCouponSource().isNullOrEmpty()) {
                            BranerenUtils.logEventWithContext("${viewModel.getCouponSource()}_coupon_applied", Braneren.getAppContext())
                            Log.d("DebugMsgLogs",
                                "${viewModel.getCouponSource()}_coupon_applied"
                            )
                        }
                    } else {
                        val response = response["message"].toString()
                        // A JSON string element keeps its surrounding quotes in toString()
                        var messageResponse =
                            if (response[0] == '"') response.substring(1, response.length - 1) else response
                        viewModel.setErrorMessage(messageResponse)
                        BranerenUtils.logEventWithContext("wallet_coupon_failed", Braneren.getAppContext())
                        // Clears the stored login promo that applyLoginPromo reads.
                        Braneren.prisaNoKey = ""
                      }
                }
                is Result.GenericError, is Result.Idle -> {
                    viewModel.setSubmitting(false)
                    // A transport failure shows a toast and leaves the error message empty.
                    ToastHelper.showToastOnClick("Failure",null)
                }
                is Result.Loading -> {
                }
            }
        }
    }


    fun logTmCashBookNowClick() {
        val params = Bundle().apply {
            // Logs the current promo code together with today's date, formatted by EventManager.
            putString("tmcash_code", getPromoCode())
            putString(
                "apply_date",
                EventManager.formatServerDate(
                    Calendar.getInstance().time
                )
            )
        }
        EventManager.logEvent(
            "tmcash_success_booknow_click",
            params
        )
    }


    fun getBalance(): UserBalanceDM? = balance.value
    fun getTransactionDetails(): TransactionDetailsDM? = transactionDetails.value
    fun getTmCashAbout(): TMCashAboutDM? = tmCashAbout.value
    fun getReferralAbout(): ReferralAboutDM? = referralAbout.value
    fun getShareText(): String {
        // Before referral data is set, both parts appear as the text null, giving "null null".
        return "${getReferralAbout()?.referralText} ${getReferralAbout()?.referralLink}"
    }
    fun getPromoCode(): String = promoCode.value
    fun getErrorMessage(): String = errorMessage.value
    /**
     * Declared nullable, though the backing field is a non-null String.
     */
    fun getCreditedAmount(): String? = creditedAmount
    fun isPromoApplied(): Boolean = promoApplied.value
    fun isShowLoader(): Boolean = showLoader.value
    fun isSubmitting(): Boolean = submitting.value
    fun getPromoCount(): Int = promoCount.value
    fun isPromoSubmitting(): Boolean = promoSubmitting
    fun getHeaders(): HashMap<String, String>{
        // Returns the live map, so a caller's edits change the headers of every later request.
        return headers
    }

    /**
     * Public flags: refreshWithDelay sets both to true, and each of the two fetches clears its
     * own.
     */
    var transactionsLoading = false
    var balanceLoading = false
    /**
     * Set only by applyLoginPromo.
     */
    var promoAutoApplied = false
    private var couponSource: String? = null
    fun getCouponSource(): String? = couponSource

    fun applyLoginPromo() {
        // Only for a logged-in user: a stored promo that has a value is copied into promoCode and
        // marked as auto-applied. It is not submitted here; submitPromoCode must still be called.
        if (SessionManager.isLoggedIn()) {
            val promo = Braneren.prisaNoKey
            if (BranerenUtils.hasValue(promo)) {
                setPromoCode(promo)
                promoAutoApplied = true
            }
        }
    }

}

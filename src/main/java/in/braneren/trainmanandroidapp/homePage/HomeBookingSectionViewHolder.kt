/*
 * Drives the home page booking section: taps on the my-booking and wallet areas go to a
 * BookingListener, and each resume fetches the signed-in user's wallet balance. The two annotated
 * methods run only once this holder is added as an observer to a Lifecycle. The holder is itself
 * the Retrofit callback, so onResponse and onFailure stop the shimmer and fill in the balance
 * text. balanceCall keeps the request in flight so onContextStop can cancel it.
 */
package `in`.braneren.trainmanandroidapp.homePage

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.network.ApiClients
import app.support.RemoteConfigStore
import app.support.SessionManager
import com.facebook.shimmer.ShimmerFrameLayout
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.api.TMCashApiInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.UserBalanceDM
import auth.TokenStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeBookingSectionViewHolder(
    val view: View,
    val listener: BookingListener
) : LifecycleObserver, Callback<UserBalanceDM> {
    /**
     * Holds the most recent balance request. It stays null until the first logged-in resume and is
     * replaced on each later one.
     */
    private var balanceCall: Call<UserBalanceDM>? = null

    /**
     * The lazy lookups cast their result, so a missing id or a different view type fails on first
     * access rather than at construction.
     */
    private val myBookingContainer by lazy { view.findViewById<View>(R.id.homepageBookingSectionMyBookingContainer) as ConstraintLayout }
    private val walletContainer by lazy {
        view.findViewById<View>(R.id.homepageBookingSectionWalletContainer) as View
    }
    private val balanceShimmer by lazy { view.findViewById<View>(R.id.homepageBookingSectionWalletBalanceTVShimmer) as ShimmerFrameLayout }
    private val walletBalanceText by lazy { view.findViewById<View>(R.id.homepageBookingSectionWalletBalanceTV) as TextView }
    val api: TMCashApiInterface = ApiClients.getBranerenRetrofit().create(TMCashApiInterface::class.java)

    init {
        // The wallet area is hidden only here, but onResponse or showWalletContainer can make it
        // visible again.
        if (RemoteConfigStore.isTmCashDisabled()) {
            walletContainer.visibility = View.GONE
        }
        myBookingContainer.setOnClickListener { listener.onMyBookingClick() }
        walletContainer.setOnClickListener { listener.onWalletClick() }

        val isLoggedIn: Boolean = SessionManager.isLoggedIn()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onContextResumed() {
        // When the cash feature is off, nothing is fetched and the balance text keeps its current
        // value.
        if(!RemoteConfigStore.isTmCashDisabled()) {
            val isLoggedIn: Boolean = SessionManager.isLoggedIn()
            if (isLoggedIn) {
                balanceShimmer.showShimmer(true)
                val headers = hashMapOf(
                    "Authorization" to "Bearer ${TokenStore.getToken().access_token}",
                )
                // apply stores and enqueues the same call object, so the one that onContextStop
                // cancels is the request actually in flight.
                balanceCall = api.getUserBalance(headers).apply {
                    this?.enqueue(this@HomeBookingSectionViewHolder)
                }
            } else {
                balanceShimmer.hideShimmer()
                // Logged-out users see the balance label, then the currency string, then 0.
                walletBalanceText.text =
                    "${Braneren.getAppContext().getString(R.string.balance)} ${Braneren.getAppContext().getString(R.string.rs)}0"
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onContextStop() {
        // Cancelling on stop keeps a late reply from being applied to views of a stopped screen.
        balanceCall?.run { cancel() }
    }

    override fun onFailure(call: Call<UserBalanceDM>, t: Throwable) {
        balanceShimmer.hideShimmer()
    }

    override fun onResponse(call: Call<UserBalanceDM>, response: Response<UserBalanceDM>) {
        balanceShimmer.hideShimmer()
        // Non-success responses and null bodies only stop the shimmer and leave the earlier text
        // in place.
        if (response.isSuccessful) {
            response.body()?.let {
                walletContainer.visibility = View.VISIBLE
                walletBalanceText.text =
                    "${Braneren.getAppContext().getString(R.string.balance)} ${Braneren.getAppContext().getString(R.string.rs)}${BranerenUtils.formatFloatNoTrailingZero(it.total)}"
            }
        }
    }

    /**
     * Shows the wallet area whatever the remote config flag says.
     */
    fun showWalletContainer(){
        walletContainer.visibility = View.VISIBLE
    }

    /**
     * Implemented by the owning screen. Each method is called from one of the two click listeners
     * set in init.
     */
    interface BookingListener {
        fun onMyBookingClick()
        fun onWalletClick()
    }
}

/*
 * Shows the user's referrals in a list and explains the status of a tapped referral in a dialog.
 * onCreate puts the layout into the base container and wires the RecyclerView to an adapter that
 * shares the `referrals` list. It then observes the view model's status data and loading flag, and
 * only after that calls fetchReferralStatus. An empty result shows a toast and closes the screen;
 * any other result refills the shared list in place. Taps come back through onReferralSelected,
 * and views are looked up once and then cached by id.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.refer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.referral.ReferralSelectListener
import app.referral.ReferralStatusAdapter
import app.referral.ReferralStatusViewModel
import app.support.ToastHelper
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralStatusModel

class ReferralsStatusActivity : BaseActivityBraneren(), ReferralSelectListener {
    /**
     * Holds views by resource id for getCachedView, so each id is found with findViewById only
     * once.
     */
    val views = mutableMapOf<Int, View>()
    var adapter: ReferralStatusAdapter? = null
    /**
     * The adapter receives this same list instance, so it is changed in place and never
     * reassigned; this lets notifyDataSetChanged show new data without a new adapter.
     */
    var referrals: ArrayList<ReferralStatusModel> = arrayListOf()
    val viewModel: ReferralStatusViewModel by lazy {  ViewModelProvider(this).get(
        ReferralStatusViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: View = inflater.inflate(R.layout.activity_referrals_status, null, false)
        baseBranerenActivityMainLayoutContainer.addView(contentView)
        dissableToggleLetfHomeButtonToWorkLikeBackButton()
        title = "My Referrals"

        // On a fresh activity instance the adapter is null, so the layout manager, divider and
        // adapter are set up once here.
        if (adapter == null) {
            val layoutManager = LinearLayoutManager(this)
            (getCachedView(R.id.referrals_status_recycler_view) as RecyclerView).layoutManager = layoutManager
            adapter = ReferralStatusAdapter(this, referrals, this)

            val dividerItemDecoration = DividerItemDecoration(
                (getCachedView(R.id.referrals_status_recycler_view) as RecyclerView).getContext(),
                layoutManager.getOrientation()
            )
            (getCachedView(R.id.referrals_status_recycler_view) as RecyclerView).addItemDecoration(dividerItemDecoration)
            (getCachedView(R.id.referrals_status_recycler_view) as RecyclerView).adapter = adapter
        }

        viewModel.statusData.observe(this, Observer {
            // An empty list closes the screen instead of leaving an empty list on view.
            if (it.isEmpty()) {
                ToastHelper.showToastOnClick("You have not referred anyone yet", null)
                finish()
            } else {
                // Each emission replaces the entries already held.
                referrals.clear()
                referrals.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        });

        // True shows the full-screen loader and false hides it.
        viewModel.loading.observe(this, Observer {
            if (it) (getCachedView(R.id.homePageFullScreenLoader) as TMFullScreenLoader).show() else (getCachedView(R.id.homePageFullScreenLoader) as TMFullScreenLoader).hide()
        })

        viewModel.fetchReferralStatus()
    }

    override fun onReferralSelected(referralStatusModel: ReferralStatusModel) {
        // A status other than the three handled below leaves both strings empty, so the dialog
        // still opens with a blank title and message.
        var title = ""
        var msg = ""
        if (referralStatusModel.status == "INITIATED") {
            title = "Signup Done"
            msg =
                "Your referral code is applied by your friend on sign up. You will get your reward as soon as they do their first ticket booking."
        } else if (referralStatusModel.status == "BOOKED") {
            title = "Booking Done"
            msg =
                "Sign up and booking is successfully done by your friend. You will get your referral reward soon."
        } else if (referralStatusModel.status == "COMPLETED") {
            title = "Reward Added"
            msg =
                "Congrats! Your reward has been added to your TMCash wallet as your friend just did their first booking."
        }

        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this).create()
        alertDialog.setTitle(title)
        alertDialog.setMessage(msg)
        alertDialog.setButton(
            androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE,
            "OK"
        ) { dialog, which -> dialog.dismiss() }
        alertDialog.show()
    }

    /**
     * Returns the cached view or the findViewById result. A null result is not stored, so an id
     * that is not in the layout is searched for again on every call.
     */
    fun getCachedView(id: Int): View?{
        var v = views.get(id)
        if (v == null) {
            v = findViewById<View>(id)
            if (v != null) {
                views.put(id, v)
            }
        }
        return v
    }

}

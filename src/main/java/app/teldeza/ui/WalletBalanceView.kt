/*
 * Shows a balance badge on the third item of a bottom navigation bar, or takes it off. The menu
 * view and the badge view are both resolved lazily on first use and then kept, so the badge is
 * inflated at most once and the same instance is attached when needed.
 */
package app.teldeza.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import java.lang.ref.WeakReference

class WalletBalanceView(
    private var navViewRef: WeakReference<BottomNavigationView>?,
    var contextRef: WeakReference<Context>
) {
    /**
     * Taken as the navigation view's first child and resolved only once, so a later change to
     * navViewRef is not seen.
     */
    private val menuView by lazy {
        navViewRef?.get()?.getChildAt(0) as BottomNavigationMenuView
    }
    private val walletView by lazy {
        LayoutInflater.from(contextRef.get())
            .inflate(
                R.layout.wallet_balance_icon_layout, menuView, false
            )
    }

    /**
     * Looks on the third item for a view with the walletRoot id; nothing happens when none is
     * found.
     */
    fun removeWalletView() {
        val menuItem = menuView.getChildAt(2) as? BottomNavigationItemView
        val walletRoot = menuItem?.findViewById<View>(R.id.walletRoot)
        walletRoot?.let {
            menuItem?.removeView(it)
        }
    }

    fun updateBalance(balance: Float) {
        // A balance of -1 means there is nothing to show, so the badge is removed instead.
        if (balance == -1F) {
            removeWalletView()
            return
        }

        val menuItem = menuView.getChildAt(2) as? BottomNavigationItemView
        val walletRoot = menuItem?.findViewById<View>(R.id.walletRoot)
        // A badge already found by its walletRoot id only gets its text updated; otherwise the
        // lazily inflated view is filled in and added to the item.
        if (walletRoot != null) {
            walletRoot.findViewById<TextView?>(R.id.balanceTextView)?.let {
                // Puts the rs string, a space, and then the balance as formatted by
                // formatFloatNoTrailingZero.
                it.text = String.format("%s %s",
                    Braneren.getAppContext().getString(R.string.rs), BranerenUtils.formatFloatNoTrailingZero(balance))
            }
        } else {
            walletView.findViewById<TextView?>(R.id.balanceTextView)?.let {
                it.text = String.format("%s %s",
                    Braneren.getAppContext().getString(R.string.rs), BranerenUtils.formatFloatNoTrailingZero(balance))
            }
            menuItem?.addView(walletView)
        }
    }
}

package app.teldeza.ui

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appbar.AppBarNavAdapter;

import `in`.braneren.trainmanandroidapp.BranerenUtils;
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;
import `in`.braneren.trainmanandroidapp.teldeZa.models.AppBarNavItemModel;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.valtavio.ValtaVioKt;

import app.support.RemoteConfigStore

/**
 * AppBarTabsController manages the app bar tab bar shown as a grid.
 *
 * What this controller does:
 * - Loads tab data from RemoteConfigStore (AppBarNavDataModel)
 * - Sorts and filters enabled tabs
 * - Displays tabs in a RecyclerView as a grid
 * - Handles tab clicks:
 *     - Logs analytics event
 *     - Builds ValtaVioModel from tab data
 *     - Passes it to handleAdClick()
 */
class AppBarTabsController(
    recyclerView: WeakReference<RecyclerView>?,
    context: WeakReference<Context>
) {

    // Weak reference to the tab RecyclerView
    private var recyclerViewRef: WeakReference<RecyclerView>? = null

    var contextRef: WeakReference<Context> = context

    /**
     * List of tab items loaded from RemoteConfigStore.
     */
    val tabs: List<AppBarNavItemModel> = loadTabs()

    /**
     * Lazy getters for RecyclerView and adapter.
     */
    private val recyclerView by lazy { recyclerViewRef?.get() }
    /**
     * This is lazy because onTabClick is declared later; building the adapter during construction
     * would pass a null click handler.
     */
    private val adapter by lazy {
        AppBarNavAdapter(contextRef.get(), tabs, onTabClick)
    }
    /**
     * This replaces the null initializer above. The lazy recyclerView reads the ref on first
     * access, so it must not be touched before this runs.
     */
    init {
        this.recyclerViewRef = recyclerView
    }

    /**
     * Called when a tab is clicked.
     *
     * It:
     * - Logs analytics event
     * - Builds ValtaVioModel from AppBarNavItemModel
     * - Routes to the deeplink via handleAdClick()
     */
    private val onTabClick: ((AppBarNavItemModel) -> Unit) = { dataItem ->
        BranerenUtils.logEvent(
            "hm_appbar_tab_clicked_${dataItem.nativeRedirection?.trim()?.lowercase(Locale.ROOT)?.split(" ")?.joinToString("_")}"
        )
        contextRef.get()?.let { safeContext ->
            ValtaVioModel().run {
                // This block runs only while the context is alive, but the event above is logged
                // either way. For example, " Train Status " is logged as
                // hm_appbar_tab_clicked_train_status, and a null nativeRedirection gives
                // hm_appbar_tab_clicked_null.
                openIn = dataItem.redirectionUrl?.openingMode
                deeplink = dataItem.redirectionUrl?.url
                appBarTitle = dataItem.webviewTitle
                sponsorAppIcon = dataItem.sponsorAppIcon
                ValtaVioKt.handleAdClick(this, safeContext)
            }
        }
    }
    /**
     * Loads tabs from RemoteConfigStore and sorts them by position.
     * Only includes tabs where `isEnable` == true.
     */
    private fun loadTabs(): List<AppBarNavItemModel> {
        // A null data model or list gives an empty list, and tabs whose isEnable is null or false
        // are dropped.
        return RemoteConfigStore.getAppBarNavData()?.tabBarsList?.filter {
            it.isEnable == true
        }?.sortedWith(AppBarTabComparator()) ?: mutableListOf()
    }

    /**
     * Renders tabs into the RecyclerView as a grid.
     */
    fun showTabs() {
        // An empty list would mean a span count of zero, which GridLayoutManager rejects. The view
        // stays hidden.
        if (tabs.isEmpty()) return
        recyclerView?.let { rv ->
            rv.visibility = View.VISIBLE
            // There is one column per tab, so all tabs share a single row; for example, 4 tabs
            // give 4 columns.
            rv.layoutManager = GridLayoutManager(rv.context, tabs.size)
            rv.adapter = adapter
        }
    }
}

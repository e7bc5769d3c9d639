/*
 * Drives the V2 home page list. widgetDiffer holds the widgets, and getItemViewType maps each
 * widget's type string to its index in widgetTypes. onCreateViewHolder builds the matching row,
 * and onBindViewHolder feeds it from the widget's config or session_data or from adapter state.
 * Two values outlive single rows: sponsoredAds, whose setter rebinds the ad rows, and
 * sponsoredAdsTrimmed, which the icon ad row sets through a callback. The news row is filled with
 * a child fragment when it reaches the window, not when it is bound.
 */
package app.home.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ads.HomeAdViewHolder
import app.covid.views.TrainSearchCard
import app.home.HomeBlogsSection
import app.home.HomeOffersViewHolder
import app.home.MoreServicesViewHolder
import app.home.PrimaryOptionsSection
import app.home.SearchViewHolder
import app.home.ServicesViewHolder
import app.support.LanguageHelper
import app.valtavio.AdPlacement
import app.valtavio.ValtaVioKt
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.blogs.blogListing.BlogListObject
import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferModel
import `in`.braneren.trainmanandroidapp.home.model.Widget
import `in`.braneren.trainmanandroidapp.home.ui.HomeFragmentV2
import `in`.braneren.trainmanandroidapp.home.ui.ValtaVioTracker
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModelGeneric
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.viewHolder.ContinueYourBookingMainVH
import news.widget.NewsHomeWidgetFragment
import valtavio.viewholder.BannerAdParentViewHolder
import valtavio.viewholder.ValtaVioParentViewHolder

/**
 * The widgets of the V2 home page, one row per widget in the order the server (or the defaults in
 * remote config) gives them. The widget type picks the row's view holder; a type this screen has no
 * row for gets an empty one. The list changes only through widgetDiffer.
 */
class HomeWidgetAdapter(
    private val searchCardListener: TrainSearchCard.SearchCardListener,
    private val childFragmentManager: FragmentManager,
    private val homeFragment: Fragment,
    private val callbacks: HomeFragmentV2.HomeCallbacks,
    private val activity: Activity,
    private val activityProvider: HomeAdViewHolder.ActivityProvider,
    private val lifecycleOwner: LifecycleOwner,
    private val showFcs: Boolean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Submitted lists are diffed off the main thread. A widget counts as the same item only when
     * both id and type match, so a widget whose type changes under the same id is removed and
     * inserted rather than rebound. A matching item is rebound only when equals finds a
     * difference.
     */
    val widgetDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Widget>() {
        override fun areItemsTheSame(oldItem: Widget, newItem: Widget): Boolean =
            oldItem.id == newItem.id && oldItem.widget_type.type == newItem.widget_type.type

        override fun areContentsTheSame(oldItem: Widget, newItem: Widget): Boolean = oldItem == newItem
    })

    /**
     * The sponsored ads of the ad-data answer (the view model's valtaVioLiveData): the icon ads feed the
     * "sponsored_ads" row and the banner ads the "banner" row, unless the widget's config carries its own ads_data.
     * Set by the home when the answer comes; the rows are bound again.
     */
    var sponsoredAds: ValtaVioModelGeneric? = null
        set(value) {
            // Only rows whose type is "sponsored_ads" or "banner" are notified, by their position
            // in the current list. Each is rebound through onBindViewHolder, which reads this
            // value again.
            field = value
            widgetDiffer.currentList.forEachIndexed { i, widget ->
                if (widget.widget_type.type == "sponsored_ads" || widget.widget_type.type == "banner") notifyItemChanged(i)
            }
        }

    // The sponsored icon row's own flag: while set, only its first four ads show (it flips with the row's expand icon).
    private var sponsoredAdsTrimmed = true

    /**
     * Lazy, so the tracker is built the first time an ad row is created. When the host fragment is
     * not a HomeFragmentV2, it is a lambda that ignores its three arguments.
     */
    private val adViewTracker: (String?, Int?, ValtaVioModel?) -> Unit by lazy {
        (homeFragment as? HomeFragmentV2)?.let { ValtaVioTracker(it) } ?: { _, _, _ -> }
    }

    /** A row that shows nothing. */
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** Holds the news widget fragment, added once into the row's container. */
    class NewsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = widgetDiffer.currentList.size

    /**
     * An unknown type gives indexOf -1, so all such widgets share view type -1. For example,
     * "quiz" maps to -1, getOrNull(-1) returns null in onCreateViewHolder, and the row becomes an
     * EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        widgetTypes.indexOf(widgetDiffer.currentList[position].widget_type.type)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val startActivity = callbacks.startActivityCallback
        // The index is turned back into its type string. A string added to widgetTypes needs its
        // own branch here, or its row falls to the else branch. The search card gets FCS only when
        // showFcs is true; null and false both leave it off.
        return when (widgetTypes.getOrNull(viewType)) {
            "search" -> SearchViewHolder(
                inflater.inflate(R.layout.home_widget_search, parent, false),
                activity,
                searchCardListener,
                childFragmentManager,
                homeFragment,
                showFcs == true
            )
            "primary_options" -> PrimaryOptionsSection(inflater.inflate(R.layout.home_widget_primary_options, parent, false), activity)
            "train_information_services" -> ServicesViewHolder(
                inflater.inflate(R.layout.home_widget_train_information_services, parent, false), activity, startActivity
            )
            "more_services" -> MoreServicesViewHolder(
                inflater.inflate(R.layout.home_widget_more_services, parent, false), activity, startActivity
            )
            "blog" -> HomeBlogsSection(inflater.inflate(R.layout.home_widget_blog, parent, false), activity, startActivity)
            "why_braneren" -> WhyBranerenMainViewHolder(
                inflater.inflate(R.layout.home_widget_why_braneren, parent, false), lifecycleOwner.lifecycleScope, activity
            )
            "ad" -> HomeAdViewHolder(inflater.inflate(R.layout.home_widget_ad, parent, false), activityProvider, null)
            "news" -> NewsViewHolder(inflater.inflate(R.layout.home_widget_news, parent, false))
            "recent_searches" -> ContinueYourBookingMainVH(
                inflater.inflate(R.layout.continue_ur_booking_parent_container, parent, false),
                activity,
                callbacks.cybActionCallback
            )
            "offers" -> HomeOffersViewHolder(
                inflater.inflate(R.layout.home_widget_offers, parent, false), lifecycleOwner, callbacks.offerDeepLinkCallback
            )
            "sponsored_ads" -> ValtaVioParentViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.sponsored_ad_layout, parent, false),
                activity, lifecycleOwner, ValtaVioKt.pageName(AdPlacement.HOME_PAGE), { sponsoredAdsTrimmed = it }, adViewTracker
            )
            "banner" -> BannerAdParentViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.sponsored_banner_ad_layout, parent, false),
                activity, lifecycleOwner, ValtaVioKt.pageName(AdPlacement.HOME_PAGE), adViewTracker
            )
            else -> EmptyViewHolder(inflater.inflate(R.layout.home_widget_empty, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val widget = widgetDiffer.currentList[position]
        // Holders not matched below, such as the empty and news rows, get no data. The recent
        // searches row gets only the CYBMainModel elements of session_data, or null when
        // session_data is not a list. The why-Braneren row gets an empty list when config.data is
        // null.
        when (holder) {
            is SearchViewHolder -> {
                holder.setUpOfferStrip()
                // The offer strip and FCS data are set on every bind. The FCS data is null when
                // the host is not a HomeFragmentV2.
                holder.setUpFcs((homeFragment as? HomeFragmentV2)?.getFcsHomePageData())
            }
            is HomeBlogsSection -> {
                val blogs = widget.session_data as? ArrayList<*>
                // session_data is untyped, so the list is passed on only when every element is a
                // BlogListObject, which also makes the unchecked cast hold. An empty list passes,
                // because all is true over no elements. Any other value leaves the row as it was.
                if (blogs != null && blogs.all { it is BlogListObject }) {
                    @Suppress("UNCHECKED_CAST")
                    holder.showBlogs(blogs as ArrayList<BlogListObject>)
                }
            }
            is MoreServicesViewHolder -> holder.loadServices()
            is HomeOffersViewHolder -> {
                // The offers the view model keeps in the widget; until it has them, they are fetched (as after a sign-in).
                val showOffers: (HomePageOfferModel?) -> Unit = { offerModel ->
                    val offers = offerModel?.data
                    if (offers != null) {
                        holder.showContent()
                        holder.setOffers(offers)
                    } else {
                        holder.hideWidget()
                    }
                }
                // Kept offers fill the row at once. Otherwise the fetch receives showOffers as its
                // callback, and a null model or null data hides the row.
                val kept = widget.session_data as? HomePageOfferModel
                if (kept != null) showOffers(kept) else (homeFragment as? HomeFragmentV2)?.fetchOffers(true, 0L, showOffers)
            }
            is ValtaVioParentViewHolder -> {
                // A widget's own ads_data takes precedence over the shared answer. With no ads,
                // the row is collapsed only once the answer has come. While sponsoredAds is null
                // the row is left alone, so a later answer can still fill it through the setter.
                val ads = widget.config.ads_data ?: sponsoredAds?.iconAdData
                if (!ads.isNullOrEmpty()) {
                    holder.bindHeading(position, widget.config.ads_title, LanguageHelper.getSavedLanguage(), sponsoredAdsTrimmed)
                    holder.submitAds(ads)
                } else if (sponsoredAds != null) {
                    holder.collapseLayout()
                }
            }
            is BannerAdParentViewHolder -> {
                // Banners follow the same order: config ads first, then the answer's banner ads,
                // and an answer without banner ads hides the layout. toMutableList hands the
                // holder a new list rather than the config's own.
                val ads = widget.config.ads_data ?: sponsoredAds?.bannerAdData
                if (!ads.isNullOrEmpty()) {
                    holder.bind(position, widget.config.ads_title, LanguageHelper.getSavedLanguage())
                    holder.updateWidgetList(ads.toMutableList())
                } else if (sponsoredAds != null) {
                    holder.hideAdLayout()
                }
            }
            is ContinueYourBookingMainVH -> holder.setCybList((widget.session_data as? List<*>)?.filterIsInstance<CYBMainModel>())
            is WhyBranerenMainViewHolder -> holder.bindData(widget.config.data ?: emptyList())
            is HomeAdViewHolder -> {
                // bind and refreshAd run on every bind, so each rebind, such as one from
                // notifyItemChanged, calls refreshAd again.
                holder.bind(holder.itemView, activityProvider, widget)
                holder.refreshAd(widget)
            }
        }
    }

    /**
     * The news widget fragment goes into its row once the row is in the list: a row may be bound
     * ahead of scrolling (prefetch) while it is not attached, and a fragment's container must be
     * found in the home's views.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The tag lookup keeps a single fragment however often the row is attached again while
        // scrolling. commitNow adds it synchronously, so an attach right after this one already
        // finds the tag.
        if (holder is NewsViewHolder && childFragmentManager.findFragmentByTag(newsFragmentTag) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.homeNewsWidgetContainer, NewsHomeWidgetFragment(), newsFragmentTag)
                .commitNow()
        }
    }

    /**
     * The strings in widgetTypes must match those in onCreateViewHolder and in the sponsoredAds
     * setter. Reordering them only renumbers the view types, because both getItemViewType and
     * onCreateViewHolder read this same list.
     */
    companion object {
        private const val newsFragmentTag = "home_news_widget"

        /** The widget types this screen has a row for; the index is the view type. */
        private val widgetTypes = listOf(
            "search", "primary_options", "train_information_services", "more_services",
            "blog", "why_braneren", "ad", "news", "recent_searches", "offers",
            "sponsored_ads", "banner"
        )
    }
}

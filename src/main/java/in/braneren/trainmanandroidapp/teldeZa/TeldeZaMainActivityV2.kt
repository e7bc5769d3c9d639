/*
 * Hosts the main screen. A bottom navigation bar switches between home, trips, wallet and a
 * support sheet, and a "more" page opens a set of information sub-pages; each page is added once
 * as a fragment into one container and afterwards shown or hidden. Intents from creation or
 * onNewIntent pass through a remote-config deeplink, referral handling, notification and dynamic
 * links, and page-type extras, and most of them end in showPage. Launch runs startup work: a
 * sign-in prompt, remote config, daily tasks, PNR workers, a device info upload, an hourly refresh
 * and a deferred deeplink task. A view model feeds the wallet badge and profile image, and
 * lastAction records which page asked for sign-in so the sign-in result can resume it.
 */
package `in`.braneren.trainmanandroidapp.teldeZa

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ads.banner.AdCache
import app.install.StatusCallback as InstallStateListener
import auth.TokenStore
import bookings.ui.MyBookingsV2Fragment
import com.facebook.login.LoginManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import de.hdodenhof.circleimageview.CircleImageView
import app.model.DeepLinkRouter
import app.ui2.setGone as hide
import app.ui2.setVisible as show
import homehost.HomeHostListener
import app.update.AppUpdateHelper
import app.info.FaqFragment
import app.info.HelplineNumbersFragment
import app.info.IrctcQnaFragment
import app.info.TorvirixTipsFragment
import app.info.TicketStatusFragment
import app.info.TrainTipsFragment
import app.info.TrendsAnalysisFragment
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appOpen.AppOpenManager
import `in`.braneren.trainmanandroidapp.home.ui.HomeFragment
import `in`.braneren.trainmanandroidapp.home.ui.HomeFragmentV2
import `in`.braneren.trainmanandroidapp.home.utils.HomeStartupTasks
import `in`.braneren.trainmanandroidapp.homePage.StationSearchModalActivity
import `in`.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.zalteBex.backgroundSearch.PnrWorkerScheduler
import `in`.braneren.trainmanandroidapp.branerenUserLogin.signin.BranerenSigninSignupFullscreenActivity
import `in`.braneren.trainmanandroidapp.branerenUserLogin.userProfile.BranerenUserProfileActivity
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.teldeza.ui.AppBarTabsController
import app.teldeza.ui.ProfileImageLoader
import app.teldeza.ui.StatusScreen
import app.teldeza.ui.ToStationDeepLinkHandler
import app.teldeza.ui.WalletBalanceView
import language.LanguageDialog
import app.locale.ActivityLocaleHelper
import app.more.MoreFragment
import morehost.MoreHostListener
import morepages.MorePageFragment
import com.google.gson.JsonObject
import app.dialog.WelcomeOfferPopup
import signin.ProfileUpdatePrefs
import referral.ReferralLinkHandler
import app.prisano.JourneyPrefs
import app.signin.ui.SignUpSignInBottomSheet
import splash.media.SplashMediaManager
import helpsupport.SupportBottomSheet
import utils.AppLaunchUtils
import utils.AppPreferences
import app.support.InterstitialAdManager
import app.support.LanguageHelper
import app.support.RemoteConfigStore
import app.support.SessionManager
import app.support.ToastHelper
import app.support.UserProfilePrefs
import teldeza.viewmodel.TeldeZaViewModel
import app.wallet.ui.WalletDetailsFragmentV2

/**
 * Implements the language dialog, sign-in sheet, home host, more host, back stack and install
 * state listener interfaces, so those components call back into this activity rather than holding
 * their own navigation logic.
 */
class TeldeZaMainActivityV2 : AppCompatActivity(), LanguageDialog.LanguageSelectionListener,
    SignUpSignInBottomSheet.SignInSignUpListener, HomeHostListener, MoreHostListener,
    FragmentManager.OnBackStackChangedListener, InstallStateListener {

    /**
     * The bottom-navigation item that last opened a page. The support item never updates it, so
     * dismissing the support sheet can restore the previous tab. It starts at 0, and no menu item
     * matches that id, so restoring from 0 leaves the selection unchanged.
     */
    private var activeMenuItemId: Int = 0

    /**
     * Created by startPeriodicRefresh. Its pending callbacks are removed on destroy and when back
     * navigation reaches the exit step.
     */
    private var refreshHandler: Handler? = null

    /**
     * Stays null when remote config blocks ads, because loadInterstitialAd then never creates it;
     * callers therefore go through ?.
     */
    private var interstitialHelper: InterstitialAdManager? = null

    /**
     * Written only by the view model observers in observeViewModel: true while the journey live
     * data holds a non-null value.
     */
    private var hasActiveJourney: Boolean = false
    private var hasPendingBookings: Boolean = false

    /**
     * Kept so that showLanguageBottomSheet does not stack a second sheet while one is added. It is
     * cleared when a selection succeeds.
     */
    private var languageBottomSheet: LanguageDialog? = null
    /**
     * Reference to the sheet currently shown by showSigninBottomSheet or showLoginBottomSheet. It
     * is nulled after the sign-in flow finishes and on destroy.
     */
    private var signinBottomSheet: SignUpSignInBottomSheet? = null

    /**
     * Must be injected before onCreate reaches the ViewModelProvider call; reading it earlier
     * throws because the property is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays null until onCreate, so every use goes through ?. and is skipped if it is still
     * absent.
     */
    private var homeViewModel: TeldeZaViewModel? = null

    /**
     * Two-press exit flag. The first back press at the root sets it and shows a toast, and the
     * second finishes the task. onResume clears it, so leaving and returning needs two presses
     * again.
     */
    private var exitPending: Boolean = false

    /**
     * These lazy view lookups run on first access, so they must not be read before setContentView
     * in onCreate. Each is nullable and yields null if the layout lacks the id.
     */
    private val bottomNavigationView: BottomNavigationView? by lazy { findViewById<BottomNavigationView>(R.id.mBottomNavigationView) }
    private val moreOptionViews: View? by lazy { findViewById<View>(R.id.moreOption) }
    private val irctcProfileView: CircleImageView? by lazy { findViewById<CircleImageView>(R.id.iv_irctc_id) }
    private val defaultActionBarView: View? by lazy { findViewById<View>(R.id.layout_profile_appbar_v2) }
    private val moreTabActionBarView: View? by lazy { findViewById<View>(R.id.app_bar_more_fragment) }
    /**
     * Searched inside the more-tab app bar rather than the whole window. Tapping it calls
     * changeFragmentState(true), which leads back to the home tab.
     */
    private val moreTabActionBarHeader: View? by lazy { moreTabActionBarView?.findViewById<View>(2131363455) }
    private val moreTabSubLayoutAppBarView: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.appBarNavigationOptionsRV) }
    private val changeLanguageView: ImageView? by lazy { findViewById<ImageView>(R.id.changeLanguageHomePage) }

    /**
     * Bound to this activity's lifecycle. Permission and GPS results from onActivityResult and
     * onRequestPermissionsResult are routed to it.
     */
    private val permissionManager: StatusScreen? by lazy { StatusScreen(this, this.lifecycle) }

    /**
     * The same manager as supportFragmentManager; the two names are used interchangeably in this
     * class.
     */
    private val homeFragmentManager: FragmentManager by lazy { this.supportFragmentManager }

    /**
     * Holds the navigation bar and the activity only through weak references. observeViewModel
     * feeds it balance updates, and onResume removes its view when the user is logged out.
     */
    private val walletBadgeHelper: WalletBalanceView? by lazy {
        WalletBalanceView(
            WeakReference<BottomNavigationView>(bottomNavigationView),
            WeakReference(this)
        )
    }

    /**
     * Receives the profile image URL from the view model observer, or null on logout, and draws it
     * into the profile circle view.
     */
    private val profileImageHelper: ProfileImageLoader? by lazy {
        ProfileImageLoader(
            WeakReference(irctcProfileView),
            WeakReference(this)
        )
    }

    /**
     * Fills the more-tab app bar's recycler view. It is started once from onCreate through
     * setupAppBarOptions.
     */
    private val appBarOptionsHelper: AppBarTabsController? by lazy {
        AppBarTabsController(
            WeakReference<RecyclerView>(moreTabSubLayoutAppBarView),
            WeakReference(this)
        )
    }

    /**
     * Runs three seconds after loadHomeData, through scheduleDeferredTask, with a weak reference
     * to this activity.
     */
    private val deferredStartupTask: ToStationDeepLinkHandler? by lazy {
        ToStationDeepLinkHandler()
    }

    /**
     * The page the user last tried to open. It starts at HOME_FRAGMENT and is set by the profile
     * icon, more, bookings and wallet handlers. After a HOME_LANDING_ACTIVITY_FOR_RESULT result it
     * decides which page to resume once sign-in has succeeded.
     */
    private var lastAction: Int = HOME_FRAGMENT

    /**
     * Created on first use and reused, so every support request shows the same helper's dialog.
     */
    private val dialogHelper: SupportBottomSheet by lazy {
        SupportBottomSheet(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is applied before super.onCreate and setContentView, so layout inflation and
        // string lookups happen after it.
        ActivityLocaleHelper.applyLocale(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_landing_main_v2)
        setTransparentStatusBar()

        // The view model is obtained before observeViewModel and handleNewIntent, because both,
        // and the showPage calls they can trigger, read homeViewModel.
        homeViewModel = ViewModelProvider(this, viewModelFactory).get(TeldeZaViewModel::class.java)

        // Pops any restored back-stack entry. popBackStack is asynchronous and removes only the
        // top entry.
        popBackStackIfAny()
        // The navigation listener must be installed before handleNewIntent. That method sets the
        // selected item to home, and the listener turns that into showHomeTab, which first adds
        // the home fragment.
        setupBottomNav()
        setupAppBarOptions()
        observeViewModel()
        setupClickListeners()
        handleNewIntent(getIntent())
        handleLaunch()
        BranerenUtils.logEventWithContext("IN_APP_MESSAGING_DIALOG", this)
        initAdsAndInterstitial()
        startCacheClearing()
    }

    override fun onDestroy() {
        this.signinBottomSheet = null
        refreshHandler?.removeCallbacksAndMessages(null)
        AppOpenManager.currentAppCompatActivity = null
        popBackStackIfAny()
        // Resets the journey selection to the "-1" marker and empties the banner ad cache when the
        // activity goes away.
        JourneyPrefs.setSelectedPnrNumber("-1")
        AdCache.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Unregisters the listener under the same remote-config gate that onResume uses to
        // register it.
        if (RemoteConfigStore.canExecuteInAppUpdate()) {
            AppUpdateHelper.INSTANCE.unregisterListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Any exception from registering or from the update check is swallowed, so the rest of
            // onResume still runs.
            if (RemoteConfigStore.canExecuteInAppUpdate()) {
                AppUpdateHelper.INSTANCE.registerListener(this)
                AppUpdateHelper.INSTANCE.checkForUpdate(this)
            }
        } catch (e: Exception) {
        }

        exitPending = false
        applyThemeLogo()

        // A logged-out user loses the avatar, the wallet badge and any added bookings and wallet
        // fragments. The next tap on those tabs therefore rebuilds them, and the login check runs
        // again.
        if (!SessionManager.isLoggedIn()) {
            profileImageHelper?.setImageUrl(null)
            removeBookingsAndWalletFragments()
            walletBadgeHelper?.removeWalletView()
        } else {
            refreshUserData()
        }

        // When a recreate is pending, the language-changed flag is cleared, and the activity
        // relaunches its own intent with CLEAR_TOP and a has_recreated extra.
        if (AppPreferences.isRecreateRequired()) {
            LanguageHelper.saveLanguageChanged(false)
            val restartIntent = getIntent()
            restartIntent.putExtra(START_PAGE_RECREATION, true)
            restartIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(restartIntent)
        }

        // Widgets refresh on every resume, after any login-dependent state has been updated above.
        refreshHomeFragment()
    }

    override fun onPause() {
        super.onPause()
        pauseHomeFragment()
        AppPreferences.onAppPaused()
    }

    /**
     * Back handling runs in order, and each step returns after acting. A more sub-page on top is
     * popped; an open home search is collapsed; a hidden home fragment or a non-home tab switches
     * to home. Otherwise a back-stack entry is popped, and when nothing remains the two-press exit
     * runs. Example: on the wallet tab the first press selects home, the next shows the exit
     * toast, and a third finishes.
     */
    override fun onBackPressed() {
        if (changeFragmentState()) return

        if (isHomeSearchOpen()) {
            pauseHomeFragment()
            return
        }

        val homeFragment = supportFragmentManager.findFragmentByTag(HomeFragmentV2::class.java.name)
        // The home fragment can exist but be hidden, for example after showFragment revealed the
        // more page. Selecting home through the navigation bar shows it again through showHomeTab.
        if (homeFragment != null && !homeFragment.isVisible) {
            bottomNavigationView?.selectedItemId = R.id.home
            showDefaultActionBar()
            return
        }

        if (bottomNavigationView?.selectedItemId != R.id.home) {
            bottomNavigationView?.selectedItemId = R.id.home
            showDefaultActionBar()
            return
        }

        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            return
        }

        // The hourly refresh is cancelled as soon as this exit step is reached, even on the first
        // press that only shows the toast.
        refreshHandler?.removeCallbacksAndMessages(null)
        if (!exitPending) {
            exitPending = true
            Toast.makeText(Braneren.getAppContext(), getString(R.string.exit_app_msg), Toast.LENGTH_LONG).show()
            return
        }
        // finishAffinity closes every activity in this task, not just this one.
        this.finishAffinity()
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleNewIntent(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes 21 and 24 both re-run the permission check when the result is RESULT_OK,
        // with the argument true for 21 and false for 24.
        if (requestCode == 21) {
            if (resultCode == RESULT_OK) {
                permissionManager?.checkPermission(true)
            }
        } else if (requestCode == 24) {
            if (resultCode == RESULT_OK) {
                permissionManager?.checkPermission(false)
            }
        } else if (requestCode == HomeFragment.REQUEST_CODE_STATION_SEARCH && data != null && data.extras != null) {
            // A station-search result is forwarded only if it carries the selected-station key and
            // the home fragment is currently added.
            if (data.extras?.keySet()?.contains(StationSearchModalActivity.selectedStationKey) == true) {
                val fragment = supportFragmentManager.findFragmentByTag(HomeFragmentV2::class.java.name)
                if (fragment is HomeFragmentV2) {
                    fragment.forwardSearchResult(data)
                }
            }
        } else if (requestCode == HOME_LANDING_ACTIVITY_FOR_RESULT) {
            // A HOME_LANDING_ACTIVITY_FOR_RESULT result first refreshes the profile image and
            // logout state through handleLogout; the second check below then resumes lastAction.
            handleLogout()
        }

        // This check is separate from the chain above, so it runs for code 17 whatever the branch
        // above did. A recent search returned in the extras is replayed on the home fragment.
        if (requestCode == BOOKING_FULLSCREEN_ACTIVITY) {
            val fragment = supportFragmentManager.findFragmentByTag(HomeFragmentV2::class.java.name)
            if (fragment is HomeFragmentV2 && data != null) {
                val key = HomeFragment.TRAIN_SEARCH_QUERY_KEY
                if (data.hasExtra(key)) {
                    val query = data.getParcelableExtra<TrainRecentSearchIrctcQuery>(key)
                    if (query != null) {
                        fragment.forwardRecentSearch(query)
                    }
                }
            }
            // Shows the interstitial now and starts loading the next one for a later return.
            InterstitialAdManager.showAd(this)
            interstitialHelper?.loadAd(this)
        }

        // Resumes the page that asked for sign-in. Example: if lastAction is WALLET_FRAGMENT and
        // the user is now logged in, showWallet runs. If the user is still logged out, home is
        // selected instead, and only the bookings case shows a toast.
        if (requestCode == HOME_LANDING_ACTIVITY_FOR_RESULT) {
            if (SessionManager.isLoggedIn()) {
                when (lastAction) {
                    BOOKINGS_FRAGMENT -> showMyBookings()
                    WALLET_FRAGMENT -> showWallet()
                    PROFILE_PAGE -> startActivity(Intent(this, BranerenUserProfileActivity::class.java))
                }
            } else {
                if (lastAction == BOOKINGS_FRAGMENT) {
                    ToastHelper.showToastOnClick("You cannot see your bookings without signing in", null)
                }
                bottomNavigationView?.selectedItemId = R.id.home
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            // Request 1 starts listening with true and request 2 with false. Both act only when
            // the first grant result is not -1, the value Android uses for a denied permission.
            if (requestCode == 1) {
                if (grantResults.isNotEmpty() && grantResults[0] != -1) {
                    permissionManager?.startListening(true)
                    permissionManager?.isAvlApiServerScraping()
                }
            } else if (requestCode == 2) {
                if (grantResults.isNotEmpty() && grantResults[0] != -1) {
                    permissionManager?.startListening(false)
                    permissionManager?.isAvlApiServerScraping()
                }
            }
        }
    }

    /**
     * Closes the sheet and then passes the sheet's sign-in request code, RESULT_OK and an empty
     * intent through onActivityResult, so the result handling above runs as if an activity had
     * returned. After that it can show the welcome prompt and refreshes user data and home
     * widgets.
     */
    override fun finishSigninSignupBottomSheet(shouldRedirectToProfile: Boolean) {
        signinBottomSheet?.dismiss()
        signinBottomSheet = null
        this.onActivityResult(SignUpSignInBottomSheet.signInRequestCode, RESULT_OK, Intent())
        if (shouldRedirectToProfile) showOnboardingPrompt()
        this.refreshUserData()
        this.refreshHomeFragment()
    }

    fun setupBottomNav() {
        // Returning true marks the tapped item as selected. The support item opens a sheet without
        // changing activeMenuItemId, and the sheet's dismiss listener then restores the earlier
        // item.
        bottomNavigationView?.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.home -> {
                    activeMenuItemId = item.itemId
                    showHomeTab()
                }
                R.id.my_trips -> {
                    activeMenuItemId = item.itemId
                    showMyBookings()
                }
                R.id.support -> showSupportDialog()
                R.id.wallet -> {
                    activeMenuItemId = item.itemId
                    showWallet()
                }
            }
            true
        }
    }

    fun setupAppBarOptions() {
        appBarOptionsHelper?.showTabs()
    }

    fun setupClickListeners() {
        moreOptionViews?.setOnClickListener {
            showMoreActionBar()
            showMorePage()
        }
        // lastAction is set before the token check, so that after sign-in onActivityResult can
        // open the profile page.
        irctcProfileView?.setOnClickListener {
            lastAction = PROFILE_PAGE
            BranerenUtils.logEventWithContext("HOME_PROFILE_ICON_CLICKED", this)
            if (TokenStore.getToken() != null) {
                startActivity(Intent(this, BranerenUserProfileActivity::class.java))
            } else {
                showLoginBottomSheet("profile_icon_home")
            }
        }
        // The header click resets the view to the home tab, unless a more sub-page is on top; in
        // that case it returns to the more page.
        moreTabActionBarHeader?.setOnClickListener { changeFragmentState(true) }
        changeLanguageView?.setOnClickListener { showLanguageBottomSheet() }
    }

    /**
     * Observers are tied to this activity's lifecycle through observe(this). getProfileImage is
     * triggered after they are attached, so its result reaches the profileName observer.
     */
    fun observeViewModel() {
        val vm = homeViewModel
        if (vm != null) {
            // A balance is applied only when the navigation bar exists. It is converted to Float
            // for both the badge and the stored cash balance, and a null value is ignored.
            vm.walletBalance().observe(this) { amount ->
                if (bottomNavigationView != null) {
                    amount?.let { walletBadgeHelper?.updateBalance(it.toFloat()) }
                    amount?.let { UserProfilePrefs.setCashBalance(it.toFloat()) }
                }
            }
            vm.profileName.observe(this) { imageUrl ->
                if (imageUrl != null) {
                    profileImageHelper?.setImageUrl(imageUrl)
                }
            }
            vm.pendingBookingsStatus().observe(this) { hasBookings ->
                hasPendingBookings = hasBookings
            }
            vm.prisaNoLiveData.observe(this) { data: PrisaNoData? ->
                hasActiveJourney = data != null
            }
        }
        homeViewModel?.getProfileImage()
    }

    fun handleNewIntent(intent: Intent?) {
        // The remote-config deeplink is routed on every handleNewIntent call while it is
        // non-empty, before anything in the intent itself is handled.
        val singularDeeplink = RemoteConfigStore.getSingularDeeplink()
        if (!singularDeeplink.isNullOrEmpty()) {
            handleSingularDeeplink(singularDeeplink)
        }
        // Reads the intent parameter, falling back to the activity's current intent.
        ReferralLinkHandler.instance.handleIntent(intent ?: getIntent())

        // Handling order matters. A page-type extra shows that page and returns early, which skips
        // selecting home and the toast and focus steps. An EVENT_DEEPLINK with a page type also
        // returns early, while other deeplinks start an activity and fall through. A login state
        // of 101 opens the sign-in sheet and returns.
        if (intent != null && intent.extras != null) {
            if (intent.extras?.containsKey("show_ad") == true) {
                if (intent.extras!!.getBoolean("show_ad")) {
                    InterstitialAdManager.showAd(this)
                }
            }

            handleNotificationIntent(intent)
            // The page type is read with getInt, so an extra stored under this key with another
            // type yields 0. showPage then treats 0 as an unknown value and adds the home
            // fragment.
            if (intent.extras?.containsKey("INTENT_KEY_PAGE_TYPE_FLAG") == true) {
                val pageType = intent.extras?.getInt("INTENT_KEY_PAGE_TYPE_FLAG")
                if (pageType != null) {
                    this.showPage(pageType)
                }
                return
            }
            if (intent.hasExtra("EVENT_DEEPLINK")) {
                val pageDeeplinkIntent = DeepLinkRouter.buildIntentForUrl(intent.getStringExtra("EVENT_DEEPLINK"), this)
                if (pageDeeplinkIntent != null) {
                    if (pageDeeplinkIntent.extras != null && pageDeeplinkIntent.extras!!.containsKey(
                            "INTENT_KEY_PAGE_TYPE_FLAG"
                        )
                    ) {
                        this.showPage(pageDeeplinkIntent.extras!!.getInt("INTENT_KEY_PAGE_TYPE_FLAG", HOME_FRAGMENT))
                        return
                    }
                    this.startActivity(pageDeeplinkIntent)
                }
            }
            if (intent.hasExtra(BranerenSigninSignupFullscreenActivity.userLoginStateKey) &&
                intent.getIntExtra(BranerenSigninSignupFullscreenActivity.userLoginStateKey, -1) == 101
            ) {
                showLoginBottomSheet(null)
                return
            }
            if (intent.hasExtra("NEW_USER_FROM_ONBOARDIND")) {
                // The onboarding extra is removed before the prompt is shown, so handling the same
                // intent again does not show it twice.
                intent.removeExtra("NEW_USER_FROM_ONBOARDIND")
                showOnboardingPrompt()
            }
        } else if (intent != null) {
            handleNotificationIntent(intent)
        }

        // Selecting home fires the navigation listener, which shows or creates the home fragment.
        // Every path that does not return early reaches this line.
        bottomNavigationView?.selectedItemId = R.id.home

        if (intent != null && intent.extras != null) {
            if (intent.extras?.containsKey("INTENT_KEY_TOAST_MESSAGE") == true) {
                ToastHelper.showToastOnClick(intent.extras?.getString("INTENT_KEY_TOAST_MESSAGE"), null)
            }
        }
        try {
            // Failures while focusing a widget are swallowed, so intent handling cannot crash the
            // activity here.
            handleIntentFocus(intent)
        } catch (ex: Exception) {
        }
    }

    fun handleIntentFocus(intent: Intent?) {
        // The focus extra is passed as a station value to the home fragment's from-station
        // handler. A fragment of another type causes a cast exception, which is swallowed.
        if (intent?.extras?.keySet()?.contains("INTENT_KEY_FOCUS_WHICH_WIDGET") == true) {
            val extra = intent.extras?.getString("INTENT_KEY_FOCUS_WHICH_WIDGET")
            val fragment = findFragmentByName(HOME_PAGE2_TAG)
            if (fragment != null && extra != null) {
                try {
                    (fragment as HomeFragmentV2).onFromStationClicked(extra)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * With rate_us set, the rating dialog is shown. Otherwise a dynamic-link lookup starts, and
     * its listeners run later on the main thread, after handleNewIntent has already selected home.
     * A page shown from the failure listener therefore lands on top of the home tab.
     */
    fun handleNotificationIntent(intent: Intent?) {
        if (intent != null) {
            if (intent.getBooleanExtra("rate_us", false)) {
                showRateUsFromNotification()
            } else {
                com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                    .addOnSuccessListener { linkData ->
                        if (linkData != null) {
                            val pageIntent = DeepLinkRouter.resolveFromIntent(intent, this)
                            if (pageIntent != null) {
                                startActivity(pageIntent)
                            }
                        }
                    }
                    .addOnFailureListener {
                        // On failure the same intent is resolved directly. A page-type extra is
                        // shown in place, and any other resolved intent is started.
                        val pageIntent = DeepLinkRouter.resolveFromIntent(intent, this)
                        if (pageIntent != null) {
                            if (pageIntent.extras != null &&
                                pageIntent.extras?.containsKey("INTENT_KEY_PAGE_TYPE_FLAG") == true
                            ) {
                                val pageType = pageIntent.extras?.getInt("INTENT_KEY_PAGE_TYPE_FLAG", HOME_FRAGMENT)
                                if (pageType != null) {
                                    showPage(pageType)
                                }
                                return@addOnFailureListener
                            }
                            startActivity(pageIntent)
                        }
                    }
            }
        }
    }

    /**
     * When the routed intent has a page type it is shown in place; otherwise the intent is
     * started.
     */
    fun handleSingularDeeplink(deeplink: String) {
        val pageIntent = DeepLinkRouter.buildIntentForUrl(deeplink, this)
        if (pageIntent != null) {
            if (pageIntent.extras != null) {
                if (pageIntent.extras?.containsKey("INTENT_KEY_PAGE_TYPE_FLAG") == true) {
                    val pageType = pageIntent.extras?.getInt("INTENT_KEY_PAGE_TYPE_FLAG", HOME_FRAGMENT)
                    if (pageType != null) {
                        showPage(pageType)
                    }
                    return
                }
            }
            startActivity(pageIntent)
        }
    }

    /**
     * Acts only when the home fragment is added; any exception from the dialog is swallowed.
     */
    fun showRateUsFromNotification() {
        try {
            val fragment = supportFragmentManager.findFragmentByTag(HomeFragmentV2::class.java.name)
            if (fragment is HomeFragmentV2) {
                fragment.showRatingDialog()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The first-app-launch extra delays default handling by 1.5 seconds in lifecycleScope, which
     * cancels the delay if the activity is destroyed first. A false value or a missing extra runs
     * the default handling at once.
     */
    fun handleLaunch() {
        val launchIntent = getIntent()
        if (launchIntent != null && launchIntent.extras != null &&
            launchIntent.extras!!.containsKey(LAUNCH_FIRST_APP_LAUNCH)
        ) {
            if (launchIntent.extras?.getBoolean(LAUNCH_FIRST_APP_LAUNCH, false) == true) {
                lifecycleScope.launch {
                    delay(1500L)
                    handleLaunchDefault()
                }
            } else {
                handleLaunchDefault()
            }
        } else {
            handleLaunchDefault()
        }
    }

    /**
     * This checks a different key, LAUNCH_FIRST_LAUNCH. Only when it is true does a launch go
     * through loadHomeData, which adds the sign-in prompt, background tasks, the hourly refresh
     * and the deferred task. Otherwise only the launch is recorded and onLaunchCompleted is
     * called.
     */
    private fun handleLaunchDefault() {
        BranerenUtils.logEventWithContext("HOME_PAGE_VIEW", this)
        if (getIntent() != null && getIntent().extras != null) {
            val extras = getIntent().extras
            if (extras != null && extras.getBoolean(LAUNCH_FIRST_LAUNCH, false)) {
                // If the saved language is empty, en_US is stored and the view model is told this
                // is a fresh launch before home data loads.
                if (LanguageHelper.getSavedLanguage().length == 0) {
                    LanguageHelper.saveSelectedLanguage("en_US")
                    homeViewModel?.setFreshLaunch(true)
                }
                loadHomeData()
                if (BranerenUtils.isNetworkConnected(this)) {
                    try {
                        homeViewModel?.fetchFirstLaunchData()
                    } catch (e: Exception) {
                    }
                }
                // Returns here because loadHomeData already records the launch and calls
                // onLaunchCompleted.
                return
            }
        }
        AppLaunchUtils.recordLaunch(this)
        homeViewModel?.onLaunchCompleted()
    }

    /**
     * Also reached from onLanguageSelectionFailed and from a language selection made without a
     * button click, so it can run more than once per activity.
     */
    fun loadHomeData() {
        if (!SessionManager.isLoggedIn()) {
            try {
                showSigninBottomSheet()
            } catch (e: IllegalArgumentException) {
            }
        }

        val vm = homeViewModel
        if (vm != null) {
            val startupTasks = HomeStartupTasks(lifecycleScope, WeakReference(this), vm)
            try {
                // The remote-config fetch and update check run only when online. Daily tasks,
                // worker scheduling, user sync and the device info upload run regardless. The
                // whole block sits in one try, so the first Throwable skips every later step. The
                // outer try only covers starting the coroutine.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        if (BranerenUtils.isNetworkConnected(this@TeldeZaMainActivityV2)) {
                            homeViewModel?.fetchRemoteConfig("available_updates")
                            startupTasks.checkForUpdates()
                        }
                        startupTasks.runDailyTasks()
                        // The saved-PNR background checks follow the windows of the remote config.
                        PnrWorkerScheduler(applicationContext).updateWorkers()
                        startupTasks.syncUserData()
                        startupTasks.sendDeviceInfo(DeviceInfoProvider().getRequiredInfo())
                    } catch (ignored: Throwable) {
                    }
                }
            } catch (ignored: Throwable) {
            }
        }
        // These steps run right away on the calling thread, without waiting for the IO work above.
        scheduleDeferredTask()
        startPeriodicRefresh()
        AppLaunchUtils.recordLaunch(this)
        homeViewModel?.onLaunchCompleted()
    }

    fun showSigninBottomSheet() {
        // The sheet is shown when the prompt is both enabled and due, or when a profile update is
        // pending. Example: enabled but not due with an update pending shows it with codeT;
        // enabled, due and no update pending shows it with the default state; enabled, due and
        // nothing pending otherwise returns.
        if (!(homeViewModel?.isSigninPromptEnabled() == true && homeViewModel?.isSigninPromptDue() == true)) {
            if (!ProfileUpdatePrefs.isProfileUpdatePending()) return
        }
        val bundle = Bundle()

        if (ProfileUpdatePrefs.isProfileUpdatePending()) {
            bundle.putInt(
                SignUpSignInBottomSheet.argUserLoginState,
                SignUpSignInBottomSheet.codeT
            )
        } else {
            bundle.putInt(
                SignUpSignInBottomSheet.argUserLoginState,
                SignUpSignInBottomSheet.defaultUserLoginState
            )
        }
        signinBottomSheet = SignUpSignInBottomSheet.newInstance()
        signinBottomSheet?.arguments = bundle

        if (signinBottomSheet?.isVisible == false) {
            if (signinBottomSheet?.isAdded == false) {
                try {
                    // show can throw IllegalStateException once the activity has saved its state.
                    // That exception is swallowed, and the fresh-launch flag is then left
                    // unchanged.
                    signinBottomSheet?.show(this.supportFragmentManager, null)
                    homeViewModel?.setFreshLaunch(false)
                } catch (ignored: IllegalStateException) {
                }
            }
        }
    }

    fun showLoginBottomSheet(origin: String?) {
        // Collapses any open home search first, so the sheet does not appear over an expanded
        // search.
        this.pauseHomeFragment()
        val bundle = Bundle()
        bundle.putInt(
            SignUpSignInBottomSheet.argUserLoginState,
            SignUpSignInBottomSheet.codeS
        )
        if (BranerenUtils.hasValue(origin)) {
            bundle.putString(
                SignUpSignInBottomSheet.argSource,
                "seat_avl"
            )
        }

        val currentSheet = signinBottomSheet
        // A new sheet is created only when there is none or the current one is not visible, so
        // repeated taps while it is showing do nothing.
        if (currentSheet == null || !currentSheet.isVisible) {
            signinBottomSheet = SignUpSignInBottomSheet.newInstance()
            signinBottomSheet?.arguments = bundle
            signinBottomSheet?.show(this.supportFragmentManager, null)
            this.overridePendingTransition(R.anim.model_view_activity_transition, R.anim.no_change_transition)
        }
    }

    fun showPage(pageType: Int) {
        // Every call first marks home as not visible; only the home and fallback branches set it
        // back to true.
        if (pageType != HOME_FRAGMENT) homeViewModel?.onLeftHomePage()

        homeViewModel?.setHomePageVisible(false)
        val fragment: Fragment?
        val pageTitle: String
        when (pageType) {
            MORE_FRAGMENT -> {
                fragment = MoreFragment.companion.newInstance(this, this)
                pageTitle = getPageTitle(R.string.more)
            }

            HOME_FRAGMENT -> {
                val homeFragment = HomeFragmentV2.newInstance()
                pageTitle = getPageTitle(R.string.app_name)
                homeViewModel?.setHomePageVisible(true)
                fragment = homeFragment
            }

            SUPPORT_PAGE -> {
                showSupportDialog()
                pageTitle = ""
                fragment = null
            }

            BOOKINGS_FRAGMENT -> {
                fragment = MyBookingsV2Fragment()
                pageTitle = getPageTitle(R.string.my_trips)
            }

            WALLET_FRAGMENT -> {
                fragment = WalletDetailsFragmentV2.newInstance("wallet_details_from_icon")
                pageTitle = getPageTitle(R.string.tm_cash)
            }

            IRCTC_QNA_FRAGMENT -> {
                fragment = IrctcQnaFragment()
                pageTitle = getPageTitle(R.string.irctc_qna)
            }

            TICKET_STATUS_FRAGMENT -> {
                fragment = TicketStatusFragment()
                pageTitle = getPageTitle(R.string.ticket_status)
            }

            TORVIRIX_TIPS_FRAGMENT -> {
                fragment = TorvirixTipsFragment()
                pageTitle = getPageTitle(R.string.torvirix_booking_tips)
            }

            TRAIN_TIPS_FRAGMENT -> {
                fragment = TrainTipsFragment()
                pageTitle = getPageTitle(R.string.train_tips)
            }

            TRENDS_ANALYSIS_FRAGMENT -> {
                fragment = TrendsAnalysisFragment()
                pageTitle = getPageTitle(R.string.trends_analysis)
            }

            HELPLINE_NUMBERS_FRAGMENT -> {
                fragment = HelplineNumbersFragment()
                pageTitle = getPageTitle(R.string.helpline_numbers)
            }

            FAQS_FRAGMENT -> {
                fragment = FaqFragment()
                pageTitle = getPageTitle(R.string.faqs)
            }

            else -> {
                homeViewModel?.setHomePageVisible(true)
                fragment = HomeFragmentV2.newInstance()
                pageTitle = getPageTitle(R.string.app_name)
            }
        }

        if (fragment != null) {
            try {
                // Fragments are added, not replaced, and tagged with their class name;
                // findFragmentByName and the TAG constants depend on that tag to find them later.
                // The more page and the info sub-pages get a back-stack entry, so back pops them.
                val className = fragment.javaClass.name
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.homeMainActivityMainFragmentLayout, fragment, className)
                // The three bottom-navigation roots are not added to the back stack
                if (className != HOME_PAGE2_TAG && className != BOOKINGS_FRAGMENT_TAG && className != WALLET_FRAGMENT_TAG) {
                    fragmentTransaction.addToBackStack(null)
                }
                fragmentTransaction.commit()
                // Exceptions from the transaction are swallowed; in that case the title is not set
                // either.
                supportActionBar?.setTitle(pageTitle)
            } catch (e: Exception) {
            }
        }

        // Only the more page and home change the app bars. Other pages leave them as they were,
        // and bookings and wallet hide them before calling here.
        if (pageType != MORE_FRAGMENT) {
            if (pageType == HOME_FRAGMENT) showDefaultActionBar()
        } else {
            showMoreActionBar()
        }
    }

    /**
     * Falls back to "Braneren" when the localized string cannot be read.
     */
    fun getPageTitle(id: Int): String {
        return try {
            LanguageHelper.getStringById(id)
        } catch (ex: Exception) {
            "Braneren"
        }
    }

    /**
     * Reuses an existing home fragment by hiding all others; showPage creates one only the first
     * time.
     */
    fun showHomeTab() {
        defaultActionBarView?.visibility = View.VISIBLE
        moreTabActionBarView?.visibility = View.GONE
        homeViewModel?.setHomePageVisible(true)
        val fragment = findFragmentByName(HOME_PAGE2_TAG)
        if (fragment != null) {
            showFragment(fragment)
        } else {
            showPage(HOME_FRAGMENT)
        }
    }

    fun showDefaultActionBar() {
        moreTabActionBarView?.hide()
        defaultActionBarView?.show()
    }

    fun showMoreActionBar() {
        defaultActionBarView?.hide()
        moreTabActionBarView?.show()
    }

    /**
     * Collapses the home search and records MORE_FRAGMENT, then reveals the existing more page or
     * creates it.
     */
    fun showMorePage() {
        pauseHomeFragment()
        homeViewModel?.setHomePageVisible(false)
        lastAction = MORE_FRAGMENT
        val fragment = findFragmentByName(MORE_FRAGMENT_TAG)
        if (fragment == null) {
            showPage(MORE_FRAGMENT)
        } else {
            showFragment(fragment)
        }
    }

    fun showMyBookings() {
        pauseHomeFragment()
        homeViewModel?.setHomePageVisible(false)
        lastAction = BOOKINGS_FRAGMENT
        // With no token the login sheet opens instead, and lastAction is already set, so a
        // successful sign-in resumes bookings from onActivityResult.
        if (TokenStore.getToken() == null) {
            showLoginBottomSheet("booking_home")
            return
        }
        val fragment = findFragmentByName(BOOKINGS_FRAGMENT_TAG)
        defaultActionBarView?.visibility = View.GONE
        moreTabActionBarView?.visibility = View.GONE
        if (fragment == null) {
            showPage(BOOKINGS_FRAGMENT)
        } else {
            showFragment(fragment)
        }
    }

    fun showWallet() {
        pauseHomeFragment()
        homeViewModel?.setHomePageVisible(false)
        lastAction = WALLET_FRAGMENT
        // Same flow as bookings: with no token the login sheet opens, and the wallet is resumed
        // after a successful sign-in.
        if (TokenStore.getToken() == null) {
            showLoginBottomSheet("tm_cash_home")
            return
        }
        val fragment = findFragmentByName(WALLET_FRAGMENT_TAG)
        defaultActionBarView?.visibility = View.GONE
        moreTabActionBarView?.visibility = View.GONE
        if (fragment == null) {
            showPage(WALLET_FRAGMENT)
        } else {
            showFragment(fragment)
        }
    }

    fun showFragment(fragment: Fragment) {
        // Tells the view model that home was left whenever the target is not the home fragment.
        if (fragment !is HomeFragmentV2) {
            homeViewModel?.onLeftHomePage()
        }

        dismissWalletSheet(fragment)

        // Hides every fragment the manager holds and then shows the target, all in one
        // asynchronous commit. Example: with home, more and wallet added, showing wallet hides
        // home and more.
        val fragmentTransaction = homeFragmentManager.beginTransaction()
        val size = homeFragmentManager.fragments.size
        for (i in 0 until size) {
            fragmentTransaction.hide(homeFragmentManager.fragments[i])
        }

        fragmentTransaction.show(fragment)
        fragmentTransaction.commit()
    }

    /**
     * When switching to the wallet it resets the wallet's bottom-sheet flag and schedules a
     * delayed refresh. When switching elsewhere it dismisses the wallet's balloon if a wallet
     * fragment exists. Cast or view model errors are swallowed.
     */
    fun dismissWalletSheet(fragment: Fragment) {
        try {
            if (fragment is WalletDetailsFragmentV2) {
                fragment.walletViewModel().setBottomSheetVisible(false)
                fragment.walletViewModel().refreshWithDelay()
            } else {
                val walletFragmentLocal = findFragmentByName(WALLET_FRAGMENT_TAG)
                if (walletFragmentLocal != null) {
                    (walletFragmentLocal as WalletDetailsFragmentV2).walletViewModel().balloonWindow?.dismiss()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun showSupportDialog() {
        try {
            this.pauseHomeFragment()
            dialogHelper.show("HOME_PAGE")
            // On dismiss the previously active tab is reselected, which fires the navigation
            // listener again and re-shows that tab.
            dialogHelper.dialog.setOnDismissListener {
                bottomNavigationView?.selectedItemId = activeMenuItemId
            }
        } catch (ignored: Exception) {
        }
    }

    fun showLanguageBottomSheet() {
        try {
            val currentSheet = languageBottomSheet
            // A new sheet is made only when none exists or the stored one is no longer added. A
            // failure counts as a failed selection, so home data still loads.
            if (currentSheet == null || !currentSheet.isAdded) {
                val sheet = LanguageDialog.newInstance(this)
                languageBottomSheet = sheet
                sheet?.show(supportFragmentManager, null)
            }
        } catch (e: Exception) {
            onLanguageSelectionFailed(true)
        }
    }

    fun onLanguageSelectionFailed(isError: Boolean) {
        // Marks the launcher language picker as shown, then continues with loadHomeData; isError
        // does not change that path.
        RemoteConfigStore.markLauncherLangPickerShown()
        loadHomeData()
    }

    fun showOnboardingPrompt() {
        // The welcome offer appears only when neither the wallet tab nor the trips tab is
        // selected.
        if (bottomNavigationView?.selectedItemId != R.id.wallet) {
            if (bottomNavigationView?.selectedItemId != R.id.my_trips) {
                WelcomeOfferPopup.shared.show(homeFragmentManager)
            }
        }
    }

    fun pauseHomeFragment() {
        try {
            val fragment = supportFragmentManager.findFragmentByTag(HomeFragmentV2::class.java.name)
            if (fragment != null && fragment is HomeFragmentV2) {
                fragment.collapseSearch()
            }
        } catch (ignored: Exception) {
        }
    }

    fun isHomeSearchOpen(): Boolean {
        var isOpen = false
        try {
            val fragment = supportFragmentManager.findFragmentByTag(HomeFragmentV2::class.java.name)
            // A null search state counts as closed; any exception also returns false.
            if (fragment != null && fragment is HomeFragmentV2 && fragment.isSearchOpen() != null) {
                isOpen = fragment.isSearchOpen()!!
            }
        } catch (ignored: Exception) {
        }
        return isOpen
    }

    fun popBackStackIfAny() {
        try {
            homeFragmentManager.popBackStack()
        } catch (ignored: Exception) {
        }
    }

    fun removeBookingsAndWalletFragments() {
        val fragmentManager = this.supportFragmentManager
        val bookingsFragment: Fragment? = findFragmentByName(BOOKINGS_FRAGMENT_TAG)
        val walletFragment: Fragment? = findFragmentByName(WALLET_FRAGMENT_TAG)
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (bookingsFragment != null) fragmentTransaction.remove(bookingsFragment)
        if (walletFragment != null) fragmentTransaction.remove(walletFragment)
        // commitAllowingStateLoss lets this run from onResume without throwing if the state has
        // already been saved.
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun changeFragmentState(shouldResetToHome: Boolean = false): Boolean {
        val fragmentManager = supportFragmentManager
        val fragments = supportFragmentManager.fragments
        // Looks at the last fragment in the manager's list, normally the most recently added one.
        // A more sub-page there is popped and the more page is shown again, and true tells
        // onBackPressed the press was consumed.
        val fragment = fragments.lastOrNull()
        when (fragment) {
            is TicketStatusFragment,
            is HelplineNumbersFragment,
            is TrendsAnalysisFragment,
            is TrainTipsFragment,
            is IrctcQnaFragment,
            is TorvirixTipsFragment,
            is FaqFragment,
            is MorePageFragment -> {
                fragmentManager.popBackStack()
                showMorePage()
                return true
            }
        }
        // Only the header click passes true. In that case home is shown, and the default bar is
        // shown first when the back stack is empty. The result is still false.
        if (shouldResetToHome) {
            if (supportFragmentManager.backStackEntryCount == 0) {
                showDefaultActionBar()
            }
            showHomeTab()
        }
        return false
    }

    fun findFragmentByName(tag: String): Fragment? {
        // Tags are the fragment class names set in showPage, so the TAG constants match.
        return supportFragmentManager.findFragmentByTag(tag)
    }

    override fun onHomeFragmentShown() {
        val fragment = findFragmentByName(HOME_PAGE2_TAG)
        if (fragment != null && fragment.isVisible) {
            showDefaultActionBar()
        }
    }

    override fun onBackStackChanged() {
        // With at most one back-stack entry, and trips or wallet not selected, the bar follows the
        // count: 0 entries gives the default bar, and 1 entry gives the more bar.
        if (homeFragmentManager.backStackEntryCount <= 1) {
            if (bottomNavigationView?.selectedItemId != R.id.my_trips) {
                if (bottomNavigationView?.selectedItemId != R.id.wallet) {
                    if (supportFragmentManager.backStackEntryCount == 0) {
                        showDefaultActionBar()
                    } else {
                        showMoreActionBar()
                    }
                }
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        // Reads an int status from the install state and forwards it to onInstallStatusUpdate.
        this.logDebug("onState Update", state.LEeq4qrHU5M8V3lU4Nz5().toString())
        this.onInstallStatusUpdate(state.LEeq4qrHU5M8V3lU4Nz5())
    }

    /**
     * Empty body, so these calls have no effect.
     */
    fun logDebug(message: String, value: Any) {}

    fun onInstallStatusUpdate(status: Int) {
        logDebug("onStateUpdate", status)
        // 11: the update has been downloaded and is ready to install
        if (status == 11) {
            // The colour int is written as hex through toHexString. For an opaque colour that
            // gives eight digits with alpha first, for example 0xFF112233 becomes #ff112233,
            // inside the HTML font wrapper.
            val source = BranerenUtils.wrapFontColor(
                "An update has just been downloaded.",
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        Braneren.getAppContext(),
                        R.color.white
                    )
                )
            )
            val parent = findViewById<View>(R.id.teldeZaMainParent)
            if (parent != null) {
                // Html.fromHtml with a mode flag exists from Android N; older versions use the
                // single-argument form.
                val snackbar: Snackbar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Snackbar.make(
                        parent,
                        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY),
                        Snackbar.LENGTH_INDEFINITE
                    )
                } else {
                    Snackbar.make(parent, Html.fromHtml(source), Snackbar.LENGTH_INDEFINITE)
                }
                // The indefinite snackbar stays on screen until RESTART is tapped, which asks the
                // update manager to complete the downloaded update.
                snackbar.setAction("RESTART") {
                    AppUpdateHelper.INSTANCE.appUpdateManager.completeUpdate()
                }
                snackbar.setActionTextColor(this.resources.getColor(R.color.white))
                snackbar.show()
            }
        }
    }

    override fun onLangaugeSelectionSuccess(isButtonClick: Boolean) {
        try {
            // The sheet is dismissed and forgotten, so a later request creates a new one.
            if (this.languageBottomSheet != null) {
                languageBottomSheet?.dismiss()
                languageBottomSheet = null
            }
        } catch (ignored: Exception) {
        }

        homeViewModel?.setLanguageSelected(true)
        // A selection made by a button click skips loadHomeData; any other selection continues the
        // launch flow.
        if (!isButtonClick) {
            this.loadHomeData()
        }
    }

    fun setTransparentStatusBar() {
        try {
            val window = this.window
            window.addFlags(Int.MIN_VALUE)
            // parseColor reads eight digits as alpha, red, green and blue, so 33 gives a
            // translucent dark status bar.
            window.statusBarColor = Color.parseColor("#33222222")
        } catch (ex: Exception) {
        }
    }

    /**
     * Collects the Android ID and the app version name for the device info upload. If either
     * lookup throws, the value stays an empty string. A null result is still added, and Gson
     * stores it as JSON null.
     */
    inner class DeviceInfoProvider {
        fun getRequiredInfo(): JsonObject {
            var appVersion: String? = ""
            val map = JsonObject()
            var deviceId: String? = ""
            try {
                deviceId = Settings.Secure.getString(
                    this@TeldeZaMainActivityV2.contentResolver,
                    "android_id"
                )
                // The lazy local is evaluated on the next line, inside the same try, so a missing
                // package is caught there.
                val packageInfo by lazy {
                    this@TeldeZaMainActivityV2.packageManager.getPackageInfo(
                        this@TeldeZaMainActivityV2.packageName,
                        0
                    )
                }
                appVersion = packageInfo.versionName
            } catch (e: Exception) {
            }
            map.addProperty("device_id", deviceId)
            map.addProperty("appVersion", appVersion)
            return map
        }
    }

    override fun onMoreFragmentShown() {
        val moreFragment = findFragmentByName(MORE_FRAGMENT_TAG)
        // Switches to the more bar only when the more fragment exists and is not hidden.
        if (moreFragment != null && !moreFragment.isHidden) {
            this.showMoreActionBar()
        }
    }

    override fun openPage(pageType: Int) {
        this.showPage(pageType)
    }

    override fun onPermissionRequested(isUserPermission: Boolean) {
        requestPermission(isUserPermission)
    }

    fun requestPermission(isUserPermission: Boolean) {
        // Permission requests from hosted fragments go through the GPS check, with the flag passed
        // on unchanged.
        permissionManager?.checkGpsEnabled(isUserPermission)
    }

    fun refreshUserData() {
        // Offline calls do nothing, and errors from the fetch are swallowed.
        if (BranerenUtils.isNetworkConnected(this)) {
            try {
                homeViewModel?.fetchLoggedInUserData()
            } catch (ignored: Throwable) {
            }
        }
    }

    fun refreshHomeFragment() {
        val fragment = findFragmentByName(HOME_PAGE2_TAG)
        if (fragment != null && fragment is HomeFragmentV2) {
            // Acts only when the home fragment has been added.
            fragment.refreshWidgets()
        }
    }

    fun initAds() {
        try {
            // The weak reference is dereferenced immediately, so it yields this activity.
            val activity = WeakReference(this).get()
            if (activity != null) {
                MobileAds.initialize(activity) { initializationStatus ->
                    val statusMap = initializationStatus.adapterStatusMap
                    for (key in statusMap.keys) {
                        val adapterStatus = statusMap[key]
                    }
                }
                // Sets ad audio to 0.3 on the 0 to 1 app volume scale.
                MobileAds.setAppVolume(0.3f)
            }
        } catch (ignored: Exception) {
        }
    }

    fun initAdsAndInterstitial() {
        initAds()
        loadInterstitialAd()
    }

    fun loadInterstitialAd() {
        if (!RemoteConfigStore.isNeedToBlockAd()) {
            interstitialHelper = InterstitialAdManager(InterstitialAdManager.adUnitId)
            interstitialHelper?.loadAd(this)
            // The callback is attached only if an ad object exists right after loadAd. The
            // overridden callback hides the action bar and finishes this activity one second later
            // on the main looper.
            if (interstitialHelper?.ad != null) {
                interstitialHelper?.ad?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun pMdIRV1uyTNWXDM0VTdG() {
                        super.pMdIRV1uyTNWXDM0VTdG()
                        supportActionBar?.hide()
                        Handler(Looper.getMainLooper()).postDelayed({ this@TeldeZaMainActivityV2.finish() }, 1000L)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                    }
                })
            }
        }
    }

    fun startPeriodicRefresh() {
        refreshHandler?.removeCallbacksAndMessages(null)
        // The no-argument Handler binds to the calling thread's looper; loadHomeData calls this
        // from the main thread.
        refreshHandler = Handler()
        val refreshRunnable = object : Runnable {
            override fun run() {
                try {
                    if (BranerenUtils.isNetworkConnected(this@TeldeZaMainActivityV2)) {
                        homeViewModel?.refreshPeriodicData()
                    }
                } catch (e: Exception) {
                } finally {
                    // Rescheduling sits in finally, so the refresh repeats every 60 × 60 × 1000 =
                    // 3,600,000 ms (one hour) even when the network is down or the refresh throws.
                    refreshHandler?.postDelayed(this, 60 * 60 * 1000)
                }
            }
        }
        // The first run comes after 100 ms; later runs follow the hourly interval.
        refreshHandler?.postDelayed(refreshRunnable, 100L)
    }

    fun scheduleDeferredTask() {
        val handler by lazy { Handler(Looper.getMainLooper()) }
        // The handler is local and posts to the main looper. After 3000 ms the task receives a
        // weak reference to this activity.
        handler.postDelayed({
            deferredStartupTask?.handleToStationDeepLink(WeakReference(this))
        }, 3000L)
    }

    fun startCacheClearing() {
        // Runs on a new plain thread on every onCreate. Failures are only printed.
        Thread {
            try {
                SplashMediaManager(applicationContext).clearCache()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }.start()
    }

    fun handleLogout() {
        // The Facebook session is logged out only when no auth token remains.
        if (TokenStore.getToken() == null) {
            try {
                LoginManager.getInstance().logOut()
            } catch (ignored: Exception) {
            }
        }
        homeViewModel?.getProfileImage()
        // The logout call to the view model is skipped offline, and its errors are swallowed.
        if (BranerenUtils.isNetworkConnected(this)) {
            try {
                homeViewModel?.onUserLoggedOut()
            } catch (ignored: Throwable) {
            }
        }
    }

    fun applyThemeLogo() {
        // Masks the night bits of uiMode. An undefined night mode matches neither branch and
        // leaves the logo unchanged.
        val nightModeFlags = this.baseContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_NO -> {
                defaultActionBarView?.findViewById<ImageView>(R.id.app_bar_logo)?.setImageResource(R.drawable.ic_braneren_word_v2)
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                defaultActionBarView?.findViewById<ImageView>(R.id.app_bar_logo)?.setImageResource(R.drawable.ic_braneren_word_v2_dark_mode)
            }
        }
    }

    companion object {
        /**
         * Intent extra keys. LAUNCH_FIRST_APP_LAUNCH controls the 1.5 s delay in handleLaunch,
         * while LAUNCH_FIRST_LAUNCH selects the full loadHomeData path.
         */
        private const val START_PAGE_RECREATION = "has_recreated"
        private const val LAUNCH_FIRST_APP_LAUNCH = "INTENT_KEY_PAGE_FIRST_APP_LAUNCH"
        private const val LAUNCH_FIRST_LAUNCH = "INTENT_KEY_PAGE_FIRST_LAUNCH"

        /**
         * Page-type ids. They are shared by showPage, lastAction and the INTENT_KEY_PAGE_TYPE_FLAG
         * extras sent in intents and deeplinks, so each value must stay distinct.
         */
        private const val HOME_FRAGMENT = 1771
        private const val BOOKINGS_FRAGMENT = 1782
        private const val MORE_FRAGMENT = 1756
        private const val WALLET_FRAGMENT = 1783
        private const val PROFILE_PAGE = 1785
        private const val SUPPORT_PAGE = 1786
        private const val IRCTC_QNA_FRAGMENT = 1774
        private const val TICKET_STATUS_FRAGMENT = 1775
        private const val TORVIRIX_TIPS_FRAGMENT = 1776
        private const val TRAIN_TIPS_FRAGMENT = 1777
        private const val TRENDS_ANALYSIS_FRAGMENT = 1778
        private const val HELPLINE_NUMBERS_FRAGMENT = 1779
        private const val FAQS_FRAGMENT = 1780

        /**
         * Request codes compared in onActivityResult: 211 resumes lastAction after sign-in, and 17
         * replays a recent search and shows an interstitial.
         */
        private const val HOME_LANDING_ACTIVITY_FOR_RESULT = 211
        private const val BOOKING_FULLSCREEN_ACTIVITY = 17

        /**
         * Each tag is the fragment's class name, the same tag showPage gives each added fragment.
         */
        private val HOME_PAGE2_TAG: String = HomeFragmentV2::class.java.name
        private val BOOKINGS_FRAGMENT_TAG: String = MyBookingsV2Fragment::class.java.name
        private val MORE_FRAGMENT_TAG: String = MoreFragment::class.java.name
        private val WALLET_FRAGMENT_TAG: String = WalletDetailsFragmentV2::class.java.name
    }
}

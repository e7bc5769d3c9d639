/*
 * Keeps one app-open ad preloaded and shows it over the current activity when the process comes to
 * the foreground. The class registers for activity callbacks to track which activity is on screen,
 * and for process lifecycle events so that ON_START calls showAdIfAvailable. loadAd fills
 * appOpenAd asynchronously. showAdIfAvailable shows that ad if it is under four hours old and
 * otherwise starts a new load. When the ad is dismissed, it is cleared, the splash screen is
 * released and another load begins. The isLoadingAd and isShowingAd flags stop loads and shows
 * from overlapping.
 */
package `in`.braneren.trainmanandroidapp.appOpen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.support.RemoteConfigStore
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import `in`.braneren.trainmanandroidapp.SplashScreen
import `in`.braneren.trainmanandroidapp.Braneren
import java.lang.ref.WeakReference
import java.util.Date

class AppOpenManager(myApplication: WeakReference<Braneren>) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private val applicationRef: WeakReference<Braneren> = myApplication
    /**
     * This is set on start and resume, and cleared when an activity of the same class is
     * destroyed. The ad is shown on it.
     */
    var currentActivity: Activity? = null
        private set
    /**
     * Epoch milliseconds of the last successful load. It stays 0 before the first load, but
     * appOpenAd is null then, so no ad counts as available.
     */
    private var adLoadTime: Long = 0
    private var isShowingAd = false
    private var isLoadingAd = false

    init {
        applicationRef.get()?.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadAd() {
        // Check if ad is already loaded or loading.
        if (isAdAvailable() || isLoadingAd) {
            return
        }
        isLoadingAd = true
        // Both outcomes clear isLoadingAd, so a failed load does not block later attempts.
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                isLoadingAd = false
                appOpenAd = ad
                adLoadTime = Date().time
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                isLoadingAd = false
            }
        }
        val request = createAdRequest()
        if (applicationRef.get() != null && loadCallback != null) {
            AppOpenAd.load(applicationRef.get()!!, adUnitId, request, 1, loadCallback!!)
        }
    }

    fun showAdIfAvailable() {
        // When the remote flag is off, nothing is shown and no load is started either.
        if (!RemoteConfigStore.isAppOpenAdsEnabled()) return

        // Only show ad if there is not already an app open ad currently showing.
        if (!isShowingAd && isAdAvailable()) {
            val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // The ad is cleared before loadAd runs, so isAdAvailable is false and the
                    // reload is not skipped.
                    appOpenAd = null
                    isShowingAd = false
                    dismissSplashScreen()
                    loadAd()
                }

                // On a show failure the splash screen is still released. appOpenAd is kept, so a
                // later call can try again.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    dismissSplashScreen()
                }

                override fun onAdShowedFullScreenContent() {
                    isShowingAd = true
                }
            }
            // With no tracked activity, nothing is shown and the ad stays held for the next call.
            currentActivity?.let {
                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                appOpenAd?.show(it)
            }
        } else {
            // This branch is reached while an ad is showing or when none is fresh. loadAd returns
            // early if an ad is still loaded or a load is in progress.
            loadAd()
        }
    }

    private fun dismissSplashScreen() {
        if (currentActivity is SplashScreen && !RemoteConfigStore.getIntroScreenNotShown()) {
            (currentActivity as SplashScreen).onSplashAnimationsEnded()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Activities are matched by class name, so destroying any instance of the current
        // activity's class also clears the reference.
        if (activity.componentName.className == currentActivity?.componentName?.className) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // The ad's own AdActivity is skipped so it never replaces the activity the ad was shown
        // over.
        if (activity is AdActivity) return
        currentAppCompatActivity = if (activity is AppCompatActivity) activity else null
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is AdActivity) return
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground.  */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // While the intro-screen flag is true, returning to the foreground shows no ad and starts
        // no load.
        if (RemoteConfigStore.getIntroScreenNotShown()) return
        showAdIfAvailable()
    }

    /** Creates and returns ad request.  */
    private fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /** Utility method to check if ad was loaded less than n hours ago.  */
    private fun wasLoadedWithinHours(hours: Long): Boolean {
        // Example for hours = 4: the limit is 4 × 3600 × 1000 = 14,400,000 ms. An ad loaded 3
        // hours ago is 10,800,000 ms old, so the check returns true.
        val dateDifference = Date().time - adLoadTime
        val maxLoadHours = hours * 3600 * 1000
        return dateDifference < maxLoadHours
    }

    /** Check if ad exists and can be shown.  */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadedWithinHours(4)
    }

    companion object {
        @JvmField
        var currentAppCompatActivity: AppCompatActivity? = null
        private const val adUnitId = "ca-app-pub-0000000000000000/0000000000"
    }
}

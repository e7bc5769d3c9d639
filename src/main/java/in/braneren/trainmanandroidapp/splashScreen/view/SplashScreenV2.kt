/*
 * Shows a launch splash picked from remote config, then hands the user on to onboarding or the
 * main screen. onCreate either blocks rooted devices with a dialog or starts media selection and
 * startup tasks. The config can give event media that applies only inside its date window, regular
 * media, or nothing, in which case a bundled video plays. Media is read from a file in filesDir,
 * and a missing file also falls back to the bundled video. Each media path (image timer, Lottie
 * end or failure, video completion or error) calls routeToNextScreen, which starts the next
 * activity and finishes this one.
 */
package `in`.braneren.trainmanandroidapp.splashScreen.view

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.lottie.LottieAnimationView
import app.analytics3.AnalyticsTracker
import app.celltower2.TrainSessionStore
import model.SheetType
import app.push.PushTokenRegistrar
import app.remoteconfig.RemoteConfigManager
import app.support.RemoteConfigStore
import app.support.UserDataHelper
import app.update.AppUpdateHelper
import device.DisplayModule
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2
import `in`.braneren.trainmanandroidapp.onboarding.OnBoardingActivity
import `in`.braneren.trainmanandroidapp.splashScreen.models.Playback
import `in`.braneren.trainmanandroidapp.splashScreen.models.SplashRemoteConfig
import `in`.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Calendar
import java.util.Date
import java.util.Locale
import referral.ReferralLinkHandler
import signin.ProfileUpdatePrefs
import splash.media.SplashMediaManager

class SplashScreenV2 : AppCompatActivity() {

    // ── Helpers ───────────────────────────────────────────────────────────────
    private val mPreferences by lazy { SheetType() }
    private val mService    by lazy { PushTokenRegistrar() }

    // ── State ─────────────────────────────────────────────────────────────────
    var extension     : String = ""
    /**
     * Set from the event media URL's text after its last dot; when that URL is null, toString() on
     * the null result stores the text "null".
     */
    var extensionEvent: String = ""
    /**
     * Milliseconds the image splash stays up when the config gives no image time.
     */
    private val defaultDuration = 1500L

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)

        // Either check alone blocks startup; in that case no media plays and no navigation
        // happens, so the dialog is the only way out.
        val isBlocked = DisplayModule.isDeviceRooted(this) || mPreferences.isRooted()

        if (isBlocked) {
            showRootedDialog()
        } else {
            loadSplashConfig()
            runStartupTasks()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the splash, for example with the home button, ends it instead of letting it
        // resume later.
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

    // ── SDK initialisation ────────────────────────────────────────────────────

    private fun runStartupTasks() {
        // Kept as two try blocks so a failure in SDK setup cannot stop the token check. Inside the
        // first block, an exception from initTrackingSdks skips the running-status service.
        try { initTrackingSdks(); startRunningStatusService() } catch (_: Exception) {}
        try { if (BranerenUtils.isNetworkConnected(this)) checkTokenRegistration() } catch (_: Throwable) {}

        // These two run outside any try block, so they run even when both tasks above fail.
        AnalyticsTracker.trackIntent(intent, this)
        ReferralLinkHandler.instance.handleIntent(intent)
    }

    private fun showRootedDialog() {
        MaterialDialog.Builder(this).apply {
            title("Alert")
            content("The device is rooted. Cannot access RailGuide.")
            negativeText("Okay")
            // This is the only button, so closing the dialog always finishes the activity.
            onNegative { dialog, _ ->
                finish()
                dialog.dismiss()
            }
            show()
        }
    }

    private fun initTrackingSdks() {
        if (RemoteConfigStore.canExecuteInAppUpdate()) AppUpdateHelper.INSTANCE.checkForUpdate(this)
        // The lambda handed to fetchConfig runs the user-data sync through runInBackground, so the
        // sync is tied to that fetch and not to the splash flow.
        RemoteConfigManager.instance.fetchConfig(this) {
            BranerenUtils.runInBackground { UserDataHelper.syncUserData(null) }
        }
    }

    // ── Navigation ────────────────────────────────────────────────────────────

    private fun routeToNextScreen() {
        // Onboarding wins when the intro flag is still set or a profile update is pending. The
        // flag is cleared at once, so later launches go straight to the main screen unless a
        // profile update is still pending. The install event is sent on every onboarding route,
        // including the profile-pending one.
        val shouldShowOnboarding = RemoteConfigStore.getIntroScreenNotShown() || ProfileUpdatePrefs.isProfileUpdatePending()
        if (shouldShowOnboarding) {
            RemoteConfigStore.setIntroScreenNotShown(false)
            openOnBoarding()
            trackInstallEvent()
        } else {
            openTeldeZa()
        }
    }

    private fun trackInstallEvent() {
        AnalyticsTracker.trackEvent("install", AnalyticsTracker.getCommonProperties())
    }

    // ── Splash media config ───────────────────────────────────────────────────

    private fun loadSplashConfig() {
        val splashModel = RemoteConfigStore.getSplashConfig()
        val today       = Calendar.getInstance().time

        // A null version means no downloaded media is configured.
        if (splashModel.splashMediaAndroid?.version == null) {
            playBundledSplashVideo()
            return
        }

        if (splashModel.splashMediaAndroid?.eventMedia != null) {
            // Set whether or not the event window below matches.
            extensionEvent = splashModel.splashMediaAndroid?.eventMedia?.mediaUrl?.substringAfterLast(".").toString()

            splashModel.splashMediaAndroid?.eventMedia?.let { eventMedia ->
                val start = BranerenUtils.parseIsoDate(eventMedia.timings?.startDate) ?: today
                val end   = BranerenUtils.parseIsoDate(eventMedia.timings?.endDate)   ?: today

                if (today.before(end) && today.after(start)) {
                    showSplashMedia(eventMedia.mediaType, eventMedia.playback, true, splashModel)
                } else {
                    handleSplashConfig(splashModel)
                }
            }
        } else {
            handleSplashConfig(splashModel)
        }
    }

    fun handleSplashConfig(splashModel: SplashRemoteConfig) {
        extension = splashModel.splashMediaAndroid?.mediaUrl?.substringAfterLast(".").toString()

        // loadSplashConfig calls this only after checking the version, so this else branch only
        // matters for other callers of this public method.
        if (splashModel.splashMediaAndroid?.version != null) splashModel.splashMediaAndroid?.let { media ->
            showSplashMedia(media.mediaType, media.playback, false, splashModel)
        } else {
            playBundledSplashVideo()
        }
    }

    private fun showSplashMedia(mediaType: String?, playback: Playback?, isEvent: Boolean, splashModel: SplashRemoteConfig) {
        val file = buildMediaFile(isEvent, splashModel)

        // The file may not have been downloaded yet; the bundled video covers that case.
        if (!file.exists()) {
            playBundledSplashVideo()
            return
        }

        // Each branch label is lowercased like the input, so matching ignores case; a null type
        // falls to the bundled video.
        when (mediaType?.lowercase(Locale.ROOT)) {
            "Image".lowercase(Locale.ROOT)  -> {
                // Event media uses its own image time and regular media uses the top-level one,
                // each falling back to 1500 ms.
                val duration = if (isEvent) splashModel.splashMediaAndroid?.eventMedia?.splashTimeForImage ?: defaultDuration
                else splashModel.splashMediaAndroid?.splashTimeForImage ?: defaultDuration
                showSplashImage(file, duration)
            }
            "Lottie".lowercase(Locale.ROOT) -> loadLottieAnimation(file)
            "Video".lowercase(Locale.ROOT)  -> playVideo(file, playback)
            else          -> playBundledSplashVideo()
        }
    }

    // ── Media helpers ─────────────────────────────────────────────────────────

    private fun buildMediaFile(isEvent: Boolean, splashModel: SplashRemoteConfig): File {
        val prefix    = if (isEvent) SplashMediaManager.eventSplashPrefix else SplashMediaManager.defaultSplashPrefix
        val extension = if (isEvent) splashModel.splashMediaAndroid?.eventMedia?.mediaUrl?.substringAfterLast(".")
        else           splashModel.splashMediaAndroid?.mediaUrl?.substringAfterLast(".")
        // The extension is appended right after the prefix with no dot added here, so "x.mp4" adds
        // "mp4". A null URL adds "null" through string concatenation.
        return File(applicationContext.filesDir, prefix + extension)
    }

    private fun playVideo(file: File, playback: Playback?) {
        var currentVolume = 1.0f
        // soundLevel is read on a 0–10 scale, so 7 gives 0.7; no setting keeps full volume.
        playback?.soundLevel?.let { currentVolume = it / 10f }

        val now = Calendar.getInstance().time

        // Both times are built for today. With the defaults, 14:00 plays at the configured volume,
        // while 21:30 or 07:00 is muted, since sound needs to be strictly after 08:00 and before
        // 20:00.
        val soundDisableEndTime: Date = parseTimeOfDay(playback?.soundDisableEndTime ?: "08:00")
        val startTime : Date = parseTimeOfDay(playback?.soundDisableStartTime ?: "20:00")
        val splashview = findViewById<VideoView>(R.id.new_splash)
        splashview.setVideoURI(Uri.fromFile(file))
        // Sound is muted outside the configured daytime window
        if (!(now.after(soundDisableEndTime) && now.before(startTime))) currentVolume = 0f


        splashview.apply {
            // Returning true marks the error handled, so VideoView shows no error dialog of its
            // own and the user still moves on.
            setOnErrorListener { _, _, _ ->
                routeToNextScreen()
                true
            }
            setOnPreparedListener { mp ->
                val videoRatio = mp.videoWidth / mp.videoHeight.toFloat()
                val screenRatio = splashview.width / splashview.height.toFloat()
                val scaleRatio = videoRatio / screenRatio
                if (scaleRatio >= 1f) {
                    splashview.scaleX = scaleRatio
                } else {
                    splashview.scaleY = 1f / scaleRatio
                }

                // The volume is applied once the player exists, which is why it is computed before
                // and captured here.
                mp.setVolume(currentVolume, currentVolume)
            }
            setOnCompletionListener {
                routeToNextScreen()
            }
            // Places the video's surface above the window so it is not hidden behind the layout.
            setZOrderOnTop(true)
            start()
            visibility = View.VISIBLE
        }
    }

    private fun loadLottieAnimation(file: File) {
        val Lottieview = findViewById<LottieAnimationView>(R.id.splashlottieAnimationView)
        Lottieview.visibility = View.VISIBLE
        val inputStream = BufferedInputStream(FileInputStream(file.absolutePath), 4)

        // A failed parse routes on at once, so a bad file does not leave the splash stuck.
        Lottieview.setFailureListener { _ -> routeToNextScreen() }

        Lottieview.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { routeToNextScreen() }
        })
        // Lottie reads the animation from this stream; the listeners above must be set first so
        // neither the end nor a failure is missed.
        Lottieview.setAnimation(inputStream, "")
    }

    private fun showSplashImage(file: File, duration: Long) {
        val splashImage = findViewById<ImageView>(R.id.SplashScreenImage)
        splashImage.visibility = View.VISIBLE
        splashImage.setImageURI(Uri.fromFile(file))
        // Posted on the main looper, so navigation runs on the UI thread after the given number of
        // milliseconds.
        Handler(Looper.getMainLooper()).postDelayed({ routeToNextScreen() }, duration)
    }

    private fun playBundledSplashVideo() {
        val bundledUri = BranerenUtils.rawResourceUri(
            R.raw.braneren_splash_screen_revised,
            applicationContext
        )
        val splashview = findViewById<VideoView>(R.id.new_splash)
        splashview.setVideoURI(bundledUri)
        splashview.apply {
            setOnPreparedListener { mp ->
                val videoRatio = mp.videoWidth / mp.videoHeight.toFloat()
                val screenRatio = splashview.width / splashview.height.toFloat()
                val scaleRatio = videoRatio / screenRatio
                if (scaleRatio >= 1f) {
                    splashview.scaleX = scaleRatio
                } else {
                    splashview.scaleY = 1f / scaleRatio
                }

                // The bundled video is always muted, unlike configured videos, which follow the
                // sound window.
                mp.setVolume(0f, 0f)
            }
            setOnErrorListener { _, _, _ ->
                routeToNextScreen()
                true
            }
            setOnCompletionListener {
                routeToNextScreen()
            }
            setZOrderOnTop(true)
            start()
            visibility = View.VISIBLE
        }
    }

    // ── Navigation helpers ────────────────────────────────────────────────────

    private fun openTeldeZa() {
        val intent = Intent(this, TeldeZaMainActivityV2::class.java).apply {
            putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true)
            forwardLaunchExtras(this)
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack, so pressing back does not return to
        // it.
        finish()
    }

    private fun openOnBoarding() {
        val intent = Intent(this, OnBoardingActivity::class.java).apply {
            forwardLaunchExtras(this)
        }
        startActivity(intent)
        finish()
    }

    private fun startRunningStatusService() {
        // The service starts only when a verified or an unverified in-train session exists.
        if (TrainSessionStore.getActiveVerifiedInTrain() == null && TrainSessionStore.getValidUnverifiedInTrain() == null) {
            RSService.logDebug("no verified or unverified session found")
        } else {
            RSService.startOrGetService(this, null)
        }
    }

    private fun checkTokenRegistration() {
        try {
            // The two child coroutines run at the same time on IO, and each swallows its own
            // errors. Both belong to lifecycleScope, so they are cancelled once the activity is
            // destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                launch {
                    if (!RemoteConfigStore.isNotificationTokenSentToServer())
                        try { mService?.refreshToken() } catch (_: Throwable) {}
                }

                launch {
                    if (!RemoteConfigStore.isSubscribedToFcmTopic())
                        try { mService?.subscribeToUsersTopic() } catch (_: Throwable) {}
                }
            }
        } catch (_: Throwable) {}
    }

    private fun forwardLaunchExtras(intent: Intent) {
        getIntent()?.extras?.let { extras ->
            if (extras.containsKey("FB_DYNAMIC_LINK")) {
                // Copies the dynamic-link extra across as a string.
                intent.putExtra("FB_DYNAMIC_LINK", getIntent().getStringExtra("FB_DYNAMIC_LINK"))
            }
            if (extras.containsKey("url")) {
                val url = extras.getString("url")
                // A non-empty url extra becomes the new intent's data.
                if (BranerenUtils.hasValue(url)) intent.data = Uri.parse(url)
            }
        }

        // Runs last, so when the launch intent has its own data it replaces any URI set from the
        // url extra.
        getIntent()?.data?.let { intent.data = getIntent().data }
    }

    // ── Utilities ────────────────────────────────────────────────────────────

    /**
     * Parses a "HH:mm" time string and returns a [Date] set to that time
     * on today's date.
     */
    private fun parseTimeOfDay(time: String): Date {
        // Seconds and milliseconds stay those of the current time. A non-numeric part throws
        // NumberFormatException. A string with no colon uses the whole text as both hour and
        // minute, so "20" gives 20:20.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, time.substringBefore(":").toInt())
            set(Calendar.MINUTE,       time.substringAfter(":").toInt())
        }.time
    }

}

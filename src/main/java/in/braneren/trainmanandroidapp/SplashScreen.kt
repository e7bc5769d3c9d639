/*
 * Shows a full-screen splash that, while its logo slides and other views fade in, starts the
 * running-status service when a train session exists, refreshes push registration when online, and
 * passes the launch intent to the referral handler. When the slide animation ends, its listener
 * calls onSplashAnimationsEnded, which builds the intent for TeldeZaMainActivityV2, copies any
 * "url" extra into its data, adds login-state extras from the intro and profile flags, then starts
 * it and finishes the splash so Back does not return here. Errors from the service start and token
 * work are swallowed so they do not stop the splash.
 */
package `in`.braneren.trainmanandroidapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.celltower2.TrainSessionStore
import app.databinding.SplashBinding
import app.push.PushTokenRegistrar
import app.signin.ui.SignUpSignInBottomSheet
import app.support.RemoteConfigStore
import `in`.braneren.trainmanandroidapp.BranerenUtils.isNetworkConnected
import `in`.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2
import `in`.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import referral.ReferralLinkHandler
import signin.ProfileUpdatePrefs
import java.util.Calendar

class SplashScreen : AppCompatActivity() {
    private var binding: SplashBinding? = null
    /**
     * Created on first use, which happens inside the IO coroutine of checkTokenRegistration.
     */
    private val tokenService by lazy { PushTokenRegistrar() }

    /**
     * Sent to the next screen as INTENT_KEY_PAGE_FIRST_APP_LAUNCH.
     */
    private var firstAppLaunch = false

    /**
     * Both animations load lazily on first access in startSplashAnimations; the one fade instance
     * is shared by four views.
     */
    private val slideLeftAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_left) }
    private val fadeInAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.fade_in) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView below, or Android throws when
        // the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = DataBindingUtil.setContentView(this, R.layout.splash_screen_layout)
        binding?.bottomInfoText?.text =
            StringBuilder("© ${Calendar.getInstance().get(Calendar.YEAR)}, RailMate v10.1.5.6")


        // Any exception from starting the service is ignored so the splash still animates.
        try {
            startRunningStatusService()
        } catch (e: Exception) {
        }

        try {
            // Token work is only attempted with a network connection; any Throwable is dropped.
            if (isNetworkConnected(this)) {
                checkTokenRegistration()
            }
        } catch (e: Throwable) {
        }

        ReferralLinkHandler.instance.handleIntent(intent)

        // Navigation is driven by the slide animation's end callback, not by this delay.
        lifecycleScope.launch {  // left-right animation
            startSplashAnimations()
            delay(1500L)
        }
    }


    private fun startSplashAnimations() {
        binding?.splashTitle?.visibility = View.VISIBLE
        binding?.irctcLogo?.visibility = View.VISIBLE
        binding?.irctcText?.visibility = View.VISIBLE
        binding?.bulgeView?.visibility = View.VISIBLE

        // Only the slide animation has a listener, so the hand-off timing follows its duration,
        // not the fades.
        slideLeftAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                onSplashAnimationsEnded()
            }
        })
        binding?.splashLogo?.startAnimation(slideLeftAnimation)
        binding?.splashTitle?.startAnimation(fadeInAnimation)
        binding?.irctcLogo?.startAnimation(fadeInAnimation)
        binding?.irctcText?.startAnimation(fadeInAnimation)
        binding?.bulgeView?.startAnimation(fadeInAnimation)
    }


    fun onSplashAnimationsEnded() {
        openNextScreen()
    }

    private fun openNextScreen() {
        val intent = Intent(this@SplashScreen, TeldeZaMainActivityV2::class.java)
        intent.putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true)
        intent.putExtra("INTENT_KEY_PAGE_FIRST_APP_LAUNCH", firstAppLaunch)
        // A "url" extra on the launch intent is parsed and set as the next intent's data.
        val extras: Bundle? = getIntent()?.getExtras()
        if (extras != null) {
            var url: String? = ""
            if (extras.containsKey("url")) {
                url = extras.getString("url")
            }
            intent.data = Uri.parse(url)
        }
        // The intro flag is cleared once read, so the codeL login state is added only while the
        // flag is set.
        if (RemoteConfigStore.getIntroScreenNotShown()) {
            RemoteConfigStore.setIntroScreenNotShown(false)
            intent.putExtra(SignUpSignInBottomSheet.argUserLoginState, SignUpSignInBottomSheet.codeL)
        }
        // putExtra with the same key replaces the earlier value, so a pending profile update wins
        // over codeL with codeT.
        if (ProfileUpdatePrefs.isProfileUpdatePending()) {
            intent.putExtra(SignUpSignInBottomSheet.argUserLoginState, SignUpSignInBottomSheet.codeT)
        } else {
            intent.putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true)
            intent.putExtra("INTENT_KEY_PAGE_FIRST_APP_LAUNCH", firstAppLaunch)
        }
        startActivity(intent)
        finish()
    }

    private fun startRunningStatusService() {
        // An active verified session is preferred; a valid unverified one is the fallback.
        val livesession = TrainSessionStore.getActiveVerifiedInTrain() ?: TrainSessionStore.getValidUnverifiedInTrain()
        if (livesession == null) {
            RSService.logDebug("no verified or unverified session found")
        } else {
            RSService.startOrGetService(this@SplashScreen, null)
        }
    }

    private fun checkTokenRegistration() {
        try {
            // The two async blocks run concurrently on IO as children of this launch; each skips
            // its step when its stored flag says it is already done.
            lifecycleScope.launch(Dispatchers.IO) {
                async {
                    if (!RemoteConfigStore.isNotificationTokenSentToServer())
                        try {
                            tokenService.refreshToken()
                        } catch (e: Throwable) {
                        }
                }
                async {
                    if (!RemoteConfigStore.isSubscribedToFcmTopic())
                        try {
                            tokenService.subscribeToUsersTopic()
                        } catch (e: Throwable) {
                        }
                }
            }
        } catch (e: Throwable) {
        }
    }
}

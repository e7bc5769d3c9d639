/*
 * Shows the onboarding fragment and sends the user home in one of two ways: the title tap or the
 * sign-in sheet's finish callback. Both go through openHome, which passes on the launch intent and
 * then finishes this screen.
 */
package `in`.braneren.trainmanandroidapp.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.LottieTabsBinding
import app.signin.ui.SignUpSignInBottomSheet
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2
import onboarding.OnBoardingParentFragment

/**
 * First-launch screen: hosts the sign-in steps of OnBoardingParentFragment and opens the home
 * screen when they finish or when the user skips them. The launch intent's extras and data (a deep
 * link passed on by the splash) are handed on to the home screen.
 */
class OnBoardingActivity : AppCompatActivity(), SignUpSignInBottomSheet.SignInSignUpListener {

    private var binding: LottieTabsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onBoardingBinding: LottieTabsBinding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding)
        binding = onBoardingBinding

        // The title view doubles as the skip control.
        onBoardingBinding.titleText.setOnClickListener { openHome() }

        // On a recreate the fragment manager restores the sign-in steps itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(onBoardingBinding.container.id, OnBoardingParentFragment.newInstance())
                .commit()
        }
    }

    /**
     * Signing in and signing up end the same way; the flag is not looked at.
     */
    override fun finishSigninSignupBottomSheet(isLogginIn: Boolean) {
        openHome()
    }

    private fun openHome() {
        val intent = Intent(this, TeldeZaMainActivityV2::class.java).apply {
            // The launch extras are copied after this flag, so a launch extra with the same key
            // replaces it.
            putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true)
            getIntent()?.extras?.let { putExtras(it) }
            // When the launch carried no data, the home intent gets none either.
            data = getIntent()?.data
        }
        startActivity(intent)
        // Finishing takes onboarding off the back stack, so Back from home does not return here.
        finish()
    }
}

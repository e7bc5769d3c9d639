/*
 * Shows an onboarding sign-in and sign-up flow inside a fully expanded bottom sheet dialog. The
 * sheet embeds OnBoardingParentFragment in its frame and shares an activity-scoped
 * OnBoardingViewModel with it. onCreate reads the login state and source arguments. onCreateView
 * then gets the view model, hands it the source, attaches the child and starts collecting the view
 * model's flows. Resend counts decide whether touching outside the sheet closes it, and a true
 * verification value ends the flow through onDismiss, which reports isLoggingIn to the hosts and
 * resets the view model.
 */
package app.signin.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.SignupsigninBottomSheetBinding
import app.onboarding2.OnBoardingViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.home.ui.HomeFragmentV2
import javax.inject.Inject
import kotlinx.coroutines.launch
import onboarding.OnBoardingParentFragment
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * Implementing HasAndroidInjector lets Dagger inject child fragments through this fragment's
 * androidInjector.
 */
class SignUpSignInBottomSheet : BottomSheetDialogFragment(), HasAndroidInjector {

    companion object {
        val CODE_101 = 101
        private val CODE_103 = 103
        val CODE_107 = 107
        val CODE_109 = 109
        val CODE_106 = 106
        val CODE_213 = 213
        val CODE_211 = 211
        val INTENT_KEY_STATE_USER_LOGIN = "INTENT_KEY_STATE_USER_LOGIN"
        val KEY_INTENT_FROM_PHONE_NUMBER_OTP_VERIFY = "KEY_INTENT_PHONE_NUMBER_OTP_VERIFY"
        val INTENT_SOURCE = "intent_source"

        // Argument keys and login-state codes under the names the hosts use
        val argUserLoginState = INTENT_KEY_STATE_USER_LOGIN
        val argSource = INTENT_SOURCE
        val argPhoneNumberOtp = KEY_INTENT_FROM_PHONE_NUMBER_OTP_VERIFY
        val codeS = CODE_101
        val codeT = CODE_103
        val codeV = CODE_106
        val codeL = CODE_107
        val codeSignedInSkippable = CODE_109
        /**
         * The default state equals codeS, which is 101.
         */
        val defaultUserLoginState = CODE_101

        // Request codes: hosts feed the sheet's result to onActivityResult with codeW
        val codeW = CODE_211
        /**
         * signInRequestCode and codeW hold the same value, 211.
         */
        val signInRequestCode = CODE_211
        val hintRequestCode = CODE_213

        @JvmStatic
        fun newInstance() = SignUpSignInBottomSheet()
    }

    private var binding: SignupsigninBottomSheetBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var onBoardingViewModel: OnBoardingViewModel

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Built on first use and then kept, so every call to showChildFragment puts the same child
     * instance into the frame.
     */
    val lazyFragmentRepository by lazy {
        OnBoardingParentFragment.newInstance()
    }

    /**
     * Holds -1 only until onCreate runs. After that it is null when there are no arguments, or 0
     * when the arguments lack the key.
     */
    private var state: Int? = -1
    private var source: String? = null
    private var listener: SignInSignUpListener? = null

    fun interface SignInSignUpListener {
        fun finishSigninSignupBottomSheet(isLogginIn: Boolean)
    }

    override fun dismiss() {
        try {
            // The checks skip dismissal when the fragment is not shown. Dismissing with state loss
            // avoids a throw after the state is saved, and any exception that still occurs is
            // swallowed.
            if (isAdded && !isDetached && isVisible) {
                dismissAllowingStateLoss()
            }
        } catch (_: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are ready before any later
        // lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The cast throws ClassCastException unless the host context implements
        // SignInSignUpListener.
        listener = context as SignInSignUpListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        state = arguments?.getInt(INTENT_KEY_STATE_USER_LOGIN)
        // A missing source leaves the field null, so showChildFragment does not overwrite the view
        // model's value.
        if (arguments?.getString(INTENT_SOURCE) != null)
            source = arguments?.getString(INTENT_SOURCE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        try {
            // Uses the theme set through setStyle in onCreate, and opens the sheet expanded
            // instead of peeking.
            return BottomSheetDialog(requireContext(), theme).apply {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } catch (e: Exception) {
            dialog?.setOnShowListener {
                makeSheetTransparent(it)
            }
            return super.onCreateDialog(savedInstanceState).apply {
                window?.decorView?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(
                    android.R.color.transparent
                )
            }
        }
    }

    private fun makeSheetTransparent(it: DialogInterface) {
        (view?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout).setBackgroundResource(
            android.R.color.transparent
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container, because the dialog attaches
        // the root itself.
        binding = DataBindingUtil.inflate<SignupsigninBottomSheetBinding?>(
            layoutInflater,
            R.layout.signupsignin_bottom_sheet_layout,
            container,
            false
        )
        // The view model is scoped to the activity, so the embedded child and the host see the
        // same instance.
        onBoardingViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(OnBoardingViewModel::class.java)
        // This must follow the view model lookup, since showChildFragment writes the source into
        // the view model.
        showChildFragment()
        observeViewModel()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        listener = null
    }

    /**
     * A HomeFragmentV2 parent and the listener both receive isLoggingIn. Resetting the view model
     * means the next sheet starts fresh.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? HomeFragmentV2)?.let {
            it.finishSigninSignupBottomSheet(onBoardingViewModel.isLoggingIn)
        }
        listener?.finishSigninSignupBottomSheet(onBoardingViewModel.isLoggingIn)
        onBoardingViewModel.resetState()
        // Clearing the listener means a repeated onDismiss notifies the host context at most once.
        listener = null
    }

    // For the values 1 and 2 a touch outside the sheet does not close it.
    private fun updateCanceledOnTouchOutside(count: Int) {
        when (count) {
            1, 2 -> dialog?.setCanceledOnTouchOutside(false)
            else -> dialog?.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Showing only when the fragment is not added prevents adding the same fragment twice, and
     * exceptions are swallowed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (!isAdded) super.show(manager, tag)
        } catch (_: Exception) {
        }
    }

    private fun observeViewModel() {
        onBoardingViewModel.run {
            lifecycleScope.launch {
                // Collection runs from CREATED onward and is cancelled when the lifecycle falls
                // below that state.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    launch {
                        resendCountFlow.collect { count ->
                            count?.let {
                                updateCanceledOnTouchOutside(count)
                            }
                        }
                    }
                    launch {
                        verificationFlow.collect {
                            // A true value goes through onDismiss, which notifies the hosts and
                            // resets the view model.
                            if (it == true) {
                                dialog?.let {
                                    onDismiss(it)
                                    onBoardingViewModel.resetState()
                                } ?: run {
                                    onBoardingViewModel.resetState()
                                    dialog?.dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showChildFragment() {
        source?.let {
            onBoardingViewModel.intentSource = source
        }
        // If the binding or the frame is missing, the function returns without attaching the
        // child.
        childFragmentManager.beginTransaction()
            .replace(binding?.frame?.id ?: return, lazyFragmentRepository)
            .commit()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // Hands Dagger the dispatcher that was injected in onAttach, for use by child fragments.
        return androidInjector
    }

}

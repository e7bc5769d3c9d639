/*
 * Runs a sign-in/sign-up flow as a host fragment that swaps child screens into its container
 * through a FragmentNavigator, driven by flows on an activity-scoped OnBoardingViewModel. onCreate
 * reads the source from the arguments, onCreateView gets the shared view model, builds the
 * navigator and starts the collectors, and onViewCreated then calls setResendCount(1). Step
 * numbers from resendCountFlow go to onStepSelected, and saved-searches results decide between the
 * returning-user path and the new-account path (step 4). A true value on verificationFlow tells
 * the host listener to close the sheet and resets the view model.
 */
package onboarding

import app.analytics3.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import databinding.FragmentOnBoardingParentBinding
import app.onboarding.FragmentNavigator
import app.net.UserLanguageSync
import app.onboarding2.OnBoardingViewModel
import app.signin.ui.SignUpSignInBottomSheet
import app.support.EventManager
import app.support.UserDataHelper
import app.support.Result
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implementing HasAndroidInjector lets child fragments that call AndroidSupportInjection.inject
 * get their injector from this fragment before falling back to the activity.
 */
class OnBoardingParentFragment : Fragment(), HasAndroidInjector {

    companion object {
        fun newInstance() = OnBoardingParentFragment()
    }


    private lateinit var onBoardingViewModel: OnBoardingViewModel


    private var binding: FragmentOnBoardingParentBinding? = null
    private var pagerAdapter: FragmentNavigator? = null
    private var listener: SignUpSignInBottomSheet.SignInSignUpListener? = null

    private var source: String? = null
    private var startStep: Int? = -1


    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // If the host context does not implement the listener interface, the cast fails and is
        // swallowed, so listener stays null and the later finish call becomes a no-op through the
        // safe call.
        try {
            listener = context as SignUpSignInBottomSheet.SignInSignUpListener
        } catch (e: Exception) {
            // do nothing
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        try {
            // When arguments exist but lack the key, getInt yields 0; when there are no arguments,
            // the result is null.
            startStep = arguments?.getInt(SignUpSignInBottomSheet.argUserLoginState)
            if (arguments?.getString(SignUpSignInBottomSheet.argSource) != null)
                source = arguments?.getString(SignUpSignInBottomSheet.argSource)
        } catch (e: Exception) {
            // do nothing
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_on_boarding_parent,
            container,
            false
        )

        // Scoping to requireActivity() gives every fragment of the same activity, including the
        // child steps, the same view model instance.
        onBoardingViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(OnBoardingViewModel::class.java)

        pagerAdapter = ChildFragmentAdapter(childFragmentManager, binding?.container?.id)
        setUpLiveDataObserver()
        return binding?.root
    }

    /**
     * Clearing the binding and listener here drops references to the view and the host activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        listener = null
        binding = null
    }


    /**
     * Steps 3 and 5 are actions rather than screens: for example, 3 triggers fetchUserDetails, 5
     * emits on verificationFlow, and 4 shows child 4.
     */
    private fun onStepSelected(step: Int) {
        when (step) {
            3 -> onBoardingViewModel.fetchUserDetails()
            5 -> showLoading()
            else -> {
                navigateToStep(step)
            }
        }
    }

    private fun showLoading() {
        // tryEmit does not suspend; the verificationFlow collector in setUpLiveDataObserver reacts
        // to the true value.
        onBoardingViewModel.verificationFlow.tryEmit(true)
    }


    private fun handleSavedSearches(savedSearches: BranerenUserSavedSearchesObject) {
        // A non-empty username marks an existing account; a null anywhere in the chain, or an
        // empty name, takes the first-time path.
        if (savedSearches.data?.user?.username?.isNotEmpty() == true) {
            onUserLoggedIn()
            showLoadingAfterLogin()
        } else {
            navigateToStepOnFirstTime()
        }
    }

    private fun showLoadingAfterLogin() {
        showLoading()
    }

    private fun navigateToStepOnFirstTime() {
        val bundle = Bundle()
        EventManager.logSimpleEvent("first_app_install")

        AnalyticsTracker.sendJson("first_open", AnalyticsTracker.buildPayload())
        EventManager.logSimpleEvent("first_open")
        // This flag is later passed to finishSigninSignupBottomSheet, telling the host the account
        // was newly created.
        onBoardingViewModel.isLoggingIn = true
        BranerenUtils.logEventWithContext("TM_ACC_CREATED", Braneren.getAppContext())
        bundle.putString("source", source)
        EventManager.logEventWithContext("TM_ACC_CREATED", bundle)
        navigateToStep(4)
    }

    private fun onUserLoggedIn() {
        BranerenUtils.logEventWithContext("TM_LOGGED_IN", Braneren.getAppContext())

        val appContext = Braneren.getAppContext()
        UserLanguageSync.syncLanguage(appContext)
        EventManager.onLogin()

        UserDataHelper.syncUserData(null)
    }


    private fun setUpLiveDataObserver() {
        // intentSource is only overwritten when an argument supplied a source.
        source?.let { onBoardingViewModel.intentSource = it }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run while the fragment's view is at least CREATED and are cancelled once
            // the view is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    onBoardingViewModel.savedSearchesResultFlow.collect {
                        handleResultState(it)
                    }
                }

                launch {
                    onBoardingViewModel.resendCountFlow.collect {
                        // Null values are skipped, so only concrete step numbers reach
                        // onStepSelected.
                        if (it != null){
                            onStepSelected(it)
                        }
                    }
                }

                launch {
                    onBoardingViewModel.verificationFlow.collect {
                        // The listener is only notified when this fragment is not nested in
                        // another fragment; nulling it afterwards prevents a second notification
                        // on a repeated true.
                        if (it == true && parentFragment == null) {
                            listener?.finishSigninSignupBottomSheet(onBoardingViewModel.isLoggingIn)
                            onBoardingViewModel.resetState()
                            listener = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Idle is treated as an error here, and any unmatched state shows a toast with a null message.
     */
    private fun handleResultState(it: Result<BranerenUserSavedSearchesObject>?) {
        when (it) {
            is Result.Idle -> {
                onBoardingViewModel.showToast("Some error occur")
            }
            is Result.GenericError -> {
                val errorMessage =
                    it.error?.error ?: "something went wrong"
                onBoardingViewModel.showToast(errorMessage)
            }
            is Result.Success -> {
                // The saved searches are stored before routing, so either path sees the saved
                // data.
                onBoardingViewModel.saveSavedSearches(it.value)
                handleSavedSearches(it.value)
            }
            else -> {
                onBoardingViewModel.showToast(null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBoardingViewModel.setResendCount(1)
    }

    private fun navigateToStep(step: Int) {
        // Exceptions from showFragment are printed rather than thrown, so a bad step leaves the
        // current screen in place.
        try {
            pagerAdapter?.showFragment(step)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds nothing to FragmentNavigator; it binds the navigator to this fragment's child manager
     * and container id.
     */
    class ChildFragmentAdapter(manager: FragmentManager, resId: Int?) :
        FragmentNavigator(manager, resId)

}

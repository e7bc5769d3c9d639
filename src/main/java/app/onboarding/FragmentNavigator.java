/*
 * Switches the onboarding screens inside one container, driven by an integer result code.
 * showFragment maps the code to a fragment class name and reuses a fragment already registered
 * under that name as its tag. If there is none, it creates and adds one. showOnlyFragment then
 * shows fragments of that class and hides the others. createFragment and getFragmentClassName must
 * map each code to the same class, because the tag looked up later has to match the fragment that
 * was created.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import onboarding.OtpVerificationFragment;
import onboarding.UserDetailsFragment;
import onboarding.UserSignInFragment;

public abstract class FragmentNavigator {

    public final FragmentManager fragmentManager;
    /**
     * May be null, in which case showFragment does nothing.
     */
    public Integer containerId;

    public FragmentNavigator(FragmentManager fragmentManager, Integer containerId) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public final Fragment findByTag(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Codes 1, 2 and 4 pick the sign-in, OTP and user-details fragments; any other code, such as 0
     * or 3, falls back to sign-in.
     */
    public final Fragment createFragment(int mobileValidationResult) {
        Fragment fragment;
        switch (mobileValidationResult) {
            case 1:
                fragment = UserSignInFragment.Companion.newInstance();
                break;
            case 2:
                fragment = OtpVerificationFragment.Companion.newInstance();
                break;
            case 4:
                fragment = UserDetailsFragment.Companion.newInstance();
                break;
            default:
                fragment = UserSignInFragment.Companion.newInstance();
        }
        return fragment;
    }

    /**
     * The class name doubles as the fragment tag. Example: code 2 gives OtpVerificationFragment's
     * name, and code 7 gives the sign-in name, the same as code 1.
     */
    public final String getFragmentClassName(int mobileValidationResult) {
        String fragmentName;
        switch (mobileValidationResult) {
            case 1: {
                fragmentName = UserSignInFragment.class.getName();
                Intrinsics.checkNotNullExpressionValue(fragmentName, "{\n                UserSi\u2026s.java.name\n            }");
                break;
            }
            case 2: {
                fragmentName = OtpVerificationFragment.class.getName();
                Intrinsics.checkNotNullExpressionValue(fragmentName, "{\n                OtpVer\u2026s.java.name\n            }");
                break;
            }
            case 4: {
                fragmentName = UserDetailsFragment.class.getName();
                Intrinsics.checkNotNullExpressionValue(fragmentName, "{\n                UserDe\u2026s.java.name\n            }");
                break;
            }
            default: {
                fragmentName = UserSignInFragment.class.getName();
                Intrinsics.checkNotNullExpressionValue(fragmentName, "{\n                UserSi\u2026s.java.name\n            }");
            }
        }
        return fragmentName;
    }

    public final void showFragment(int mobileValidationResult) {
        if (containerId != null) {
            String fragmentTagName = getFragmentClassName(mobileValidationResult);
            Fragment foundFragment = findByTag(fragmentTagName);
            // A fragment is created and added only when no fragment carries the tag yet, so
            // repeated calls with the same code reuse the existing one.
            if (foundFragment == null) {
                foundFragment = createFragment(mobileValidationResult);
                try{
                    // The add goes on the back stack. If commit throws, the same add is committed
                    // again with commitAllowingStateLoss, which tolerates state that has already
                    // been saved.
                    fragmentManager.beginTransaction().add(containerId, foundFragment, fragmentTagName).addToBackStack(null).commit();
                }catch (Exception e){
                    // retry with the alternative commit when the first one fails
                    fragmentManager.beginTransaction().add(containerId, foundFragment, fragmentTagName).addToBackStack(null).commitAllowingStateLoss();
                }
            }
            showOnlyFragment(foundFragment);
        }
    }

    public final void showOnlyFragment(Fragment newFragment){
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(ft, "fragmentManager.beginTransaction()");
        int size = fragmentManager.getFragments().size();
        for (int i2 = 0; i2 < size; i2++) {
            Fragment curFrag = fragmentManager.getFragments().get(i2);
            // Matching is by class name, not by instance, so any fragment of the target class is
            // shown and every other fragment the manager holds is hidden.
            if (Intrinsics.areEqual((curFrag).getClass().getName(),
                    newFragment.getClass().getName())){
                ft.show(curFrag);
            }
            else{
                ft.hide(curFrag);
            }
        }
        // Once the manager's state is saved a plain commit would throw, so the loss-tolerant
        // commit is used instead.
        if (fragmentManager.isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }
}

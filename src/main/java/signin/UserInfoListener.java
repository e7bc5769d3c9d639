/*
 * Host callbacks for the sign-in flow; UserInfoFragment requires its attaching context to
 * implement them and calls onUserInfoComplete, showProgress and hideProgress.
 */
package signin;

import com.truecaller.android.sdk.TrueProfile;

public interface UserInfoListener {

    void onUserInfoComplete();

    void onLoginStarted();

    void onTrueProfileReceived(TrueProfile profile);

    void onSignupStarted();

    void onLoginResult(String message, boolean isFailure);

    void onSignupFinished();

    void onLoginFailed();

    void onLoginCancelled();

    void goBack();

    void onUserInfoCancelled();

    void showProgress();

    void hideProgress();
}

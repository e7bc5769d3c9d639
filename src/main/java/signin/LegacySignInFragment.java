/*
 * Checks the typed email and password, then sends them as an OAuth password grant with
 * SignInFragment's client id and secret. When a token comes back, it saves the token and the email
 * and calls onUserInfoComplete. Progress, hiding and completion reach the host only when the
 * activity implements UserInfoListener. requestInProgress is set by signIn and cleared in both
 * callbacks, so a submit during a request does nothing. Failures show errorMessage's text or the
 * generic string.
 */
package signin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.network.ApiClients;
import app.support.ToastHelper;
import app.support.UserProfilePrefs;

import auth.TokenStore;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.api.BranerenUserLoginInterface;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import fare.ApiJsonResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in for an existing account with its email and password, reached from the sign-in screen's
 * "I already have an account" options. Like the OTP card, it saves the token and tells the host
 * the user is complete; a failure shows the server's message.
 */
public class LegacySignInFragment extends Fragment implements View.OnClickListener {

    /**
     * The listener is null while detached or when the activity does not implement
     * UserInfoListener, and every use checks it first.
     */
    public UserInfoListener listener;

    public EditText emailEditText;
    public EditText passwordEditText;
    public Button signInButton;

    /**
     * Set while a sign-in request is running, so a second tap sends nothing.
     */
    public boolean requestInProgress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UserInfoListener) {
            listener = (UserInfoListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legacy_sign_in, container, false);
        emailEditText = view.findViewById(R.id.legacySignInEmailET);
        passwordEditText = view.findViewById(R.id.legacySignInPasswordET);
        signInButton = view.findViewById(R.id.legacySignInButton);
        // The fragment is its own click listener, and onClick filters by the button's id.
        signInButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.legacySignInButton) {
            submit();
        }
    }

    public final void submit() {
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        // The email is trimmed before both checks, while the password is taken exactly as typed.
        if (!BranerenUtils.hasValue(email) || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEditText.setError(getString(R.string.legacy_sign_in_email_invalid));
            return;
        }
        if (password.isEmpty()) {
            passwordEditText.setError(getString(R.string.legacy_sign_in_password_empty));
            return;
        }
        // This check comes after validation, so field errors still appear while a request is
        // running.
        if (requestInProgress) {
            return;
        }
        signIn(email, password);
    }

    public final void signIn(final String email, String password) {
        // The flag is set before the call goes out, and only the two callbacks below clear it.
        requestInProgress = true;
        if (listener != null) {
            listener.showProgress();
        }
        BranerenUserLoginInterface loginInterface = ApiClients.getBranerenRetrofit().create(BranerenUserLoginInterface.class);
        // The literal "password" is sent as the grant type, followed by the typed email and
        // password.
        loginInterface.signInUserWithDetails(SignInFragment.clientId, SignInFragment.clientSecret, "password", email, password)
                .enqueue(new Callback<BranerenTokenObject>() {
                    @Override
                    public void onResponse(Call<BranerenTokenObject> call, Response<BranerenTokenObject> response) {
                        // The flag and progress are reset before the activity check, so they are
                        // cleared even when the fragment has already left its activity.
                        requestInProgress = false;
                        if (listener != null) {
                            listener.hideProgress();
                        }
                        // With no activity, the response is dropped entirely: no token is saved
                        // and no toast is shown.
                        if (getActivity() == null) return;
                        // Success needs a body with an access_token. A successful reply without
                        // one goes to errorMessage, which finds no error body and returns the
                        // generic text.
                        if (response.body() != null && response.body().access_token != null) {
                            TokenStore.saveToken(response.body());
                            UserProfilePrefs.setEmail(email);
                            if (listener != null) {
                                listener.onUserInfoComplete();
                            }
                        } else {
                            ToastHelper.showToastOnClick(errorMessage(response), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<BranerenTokenObject> call, Throwable t) {
                        requestInProgress = false;
                        if (listener != null) {
                            listener.hideProgress();
                        }
                        if (getActivity() == null) return;
                        // Network and conversion failures show only the generic message, never
                        // server text.
                        ToastHelper.showToastOnClick(getString(R.string.legacy_sign_in_failed), null);
                    }
                });
    }

    /**
     * The server's error_description when the error body carries one, else a generic message.
     */
    public final String errorMessage(Response<BranerenTokenObject> response) {
        // Any exception while reading the body, parsing it or extracting the field ends in the
        // generic message.
        try {
            if (response.errorBody() != null) {
                // For example, {"error":"invalid_grant","error_description":"Bad credentials"}
                // yields "Bad credentials". OkHttp's string() consumes the body, so it can be read
                // only once.
                ApiJsonResponse error = new Gson().fromJson(response.errorBody().string(), ApiJsonResponse.class);
                return error.get("error_description").getAsString();
            }
        } catch (Exception ignored) {
        }
        return getString(R.string.legacy_sign_in_failed);
    }
}

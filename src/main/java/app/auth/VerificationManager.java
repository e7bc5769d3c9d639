/*
 * Runs phone-number verification and profile calls against the verification and profile services,
 * and keeps the state that later steps need. requestVerification stores the number, country code
 * and request id, then starts installation creation, using an SMS-reading request when the view
 * allows it. saveInstallation and setAccessToken record values that arrive later.
 * verifyInstallation and verifyWithAccessToken check that state and the profile's names before
 * enqueuing the verify call; otherwise they report the failure straight to the callback. Profile
 * calls send the token as a Bearer authorization header.
 */
package app.auth;

import com.truecaller.android.sdk.TrueException;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.clients.VerificationCallback;
import com.truecaller.android.sdk.models.CreateInstallationModel;
import com.truecaller.android.sdk.models.VerifyInstallationModel;
import com.truecaller.android.sdk.network.ProfileService;
import com.truecaller.android.sdk.network.VerificationService;
import com.truecaller.android.sdk.oAuth.TcOAuthCallback;

import client.VerificationClient;

import java.util.regex.Pattern;

import sms.SmsOtpListener;
import verification.CreateProfileCallback;
import verification.InstallationRequest;
import verification.InstallationTtlRequest;
import verification.ProfileRequest;
import verification.SmsInstallationRequest;
import verification.TokenRequest;

public class VerificationManager implements VerificationClient {

    public final VerificationService verificationService;
    public final VerificationClient.VerificationView view;
    public final ProfileService      profileService;
    public final TcOAuthCallback     callback;
    public final SmsOtpListener      storage;

    /**
     * Written by requestVerification and saveInstallation. verifyInstallation refuses to proceed
     * while phoneNumber, countryCode or installationId is null.
     */
    public String phoneNumber;
    public String countryCode;
    public String installationId;
    public String requestId;
    public long   installationTime;
    /**
     * Only setAccessToken writes this, and verifyWithAccessToken fails while it is still null.
     */
    public String accessToken;

    // The condition that the name provided by the user needs to satisfy
    public final String         namePatternText = "^(?=.*?[\\w&&[\\D]&&[^_]])[\\w\\W]{1,128}$";
    /**
     * The lookahead needs at least one character that is a word character, not a digit and not an
     * underscore, which with Java's default ASCII \w means an ASCII letter. The rest allows 1 to
     * 128 characters of any kind. For example, "Jo3" matches, while "123", "_" and any
     * 129-character string fail.
     */
    public final Pattern        namePattern     = Pattern.compile(namePatternText);

    public VerificationManager(VerificationClient.VerificationView view, ProfileService profileService, VerificationService verificationService, TcOAuthCallback callback, SmsOtpListener storage) {
        this.profileService = profileService;
        this.verificationService = verificationService;
        this.view = view;
        this.callback = callback;
        this.storage = storage;
    }

    @Override
    public void verifyWithAccessToken(TrueProfile requestProfile, String accessToken, VerificationCallback callback) {

        if (this.accessToken != null) {
            // The stored token is passed as the otpCode argument and the caller's token as
            // userAccessToken, so all of verifyInstallation's checks still apply.
            verifyInstallation(requestProfile, this.accessToken, accessToken, callback);
        } else {
            // Fails at once, with no network call, when setAccessToken has not run.
            callback.onRequestFailure(5, new TrueException(3, "Please call createInstallation first"));
        }
    }

    @Override
    public void createProfile(String userAccessToken, TrueProfile requestProfile) {
        // Sends the same request as createProfileWithCallback, but builds its own
        // CreateProfileCallback from the token, the profile and this manager.
        CreateProfileCallback createProfileCallback = new CreateProfileCallback(userAccessToken, requestProfile, this, true);
        profileService.createProfile(String.format("Bearer %s", userAccessToken), requestProfile).enqueue(createProfileCallback);
    }

    /**
     * Null and blank first names fail; otherwise the pattern decides. For example, " Ann " passes
     * because it is 5 characters long and has a letter.
     */
    public final boolean isValidFirstName(String firstName) {
        if (firstName == null) {
            return false;
        } else if (firstName.trim().isEmpty()) {
            return false;
        } else {
            return matchesNamePattern(firstName);
        }
    }

    /**
     * Unlike the first name, a blank or empty last name is accepted, so only a non-blank last name
     * must match the pattern; null still fails.
     */
    public final boolean isValidLastName(String lastName) {
        if (lastName == null) {
            return false;
        } else if (lastName.trim().isEmpty()) {
            return true;
        } else {
            return matchesNamePattern(lastName);
        }
    }

    @Override
    public void verifyInstallation(TrueProfile requestProfile, String otpCode, String userAccessToken, VerificationCallback callback) {

        // The stored state is checked before the names, so a missing installation is reported even
        // when the profile's names are also invalid.
        if (countryCode != null && installationId != null && phoneNumber != null) {
            if (isValidProfile(requestProfile)) {
                // The OTP travels in the model with the stored installation data, and the stored
                // requestId goes with the call.
                VerifyInstallationModel verifyInstallationModel = new VerifyInstallationModel(installationId, countryCode, phoneNumber, otpCode);
                TokenRequest tokenRequest = new TokenRequest(userAccessToken, verifyInstallationModel, callback, requestProfile, this, true);
                verificationService.verifyInstallation(userAccessToken, requestId, verifyInstallationModel).enqueue(tokenRequest);
            } else {
                callback.onRequestFailure(5, new TrueException(5, "Please provide a valid name"));
            }
        } else {
            callback.onRequestFailure(5, new TrueException(3, "Please call createInstallation first"));
        }
    }

    @Override
    public void createInstallation(String clientKey, CreateInstallationModel createInstallationModel, InstallationRequest request) {
        // The code input is shown before the call is enqueued, so the view changes even if the
        // request later fails.
        view.showCodeInput();
        // Uses the requestId stored by the last requestVerification, which is null if that method
        // never ran.
        verificationService.createInstallation(clientKey, requestId, createInstallationModel).enqueue(request);
    }

    @Override
    public void saveInstallation(String installationId, long installationTime) {
        // Supplies the installationId that verifyInstallation requires before it will send
        // anything.
        this.installationId = installationId;
        this.installationTime = installationTime;
    }

    @Override
    public void fetchProfile(String accessToken, VerificationCallback callback) {
        ProfileRequest profileRequest = new ProfileRequest(accessToken, callback, this, true);
        profileService.fetchProfile(String.format("Bearer %s", accessToken)).enqueue(profileRequest);
    }

    @Override
    public void requestVerification(String clientKey, String phoneNumber, String countryCode, String platform, boolean termsAccepted, VerificationCallback callback, String requestId) {
        // These are stored before the call goes out so that verifyInstallation can use them once
        // installationId has been saved.
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.requestId = requestId;
        CreateInstallationModel createInstallationModel = new CreateInstallationModel(phoneNumber, countryCode, platform, termsAccepted);
        createInstallationModel.setVerificationAttempt(1);

        InstallationTtlRequest request;

        // The SMS auto-read path is taken only when all three view checks pass; any failed check
        // falls back to a plain InstallationTtlRequest.
        if (view.hasPhonePermission() && !view.isSimUnavailable() && view.isAutoReadSupported()) {
            createInstallationModel.setPhonePermission(true);
            SmsInstallationRequest smsInstallationRequest = new SmsInstallationRequest(clientKey, createInstallationModel, callback, storage, true, this, view.getHandler());
            // The listener is registered before the call is enqueued, so it is already in place
            // when a reply can arrive.
            view.registerSmsListener(smsInstallationRequest);
            request = smsInstallationRequest;
        } else {
            request = new InstallationTtlRequest(clientKey, createInstallationModel, callback, storage, true, this);
        }
        verificationService.createInstallation(clientKey, requestId, createInstallationModel).enqueue(request);
    }

    public final boolean matchesNamePattern(String name) {
        // matches() requires the whole string to fit the pattern, not just a part of it.
        return namePattern.matcher(name).matches();
    }

    @Override
    public void createProfileWithCallback(String accessToken, TrueProfile requestProfile, CreateProfileCallback createProfileCallback) {
        profileService.createProfile(String.format("Bearer %s", accessToken), requestProfile).enqueue(createProfileCallback);
    }

    @Override
    public void enqueueVerifyInstallation(String userAccessToken, VerifyInstallationModel verifyInstallationModel, TokenRequest tokenRequest) {
        // Uses the stored requestId like verifyInstallation, but skips its state and name checks.
        verificationService.verifyInstallation(userAccessToken, requestId, verifyInstallationModel).enqueue(tokenRequest);
    }

    @Override
    public void setAccessToken(String userAccessToken) {
        accessToken = userAccessToken;
    }

    @Override
    public void onVerificationRetry() {
    }

    @Override
    public void showCodeInput() {
        view.showCodeInput();
    }

    @Override
    public void showNumberInput() {
        view.showNumberInput();
    }

    public final boolean isValidProfile(TrueProfile profile) {
        // The profile must not be null; a null profile throws a NullPointerException here.
        return isValidFirstName(profile.firstName) && isValidLastName(profile.lastName);
    }

    @Override
    public void fetchProfileWithCallback(String accessToken, ProfileRequest profileRequest) {
        profileService.fetchProfile(String.format("Bearer %s", accessToken)).enqueue(profileRequest);
    }
}

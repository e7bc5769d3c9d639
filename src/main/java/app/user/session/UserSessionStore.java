/*
 * Stores the signed-in user's profile in SharedPreferences: the whole response as Gson JSON, plus
 * separate name, phone, email and id entries whose keys come from UserProfilePrefs.
 * handleSuccessResponse is the main path. It saves the profile JSON, then, when the response
 * carries a user, pushes ticket and cash figures into UserProfilePrefs and writes the individual
 * fields. Most writes go through a lazily created shared editor; saveUserName is the exception and
 * opens a new editor each time. The gson field must be injected before saveUserProfile or
 * handleSuccessResponse runs.
 */
package app.user.session;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesData;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesUser;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.support.RemoteConfigStore;
import app.support.UserProfilePrefs;

public final class UserSessionStore {
    public SharedPreferences prefs;
    @Inject public Gson gson;

    public final Lazy editorLazy;

    @Inject
    public UserSessionStore(SharedPreferences prefs) {
        this.prefs = prefs;
        // The injected preferences are replaced at once by those from UserProfilePrefs, so every
        // read and write in this class uses that store.
        this.prefs = UserProfilePrefs.INSTANCE.getPreferences();
        // Created on first use and then reused. It is null when getPrefs returns null, and each
        // writer checks for that before writing.
        this.editorLazy = LazyKt.lazy(new Function0<SharedPreferences.Editor>() {
            @Override
            public final SharedPreferences.Editor invoke() {
                SharedPreferences prefs1 = UserSessionStore.this.getPrefs();
                if (prefs1 != null) {
                    return prefs1.edit();
                }
                return null;
            }
        });
    }

    public final SharedPreferences.Editor getEditor() {
        return (SharedPreferences.Editor) this.editorLazy.getValue();
    }

    public final void saveUserProfile(BranerenUserSavedSearchesObject branerenUserSavedSearchesObject) {
        String strD = getGson().toJson(branerenUserSavedSearchesObject);
        // Nothing is written and buildProfileJson is not called unless BranerenUtils.hasValue
        // accepts the serialized JSON.
        if (BranerenUtils.hasValue(strD)) {
            SharedPreferences.Editor editor = getEditor();
            if (editor != null) {
                SharedPreferences.Editor editorPutString = editor.putString("SHARED_PREF_KEY_USER_PROFILE", strD);
                if (editorPutString != null) {
                    editorPutString.apply();
                }
            }
            UserProfilePrefs.INSTANCE.buildProfileJson();
        }
    }

    // Stores an empty id; the argument is not used.
    public final void clearUserId(String str) {
        SharedPreferences.Editor editor = getEditor();
        if (editor != null) {
            SharedPreferences.Editor editorPutString = editor.putString(UserProfilePrefs.INSTANCE.getIdKey(), "");
            if (editorPutString != null) {
                editorPutString.apply();
            }
        }
    }

    public final void saveUserName(String str) {
        SharedPreferences prefs1 = this.prefs;
        // Opens its own editor from prefs instead of using the shared lazy one; the key written is
        // still the one UserProfilePrefs supplies.
        SharedPreferences.Editor editorEdit = prefs1 != null ? prefs1.edit() : null;
        if (editorEdit != null) {
            SharedPreferences.Editor editorPutString = editorEdit.putString(UserProfilePrefs.INSTANCE.getNameKey(), str);
            if (editorPutString != null) {
                editorPutString.apply();
            }
        }
    }

    public final void saveUserPhone(String str) {
        SharedPreferences.Editor editor = getEditor();
        if (editor != null) {
            SharedPreferences.Editor editorPutString = editor.putString(UserProfilePrefs.INSTANCE.getPhoneKey(), str);
            if (editorPutString != null) {
                editorPutString.apply();
            }
        }
    }


    public final void saveUserEmail(String str) {
        SharedPreferences.Editor editor = getEditor();
        if (editor != null) {
            SharedPreferences.Editor editorPutString = editor.putString(UserProfilePrefs.INSTANCE.getEmailKey(), str);
            if (editorPutString != null) {
                editorPutString.apply();
            }
        }
    }

    public final void handleSuccessResponse(BranerenUserSavedSearchesObject successResponse) {
        BranerenUserSavedSearchesUser branerenUserSavedSearchesUser;
        // A null response throws here, before anything is saved.
        Intrinsics.checkNotNullParameter(successResponse, "successResponse");
        // The full profile JSON is saved even when the response has no data or no user, so it can
        // be present without the separate fields.
        saveUserProfile(successResponse);
        BranerenUserSavedSearchesData data2 = successResponse.getData();
        if (data2 != null) {
            branerenUserSavedSearchesUser = data2.getUser();
        } else {
            branerenUserSavedSearchesUser = null;
        }
        if (branerenUserSavedSearchesUser != null) {
            Number numberOfTicketsBooked = branerenUserSavedSearchesUser.getNumberOfTicketsBooked();
            // A null ticket count throws here, after the profile JSON is saved but before any
            // per-field value is written.
            Intrinsics.checkNotNullExpressionValue(numberOfTicketsBooked, "userData.numberOfTicketsBooked");
            UserProfilePrefs.setTicketCount(numberOfTicketsBooked.intValue());
            Boolean ticketsBooked = branerenUserSavedSearchesUser.getTicketsBooked();
            // A null booked flag throws here after the ticket count has already been stored,
            // leaving cash, name, phone, email and id unwritten.
            Intrinsics.checkNotNullExpressionValue(ticketsBooked, "userData.ticketsBooked");
            UserProfilePrefs.setTicketBooked(ticketsBooked);
            // The cash balance is unboxed without a check, so a null value throws at this point.
            UserProfilePrefs.setCashBalance(branerenUserSavedSearchesUser.getTmCashBalance().intValue());
            saveUserName(branerenUserSavedSearchesUser.getUsername());
            saveUserPhone(branerenUserSavedSearchesUser.getPhone());
            saveUserEmail(branerenUserSavedSearchesUser.getEmail());
            clearUserId(branerenUserSavedSearchesUser.getId());
        }
    }

    public final SharedPreferences getPrefs() {
        return this.prefs;
    }

    /**
     * Throws if member injection has not set gson yet.
     */
    public final Gson getGson() {
        Gson jsonConverter = this.gson;
        if (jsonConverter != null) {
            return jsonConverter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gson");
        return null;
    }

    public final String getReferralCode() {
        String dynamicsLinkReferralCode = RemoteConfigStore.getDynamicsLinkReferralCode();
        // Throws if RemoteConfigStore returns null, so callers only ever receive a non-null
        // string.
        Intrinsics.checkNotNullExpressionValue(dynamicsLinkReferralCode, "getReferralCodeFromDyLinks()");
        return dynamicsLinkReferralCode;
    }
}

/*
 * Holds the settings of one OAuth request: the context, partner key, result callback and flow type
 * are fixed at construction. Locale, scopes, state and code challenge stay null until their
 * setters run. Subclasses read all of them through the getters when they build the outgoing
 * request, so the setters must be called before that point.
 */
package app.auth;

import android.content.Context;

import com.truecaller.android.sdk.oAuth.TcOAuthCallback;

import java.util.Locale;

public abstract class AuthRequest {

    public final Context    context;
    public final String     partnerKey;
    public final TcOAuthCallback callback;
    public final int flowType;

    public Locale locale;
    public String[] scopes;
    public String state;
    public String codeChallenge;

    public AuthRequest(Context context, String partnerKey, TcOAuthCallback callback, int flowType) {
        this.context = context;
        this.partnerKey = partnerKey;
        this.callback = callback;
        this.flowType = flowType;
    }

    public Locale getLocale() {
        return this.locale;
    }

    public String[] getScopes() {
        return this.scopes;
    }

    /**
     * Stores the given array reference as is, so later changes to that array show through
     * getScopes.
     */
    public void setScopes(String[] scopes) {
        this.scopes = scopes;
    }

    public String getState() {
        return this.state;
    }

    public void setCodeChallenge(String codeChallenge) {
        this.codeChallenge = codeChallenge;
    }

    public String getPartnerKey() {
        return this.partnerKey;
    }

    public final int getFlowType() {
        return this.flowType;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCodeChallenge() {
        return this.codeChallenge;
    }
}

// Stand-in for the Truecaller OAuth SDK (com.truecaller.android.sdk.oAuth): Truecaller is not installed here, so no sign-in ever succeeds.
package com.truecaller.android.sdk.oAuth.clients;

import java.util.Locale;

public final class PartnerInformationV2 {
    public final String sdkVersion;
    public final String partnerKey;
    public final String packageName;
    public final String signature;
    public final Locale locale;
    public final String sdkVariant;
    public final String sdkVariantVersion;
    public final String state;
    public final String[] scopes;
    public final String codeChallenge;

    public PartnerInformationV2(String sdkVersion, String partnerKey, String packageName, String signature, Locale locale,
                                String sdkVariant, String sdkVariantVersion, String state, String[] scopes, String codeChallenge) {
        this.sdkVersion = sdkVersion;
        this.partnerKey = partnerKey;
        this.packageName = packageName;
        this.signature = signature;
        this.locale = locale;
        this.sdkVariant = sdkVariant;
        this.sdkVariantVersion = sdkVariantVersion;
        this.state = state;
        this.scopes = scopes;
        this.codeChallenge = codeChallenge;
    }
}

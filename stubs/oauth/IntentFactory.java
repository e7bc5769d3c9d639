// Stand-in for the Truecaller SDK's intent factory (renamed oauth.IntentFactory): Truecaller is not
// installed here, so there is no activity to hand the OAuth request to and no intent is made; the
// launcher reports that as Truecaller not being installed.
package oauth;

import android.app.Activity;
import android.content.Intent;

import com.truecaller.android.sdk.oAuth.clients.PartnerInformationV2;

public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent makeIntent(Activity activity, PartnerInformationV2 partnerInformation, OAuthClient client) {
        return null;
    }
}

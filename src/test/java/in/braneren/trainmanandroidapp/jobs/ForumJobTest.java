/*
 * Checks two things about the forum. A forum link must route to the in-app forum screen. The
 * forum's single sign-on must round-trip through the app. The test plays the forum: it
 * Base64-encodes a payload holding a nonce and a return URL, signs it with sign, and hands the
 * resulting login URL to the screen's WebViewClient. The app must answer by loading the forum's
 * return URL with a new payload and signature. The test re-signs that payload with the same shared
 * secret and reads the user fields out of it. sign reads the secret from the resource beside
 * StubServer on every call, so both directions use the same key.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.model.DeepLinkRouter;

import com.google.gson.JsonParser;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.branerenForum.BranerenForumWebActivity;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Train forum: a forum link opens the forum page in the app, and the forum's sign-in hands the signed-in user to the
 * forum through the app's server (single sign-on). The test plays the forum's side (Robolectric's WebView loads nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class ForumJobTest extends AppTestSupport {

    @Test
    public void forumLinkOpensTopicAndForumSignInCarriesUser() throws Exception {
        signIn();
        Intent intent = DeepLinkRouter.buildIntentForUrl("https://forum.railapp.example/t/rajdhani-delays/12", RuntimeEnvironment.getApplication());
        assertEquals(BranerenForumWebActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(BranerenForumWebActivity.class, intent).setup();
        // The screen is reached through BranerenForumWebActivity's static webView field, read
        // right after setup() has built the activity.
        WebView web = BranerenForumWebActivity.webView;
        assertEquals("https://forum.railapp.example/t/rajdhani-delays/12", shadowOf(web).getLastLoadedUrl());

        // The forum sends the browser to the app's sign-in page with its signed request.
        String sso = Base64.getEncoder().encodeToString(
                "nonce=n42&return_sso_url=https%3A%2F%2Fforum.railapp.example%2Fsession%2Fsso_login".getBytes(StandardCharsets.UTF_8));
        // The Base64 payload can hold '+', '/' and '=', which would change meaning in a query
        // string, so it is URI-encoded. The hex signature needs no encoding.
        String login = "https://www.railapp.example/forum-login?sso=" + Uri.encode(sso) + "&sig=" + sign(sso);
        // A true return means the client took the navigation over instead of letting the WebView
        // load the login page itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, login));

        // The reply is loaded only after the app's server has answered, so the test polls until
        // the last loaded URL is the forum's return URL.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("https://forum.railapp.example/session/sso_login?")));
        Uri back = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // getQueryParameter decodes the query, so "sso" here is the raw Base64 text that the
        // signature must cover.
        assertEquals(sign(back.getQueryParameter("sso")), back.getQueryParameter("sig"));
        String identity = new String(Base64.getDecoder().decode(back.getQueryParameter("sso")), StandardCharsets.UTF_8);
        // The nonce must come back first and unchanged so the forum can match the reply to its
        // request, followed by the user's external id and URL-encoded email. The decoded text is
        // passed as the failure message.
        assertTrue(identity, identity.startsWith("nonce=n42&external_id=1001&email=asha%40example.com"));
    }

    /** The forum's signature: HMAC-SHA256 under the secret it shares with the app's server. */
    private static String sign(String value) throws Exception {
        String secret;
        try (InputStreamReader in = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            secret = JsonParser.parseReader(in).getAsJsonObject().get("forum_sso_secret").getAsString();
        }
        // HMAC-SHA256 keyed with the UTF-8 bytes of the secret, computed over the UTF-8 bytes of
        // the value.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        // "%02x" writes each byte as two lowercase hex digits and treats a negative byte as
        // unsigned, so 0x0a gives "0a" and -1 gives "ff". The 32-byte MAC therefore becomes 64
        // characters.
        for (byte b : mac.doFinal(value.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}

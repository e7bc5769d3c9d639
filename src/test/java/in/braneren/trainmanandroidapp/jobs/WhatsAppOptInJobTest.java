/*
 * Signs in, ends the same session on the server with a direct logout request carrying the stored
 * access token, and then runs the app's deferred start. The test expects that start's server check
 * to find the session revoked and sign the user out locally.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.support.SessionManager;

import auth.TokenStore;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.Braneren;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * WhatsApp opt-in: the app's deferred start asks the server for the signed-in user's WhatsApp status; a session the
 * server no longer honours (401) signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppOptInJobTest extends AppTestSupport {

    @Test
    public void startCheckSignsOutSessionTheServerRevoked() throws Exception {
        signIn();
        // The session ends on the server (signed out elsewhere).
        HttpURLConnection logout = (HttpURLConnection) new URL("https://" + System.getProperty("braneren.host")
                + "/services/user/logout/").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("Authorization", "Bearer " + TokenStore.getToken().access_token);
        // A 200 response confirms the server dropped the session before the app checks it.
        assertEquals(200, logout.getResponseCode());

        Braneren.getInstance().initDeferred();
        assertTrue(waitFor(() -> !SessionManager.isLoggedIn()));
        // Asserting again after the wait keeps the user signed out rather than briefly so.
        assertFalse(SessionManager.isLoggedIn());
    }
}

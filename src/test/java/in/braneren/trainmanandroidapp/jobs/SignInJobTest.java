package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import auth.TokenStore;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.onboarding.OnBoardingActivity;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: the user signs in with the one-time code sent to their phone, through the onboarding OTP screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest extends AppTestSupport {

    @Test
    public void signsInWithOneTimeCodeAndGoesHome() {
        OnBoardingActivity activity = signIn();
        assertNotNull(TokenStore.getToken().access_token);
        // The known user's details come back, so the onboarding ends and the home screen opens.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(TeldeZaMainActivityV2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

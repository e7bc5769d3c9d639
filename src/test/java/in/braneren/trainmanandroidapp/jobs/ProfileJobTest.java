package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.support.SessionManager;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.branerenUserLogin.userProfile.BranerenUserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 30: the signed-in user opens their profile from the home app bar, sees their details and logs out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest extends AppTestSupport {

    @Test
    public void showsProfileAndLogsOut() {
        signIn();
        BranerenUserProfileActivity profile = Robolectric.buildActivity(BranerenUserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BranerenUserProfileActivity.class)).setup().get();
        TextView name = profile.findViewById(R.id.tvNameProfilePage);
        assertTrue(waitFor(() -> "Asha Verma".contentEquals(name.getText())));
        assertTrue(profile.phoneRow.valueView.getText().toString().contains(PHONE));

        profile.findViewById(R.id.signOutButtonProfile).performClick();
        assertTrue(waitFor(profile::isFinishing));
        assertFalse(SessionManager.isLoggedIn());
    }
}

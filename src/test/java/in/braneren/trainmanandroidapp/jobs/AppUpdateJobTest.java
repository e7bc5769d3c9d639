/*
 * Drives the app from splash to home with an old version name installed, then checks that home
 * shows the update dialog and that the dialog's positive button starts a view intent for the
 * store. The version name is set before any activity is built. Home is built from the intent the
 * splash recorded. updateDialog polls Robolectric's list of shown dialogs for a visible
 * MaterialDialog that carries the expected version text, and hasText searches that dialog's view
 * tree for the text.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.SplashScreen;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** In-app update: an installed build older than the version the remote config names gets the update prompt on home. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest extends AppTestSupport {

    @Test
    public void olderBuildSeesUpdatePromptThatOpensStore() {
        Context context = RuntimeEnvironment.getApplication();
        // Lowers the version Robolectric reports for this package to 10.0.3. This must happen
        // before SplashScreen is built, so that every screen reads the old build from the start.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "10.0.3";

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash hands on to home by starting an activity, which Robolectric only records. The
        // test polls until that start appears, and getNextStartedActivity then consumes it as
        // home's launch intent.
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        TeldeZaMainActivityV2 home = Robolectric.buildActivity(TeldeZaMainActivityV2.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();

        // updateDialog runs once inside the poll until the prompt shows, then again to return that
        // same shown dialog.
        assertTrue(waitFor(() -> updateDialog() != null));
        MaterialDialog prompt = updateDialog();
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=in.braneren.trainmanandroidapp", store.getDataString());
    }

    /**
     * Returns the first shown and still visible MaterialDialog whose window holds a TextView with
     * exactly the version text. Returns null when no such dialog shows yet, which lets the caller
     * poll. The shown-dialogs list can also hold dialogs shown earlier, hence the isShowing check.
     */
    private static MaterialDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog && dialog.isShowing()
                    && hasText(dialog.getWindow().getDecorView(), "New version available v10.1.5.6")) {
                return (MaterialDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Depth-first search of the view tree. Returns true at the first TextView whose characters
     * equal the text exactly; contentEquals compares the CharSequence's content, so spans on it
     * don't matter. Returns false only after every child has been searched.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

/*
 * Exercises two settings reached from the home shell. startHome builds the home activity with the
 * splash screen's extras and waits for its main fragment. One test picks the second row of the
 * language sheet and expects the saved code, its index and the activity's locale to follow. The
 * other picks the second theme option in More's dialog and confirms it. It then expects night mode
 * both in AppCompatDelegate and in RemoteConfigStore.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.appcompat.app.AppCompatDelegate;

import app.support.LanguageHelper;
import app.support.RemoteConfigStore;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import language.LanguageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings the user changes from the home shell: the app's language and theme. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest extends AppTestSupport {

    /** Starts the home shell with the extras the splash screen puts on its intent. */
    static ActivityController<TeldeZaMainActivityV2> startHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeldeZaMainActivityV2.class);
        intent.putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true);
        intent.putExtra("INTENT_KEY_PAGE_FIRST_APP_LAUNCH", false);
        ActivityController<TeldeZaMainActivityV2> controller = Robolectric.buildActivity(TeldeZaMainActivityV2.class, intent).setup();
        // The wait's result is not asserted; each test's own next wait checks that the screen is
        // ready.
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.homeMainActivityMainFragmentLayout) != null);
        return controller;
    }

    @Test
    public void picksHindiFromTheHomeLanguageButton() {
        ActivityController<TeldeZaMainActivityV2> home = startHome();
        home.get().findViewById(R.id.changeLanguageHomePage).performClick();
        // The sheet counts as open only once its view exists, since its rows are looked up in that
        // view.
        assertTrue(waitFor(() -> home.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LanguageDialog && f.getView() != null)));
        LanguageDialog sheet = (LanguageDialog) home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LanguageDialog).findFirst().get();
        ViewGroup rows = sheet.getView().findViewById(R.id.languageSheetOptions);
        // Row order matters: index 1 must hold the expected label, and the same index is what
        // getLanguageIndex must report afterwards.
        TextView hindi = (TextView) rows.getChildAt(1);
        assertEquals("\u0939\u093f\u0928\u094d\u0926\u0940", hindi.getText().toString());
        hindi.performClick();
        // The saved code may change after the click's handlers run, so the assertions below follow
        // a wait on it.
        waitFor(() -> "hi".equals(LanguageHelper.getSavedLanguage()));

        assertEquals("hi", LanguageHelper.getSavedLanguage());
        assertEquals(1, LanguageHelper.getLanguageIndex());
        // The locale in the activity's configuration shows the choice reached the resources, not
        // only the stored setting.
        assertEquals("hi", home.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void picksDarkThemeFromMore() {
        ActivityController<TeldeZaMainActivityV2> home = startHome();
        home.get().findViewById(R.id.moreOption).performClick();
        assertTrue(waitFor(() -> home.get().findViewById(R.id.theme) != null));
        home.get().findViewById(R.id.theme).performClick();
        // The theme picker is a framework AlertDialog, and ShadowDialog reports the latest dialog
        // shown.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        assertEquals("Dark", options.getAdapter().getItem(1).toString());
        // Clicking item 1 only marks the choice; the positive button applies it. Idling the main
        // looper then lets the dismissal and the mode change run.
        shadowOf(options).performItemClick(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // Night mode must be on in two places: the running app's default mode and the value
        // RemoteConfigStore reports.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, RemoteConfigStore.getAppTheme());
    }
}

/*
 * Base class for Robolectric tests that run the app against StubServer. The class setup starts the
 * server and makes Retrofit see a device VM name, and the first @Before puts the real name back.
 * After that, tests use waitFor to run the main looper, and signIn or homeFromSplash to reach a
 * signed-in or home state. The homeRow helpers scroll the home RecyclerView to a widget type, find
 * its inner list and tap an entry. A failure raises AssertionError with a short label, prefixed
 * for sign-in steps.
 */
package in.braneren.trainmanandroidapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.home.ui.HomeWidgetAdapter;
import app.support.SessionManager;
import in.braneren.trainmanandroidapp.home.model.Widget;
import in.braneren.trainmanandroidapp.onboarding.OnBoardingActivity;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Shared by the job tests: the stand-in server is up before the app first reads its host. */
public abstract class AppTestSupport {

    /** The phone number of the stand-in server's user (stubs/server/data.json). */
    public static final String PHONE = "9876543210";

    private static String jvmName;

    /**
     * Retrofit picks its platform once, from java.vm.name: on a device ("Dalvik") its callbacks run on the main thread,
     * as the app's Callbacks expect; under Robolectric's JVM they would run on OkHttp's threads. So Retrofit (alone:
     * OkHttp has chosen its JVM platform first) starts while the name reads as on a device, then the name is restored.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
        // Class.forName initialises OkHttp's Platform now, while the real VM name is still set.
        Class.forName("okhttp3.internal.platform.Platform");
        jvmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void retrofitAsOnDevice() throws Exception {
        // Class.forName initialises retrofit2.Platform while the name still reads Dalvik. The
        // finally block restores the name even if loading throws, and clearing jvmName makes later
        // tests skip this step.
        if (jvmName != null) {
            try {
                Class.forName("retrofit2.Platform");
            } finally {
                System.setProperty("java.vm.name", jvmName);
                jvmName = null;
            }
        }
    }

    /**
     * Runs the main looper (and its delayed messages) while background work (executors, coroutines, OkHttp, Volley)
     * finishes, until the condition holds or ten seconds pass; returns the condition's last value.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        // 200 rounds, each advancing the looper's clock by 50 ms and then sleeping 50 ms of real
        // time so other threads can finish.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait gives up with false instead of
                // losing the interrupt.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the final round, so a condition met during the last sleep still
        // counts.
        return condition.getAsBoolean();
    }

    /**
     * Signs the stand-in server's user in the way the app does: the onboarding screen's phone step, then the one-time
     * code the server sent, typed into the OTP step; ends when the app has stored the token. Returns the onboarding
     * screen, which then hands on to the home screen.
     */
    public static OnBoardingActivity signIn() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // require adds "sign-in: " to its message, so a failure names the step that broke.
        require(waitFor(() -> activity.findViewById(R.id.phoneNumberEditText) != null), "phone step shown");
        ((EditText) activity.findViewById(R.id.phoneNumberEditText)).setText(PHONE);
        ((CheckBox) activity.findViewById(R.id.privacy_policy_tnc_checkbox)).setChecked(true);
        activity.findViewById(R.id.getOtpButton).performClick();
        // The code is read from StubServer, so the wait needs both the server's record of the sent
        // code and the OTP field to exist.
        require(waitFor(() -> StubServer.get().codeSentTo(PHONE) != null
                && activity.findViewById(R.id.otpVerificationEditText) != null), "code sent and OTP step shown");
        ((EditText) activity.findViewById(R.id.otpVerificationEditText)).setText(StubServer.get().codeSentTo(PHONE));
        // Nothing is tapped after the code is typed; this step passes only once
        // SessionManager.isLoggedIn turns true.
        require(waitFor(SessionManager::isLoggedIn), "token stored");
        return activity;
    }

    /**
     * The app's start as its user has it: SplashScreen, then the home it opens, each with setup() in one step, once
     * the start has stored the server's widget list; ends when the home shows its rows.
     */
    public static TeldeZaMainActivityV2 homeFromSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        expect(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null), "splash opens home");
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The home is built only after key_home_page_widgets is saved in com.braneren.sharedprefs,
        // so it starts with a stored widget list.
        expect(waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("com.braneren.sharedprefs",
                Context.MODE_PRIVATE).getString("key_home_page_widgets", null) != null), "widgets stored");
        TeldeZaMainActivityV2 home = Robolectric.buildActivity(TeldeZaMainActivityV2.class, next).setup().get();
        // homeRows returns null until the list has an adapter, so the null check guards
        // getAdapter.
        expect(waitFor(() -> homeRows(home) != null && homeRows(home).getAdapter().getItemCount() > 0), "rows shown");
        return home;
    }

    /** The home's widget list. */
    public static RecyclerView homeRows(TeldeZaMainActivityV2 home) {
        RecyclerView rows = home.findViewById(R.id.recyclerViewForHomePageWidget);
        // Null both when the view is missing and when it has no adapter yet, so callers need only
        // one check.
        return rows != null && rows.getAdapter() != null ? rows : null;
    }

    /**
     * Scrolls the home's list to the first widget of the type and returns its row once laid out. Rows past the first
     * page of widgets come as the user scrolls down to the end of the list.
     */
    public static RecyclerView.ViewHolder homeRow(TeldeZaMainActivityV2 home, String type) {
        RecyclerView rows = homeRows(home);
        // Each round scrolls one screen down so widgets added later can arrive, and at the end it
        // jumps back to the top by the current offset. A type still absent when waitFor gives up
        // fails with "no <type> row".
        expect(waitFor(() -> {
            if (positionOf(rows, type) >= 0) return true;
            // down a screen, or back to the top from the end
            rows.scrollBy(0, rows.canScrollVertically(1) ? rows.getHeight() : -rows.computeVerticalScrollOffset());
            return false;
        }), "no " + type + " row");
        // The position is looked up again because the lambda above cannot hand its result out.
        int at = positionOf(rows, type);
        expect(waitFor(() -> {
            // Scrolling again each round keeps asking until the row is bound, because
            // findViewHolderForAdapterPosition is null for rows not laid out.
            rows.scrollToPosition(at);
            return rows.findViewHolderForAdapterPosition(at) != null;
        }), type + " row laid out");
        return rows.findViewHolderForAdapterPosition(at);
    }

    private static int positionOf(RecyclerView rows, String type) {
        // Searches the adapter's differ list, the widgets as last submitted, not the laid-out
        // children. The first widget of the type wins, and the result is -1 when there is none.
        List<Widget> widgets = ((HomeWidgetAdapter) rows.getAdapter()).getWidgetDiffer().getCurrentList();
        for (int i = 0; i < widgets.size(); i++) {
            if (widgets.get(i).getWidget_type().getType().equals(type)) return i;
        }
        return -1;
    }

    /** The entries (a list) of the home row of the type, once some are shown. */
    public static RecyclerView homeEntries(TeldeZaMainActivityV2 home, String type) {
        // The entries are the first RecyclerView found depth-first inside the row's view.
        RecyclerView entries = findTiles(homeRow(home, type).itemView);
        expect(waitFor(() -> entries.getChildCount() > 0), type + " entries shown");
        return entries;
    }

    /** Taps the entry showing the text in the home row of the type and returns the screen it opens. */
    public static Intent tapHomeEntry(TeldeZaMainActivityV2 home, String type, String text) {
        RecyclerView tiles = homeEntries(home, type);
        View entry = null;
        // Only laid-out children are searched, and the first whose joined text contains the text
        // is taken.
        for (int i = 0; i < tiles.getChildCount() && entry == null; i++) {
            if (textOf(tiles.getChildAt(i)).contains(text)) entry = tiles.getChildAt(i);
        }
        expect(entry != null, text + " not in " + type);
        return tapOpens(home, entry);
    }

    /** Taps the view and returns the screen the activity then opens. */
    public static Intent tapOpens(Activity activity, View view) {
        // Earlier started activities are cleared so that the returned intent comes from this tap.
        shadowOf(activity).clearNextStartedActivities();
        view.performClick();
        expect(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null), "the tap opens a screen");
        return shadowOf(activity).getNextStartedActivity();
    }

    private static RecyclerView findTiles(View view) {
        // Depth-first search that checks the view itself before its children; null when there is
        // no RecyclerView inside.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findTiles(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String textOf(View view) {
        // Each TextView's text ends in "|" so the texts of neighbouring views do not run together;
        // children of a nested list count too, since it is a ViewGroup.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * expect and require differ only in require's "sign-in: " prefix.
     */
    private static void expect(boolean condition, String what) {
        if (!condition) {
            throw new AssertionError(what);
        }
    }

    private static void require(boolean condition, String what) {
        if (!condition) {
            throw new AssertionError("sign-in: " + what);
        }
    }
}

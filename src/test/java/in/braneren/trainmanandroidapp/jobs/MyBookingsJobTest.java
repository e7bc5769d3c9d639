/*
 * Signs in, creates a booking through the booking-status helper and opens My Trips from home's
 * bottom bar. Once the bookings fragment's Compose tree shows train 12951, the test taps that row,
 * which must start the pending-booking screen with the booking's id. A second test takes the My
 * Bookings screen through stop and restart and checks that exactly one bookings fragment remains.
 * node() and tap() find and click Compose nodes by walking the layout tree.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import bookings.ui.MyBookingsV2Fragment;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.mybookings.MyIrctcBookingsActivity;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 19: the signed-in user opens My Trips, sees their booking and taps it. */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsJobTest extends AppTestSupport {

    /** The first emitted node whose text holds the given text, or null. */
    static LayoutNode node(ComposeView view, String text) {
        // The lambda turns the walk's iterator into a one-shot Iterable, so a for-each can run
        // over the tree from the root.
        for (LayoutNode n : (Iterable<LayoutNode>) () -> view.getComposition().getRoot().walk().iterator()) {
            if (n.getText() != null && n.getText().contains(text)) return n;
        }
        return null;
    }

    /** Taps the nearest clickable node at or above the given one. */
    static void tap(LayoutNode n) {
        // The matched text node need not carry the click itself, so each ancestor is tried in
        // turn.
        for (; n != null; n = n.getParent()) {
            // foldIn runs over the modifier chain and keeps the first ClickableElement it meets;
            // null means this node has none.
            ClickableElement click = n.getModifier().foldIn(null, (found, e) -> found != null ? found : e instanceof ClickableElement ? (ClickableElement) e : null);
            if (click != null) {
                click.performClick();
                return;
            }
        }
        // Reached only when no node up to the root has a click modifier.
        throw new AssertionError("nothing to tap");
    }

    @Test
    public void myTripsListsBookingAndOpensIt() throws Exception {
        signIn();
        String bookingId = BookingStatusJobTest.openBooking();
        TeldeZaMainActivityV2 home = Robolectric.buildActivity(TeldeZaMainActivityV2.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.mBottomNavigationView)).setSelectedItemId(R.id.my_trips);
        assertTrue(waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeMainActivityMainFragmentLayout) instanceof MyBookingsV2Fragment));
        Fragment trips = home.getSupportFragmentManager().findFragmentById(R.id.homeMainActivityMainFragmentLayout);
        ComposeView view = trips.getView().findViewById(R.id.compose_view);
        // The list fills in after loading, so the test polls until a node with the train number
        // exists.
        assertTrue(waitFor(() -> node(view, "12951") != null));

        tap(node(view, "12951"));
        // Robolectric records a started activity instead of launching it, so its intent is read
        // from the shadow.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(IrctcBookingPendingActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals(bookingId, next.getStringExtra("INTENT_KEY_TM_BOOKING_ID"));
    }

    /** My Bookings (the More page's entry) keeps one list of bookings when the user comes back to it. */
    @Test
    public void myBookingsKeepsOneListOnReturn() {
        signIn();
        ActivityController<MyIrctcBookingsActivity> screen = Robolectric.buildActivity(MyIrctcBookingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyIrctcBookingsActivity.class)).setup();
        screen.pause().stop().restart().start().resume();
        waitFor(() -> true);
        // A second MyBookingsV2Fragment added on restart would make this count 2.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyBookingsV2Fragment).count());
    }
}

/*
 * Back action handed to the bookings UI: invoking it asks the fragment's current activity to
 * handle a back press.
 */
package bookings.ui;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MyBookingsV2Fragment$Content$Body$NavigateBack extends Lambda implements Function0 {
    public final MyBookingsV2Fragment this$0;

    public MyBookingsV2Fragment$Content$Body$NavigateBack(MyBookingsV2Fragment myBookingsV2Fragment) {
        super(0);
        this.this$0 = myBookingsV2Fragment;
    }

    public final void navigateBack() {
        ComponentActivity activity = this.this$0.getActivity();
        // A detached fragment has no activity, so the call then does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public Object invoke() {
        navigateBack();
        return Unit.INSTANCE;
    }
}

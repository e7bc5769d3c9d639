/*
 * Modifier transformer handed to a conditional modifier helper. Given the incoming modifier, it
 * returns that modifier made clickable, and a click runs a BookAgainClickAction built from the
 * captured callback and booking. A replaceable group and optional tracing bracket the work so the
 * composer tracks it as one group.
 */
package bookings.ui;

import androidx.compose.foundation.ClickableKt;

import kotlin.jvm.functions.Function1;
import gu.Function3;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import kotlin.Unit;

import g0.Modifier;

import v.Composer;
import v.ComposerKt;

public final class JourneyActionsContent extends Lambda implements Function3 {
    public final kotlin.jvm.functions.Function1 val$onBookAgain;
    public final MyBookingItemData val$bookingData;

    public JourneyActionsContent(kotlin.jvm.functions.Function1 onBookAgain, MyBookingItemData data) {
        super(3);
        this.val$onBookAgain = onBookAgain;
        this.val$bookingData = data;
    }

    public final Modifier invoke(Modifier conditional, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
        // Every path must reach endReplaceableGroup below; returning between the start and the end
        // would leave the group unbalanced.
        composer.startReplaceableGroup(759467082);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(759467082, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.journeyActionsAndInfo.<anonymous>.<anonymous> (MyBookingsV2FragmentUi.kt:863)");
        }
        // A new BookAgainClickAction is built on each call, holding the same callback and booking
        // that were captured at construction.
        Modifier bookAgainModifier = ClickableKt.clickable$default(conditional, false, null, null,
                new BookAgainClickAction(this.val$onBookAgain, this.val$bookingData), 7, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return bookAgainModifier;
    }

    @Override // gu.Function3
    public Object invoke(Object modifier, Object composer, Object num) {
        // Bridge for the generic Function3 call. It casts the arguments and unboxes the Number to
        // int; a third argument that is not a Number throws ClassCastException.
        return invoke((Modifier) modifier, (Composer) composer, ((Number) num).intValue());
    }
}

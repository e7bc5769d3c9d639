/*
 * Outer composable that the fragment sets as its Compose content. It wraps the Body lambda with
 * composableLambda and renders it through AppTheme.themeContent, so the bookings UI is drawn
 * inside the app theme. When the composer reports nothing changed, it skips instead. It holds the
 * UI object, the book-again handler and the fragment only to pass them on to Body.
 */
package bookings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import io.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MyBookingsV2Fragment$Content extends Lambda implements Function2 {
    public final MyBookingsV2FragmentUi $ui;
    public final Function1<MyBookingItemData, Unit> $bookAgainHandler;
    public final MyBookingsV2Fragment this$0;

    public MyBookingsV2Fragment$Content(MyBookingsV2FragmentUi myBookingsV2FragmentUi,
            Function1<? super MyBookingItemData, Unit> bookAgainHandler, MyBookingsV2Fragment myBookingsV2Fragment) {
        super(2);
        this.$ui = myBookingsV2FragmentUi;
        this.$bookAgainHandler = (Function1<MyBookingItemData, Unit>) bookAgainHandler;
        this.this$0 = myBookingsV2Fragment;
    }

    public final void Content(Composer composer, int i) {
        if (((i & 11) != 2) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1199518943, i, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2Fragment.onCreateView.<anonymous> (MyBookingsV2Fragment.kt:66)");
            }
            // Key -1873041082 is the same one Body reports when tracing, which ties this lambda to
            // that body's group.
            AppTheme.themeContent(false, (Function2) ComposableLambdaKt.composableLambda(composer, -1873041082, true, new MyBookingsV2Fragment$Content$Body(this.$ui, this.$bookAgainHandler, this.this$0)), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously emitted theme and body as they were.
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Content((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}

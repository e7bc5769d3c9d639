/*
 * Draws the fixed placeholder "Enter pincode" in the app font: invoke unboxes the composer and
 * flag arguments, then Content either skips or makes one text call inside optional tracing.
 */
package app.gstdetails;

import kotlin.jvm.functions.Function2;

import hu.Lambda;

import io.AppTypography;

import p.b2_2;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

import x1.f_2;

public final class GstDetailsComposables$PincodeFieldContent extends Lambda implements Function2 {

    public static final GstDetailsComposables$PincodeFieldContent instance = new GstDetailsComposables$PincodeFieldContent();

    public GstDetailsComposables$PincodeFieldContent() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        // Skips only when the masked change bits equal 2 and skipping is allowed; e.g. i = 2 gives
        // 2 & 11 = 2 and may skip, while i = 3 gives 3 and draws.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The key -1361516309 equals the one GstDetailsComposables uses when wrapping this
        // instance.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1361516309, i, -1, "com.example.railapp.irctcBooking.bookingDetailScreen.bottomsheet.ComposableSingletons$GstDetailsBottomSheetKt.lambda-4.<anonymous> (GstDetailsBottomSheet.kt:360)");
        }
        b2_2.LEeq4qrHU5M8V3lU4Nz5("Enter pincode", null, 0L, f_2.xvepTbJpDDbNQL6JMFCE(14), null, null, AppTypography.getFontFamily(), 0L, null, null, 0L, 0, false, 0, null, null, composer, 1575942, 0, 65462);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object num) {
        Content((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }
}

/*
 * Draws the fixed placeholder "Street/area/road name" in the app font: invoke unboxes the composer
 * and flag arguments, then Content either skips or makes one text call inside optional tracing.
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

public final class GstDetailsComposables$StreetFieldContent extends Lambda implements Function2 {

    public static final GstDetailsComposables$StreetFieldContent instance = new GstDetailsComposables$StreetFieldContent();

    public GstDetailsComposables$StreetFieldContent() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        // Skips only when the masked change bits equal 2 and skipping is allowed; e.g. i = 2 gives
        // 2 & 11 = 2 and may skip, while i = 3 gives 3 and draws.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The key -1354135988 equals the one GstDetailsComposables uses when wrapping this
        // instance.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1354135988, i, -1, "com.example.railapp.irctcBooking.bookingDetailScreen.bottomsheet.ComposableSingletons$GstDetailsBottomSheetKt.lambda-3.<anonymous> (GstDetailsBottomSheet.kt:333)");
        }
        b2_2.LEeq4qrHU5M8V3lU4Nz5("Street/area/road name", null, 0L, f_2.xvepTbJpDDbNQL6JMFCE(14), null, null, AppTypography.getFontFamily(), 0L, null, null, 0L, 0, false, 0, null, null, composer, 1575942, 0, 65462);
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

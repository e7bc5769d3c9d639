/*
 * Composable body that draws the fixed label "Passport Number" at text size 14.
 * NationalityLayoutSingletons exposes its single INSTANCE as a composable lambda.
 */
package app.berth;

import kotlin.jvm.functions.Function2;

import app.saver.TextStyle;

import hu.Lambda;

import p.TextKt;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

import x1.TextUnitKt;

public final class PassportNumberLambda extends Lambda implements Function2 {
    public static final PassportNumberLambda INSTANCE = new PassportNumberLambda();

    public PassportNumberLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Redraws unless the flags report no change (changed&11 == 2) while the composer is
        // skipping. For example, changed=2 with skipping on jumps straight to the group end.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(239527815, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.ComposableSingletons$NationalityLayoutKt.lambda-1.<anonymous> (NationalityLayout.kt:194)");
            }
            // The label is a literal rather than a string resource, so it reads the same in every
            // locale; the style sets only size 14 and leaves every other field at its default.
            TextKt.LEeq4qrHU5M8V3lU4Nz5("Passport Number", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new TextStyle(0L, TextUnitKt.xvepTbJpDDbNQL6JMFCE(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262141, null), composer, 6, 0, 32766);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}

/*
 * Composable body that renders the full_name_v2 string resource as justified text at size 14 in
 * the app font family. NameFieldSingletons wraps its single INSTANCE under key 1509915952, the
 * same key this body traces with.
 */
package app.berth;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

import hu.Lambda;

import in.braneren.trainmanandroidapp.R;

import io.AppTypography;

import p.TextKt;

import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

import x1.TextUnitKt;

public final class FullNameLambda extends Lambda implements Function2 {
    public static final FullNameLambda INSTANCE = new FullNameLambda();

    public FullNameLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Skips only when the flags say nothing changed (2, with bits 1 and 8 clear) and the
        // composer allows skipping. With changed=3 the low bit is set, so 3&11=3 and the text is
        // drawn again.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1509915952, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.ComposableSingletons$NameFieldKt.lambda-1.<anonymous> (NameField.kt:122)");
            }
            String fullName = StringResources_androidKt.stringResource(R.string.full_name_v2, composer, 0);
            long fontSize = TextUnitKt.xvepTbJpDDbNQL6JMFCE(14);
            int textAlign = TextAlign.Companion.getJustify();
            // TextAlign.box wraps the justify int into the TextAlign value that the text call
            // takes.
            TextKt.LEeq4qrHU5M8V3lU4Nz5(fullName, null, 0L, fontSize, null, null, AppTypography.getFontFamily(), 0L, null, TextAlign.box(textAlign), 0L, 0, false, 0, null, null, composer, 1575936, 0, 64950);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}

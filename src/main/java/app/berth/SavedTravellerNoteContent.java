/*
 * Composable body that draws one centred line of text. The text and its colour come from the
 * resource ids in noteRes and colorRes, the background colour comes from labelRes, and the title
 * style carries cybId.element. Each o_2 holder is read through its a field and each LongRef
 * through element when the body runs, not when it is constructed, so later changes to them show up
 * on the next composition.
 */
package app.berth;

import h.f0_2;

import app.saver.t_2;

import hu.o_2;
import kotlin.jvm.internal.Ref.LongRef;

public final class SavedTravellerNoteContent extends hu.c_2 implements kotlin.jvm.functions.Function2 {

    public final o_2 noteRes;
    public final o_2 colorRes;
    public final LongRef cybId;
    public final o_2 labelRes;

    public SavedTravellerNoteContent(o_2 noteRes, o_2 colorRes, LongRef cybId, o_2 labelRes) {
        super(2);
        this.noteRes = noteRes;
        this.colorRes = colorRes;
        this.cybId = cybId;
        this.labelRes = labelRes;
    }

    public final void renderNote(v.rNbefBm4csEueC8IfO0e composer, int changed) {
        // Skip path: with changed = 2, 2 & 0xB is 2, so if composer.d() also returns true only
        // composer.l() runs and nothing is drawn. With changed = 3 the masked value is 3, and the
        // text is always drawn.
        if ((changed & 0xB) == 2 && composer.d()) {
            composer.l();
        } else {
            // The I(...) start call here and the H() call below are each guarded by the same x()
            // check, so they run as a pair or not at all.
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.I(2063787411, changed, -1,
                        "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.SelectBookingPassengerLayout.SelectSavedTravellerNote.<anonymous> (SelectBookingPassengerLayout.kt:224)");
            }
            // Both resource lookups go through the composer and use 0 for their changed bits.
            String noteText = androidx.compose.ui.res.StringResources_androidKt.stringResource(this.noteRes.a, composer, 0);
            long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(this.colorRes.a, composer, 0);
            m1.o_2 fontWeight = m1.o_2.b.QglxIKBL2OnJG1owdFq0();
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = io.AppTypography.getFontFamily();
            // Only cybId.element and the font weight and family are set here. Every other slot is passed
            // as null or 0.
            t_2 title = new t_2(0L, this.cybId.element, fontWeight, null, null, fontFamily, null,
                    0L, null, null, null, 0L, null, null, null, null, 0L,
                    null, 262105, null);
            // The modifier chain wraps a background in the labelRes colour, then applies the
            // result of x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), then two f0_2 calls. The
            // text gets the colorRes colour, centre alignment and the title style built above.
            p.b2_2.LEeq4qrHU5M8V3lU4Nz5(noteText,
                    f0_2.h(f0_2.y16ucfmlvSJtvNtQx38P(h.t_2.cwKx34ZsrV2tSMUV0KxI(
                            androidx.compose.foundation.BackgroundKt.background$default(g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm,
                                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(this.labelRes.a, composer, 0),
                                    null, 2, null),
                            x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20)), 0.0F, 1, null),
                            null, false, 3, null),
                    textColor, 0L, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.TextAlign.box(androidx.compose.ui.text.style.TextAlign.Companion.getCenter()),
                    0L, 0, false, 0, null, title, composer, 0, 0, 32248);
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.H();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderNote((v.rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}

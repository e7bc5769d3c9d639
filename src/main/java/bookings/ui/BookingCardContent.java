/*
 * Composes the body of one booking card inside the constraint scope it was built with, making four
 * RequestManagerModule and m_2 calls: booking details, status text, an element drawn by m_2 in the
 * grey border colour, and the footer. Each is placed against one reference from the scope's refs
 * object. The two constraint blocks built here are kept by the composer and rebuilt only when
 * departureTimeRef reports a change, while ConstrainStartTopLambda and ConstrainAllEdgesLambda are
 * shared singletons. Content reads a position from the scope before and after drawing and invokes
 * $onPositionChanged when the two differ.
 */
package bookings.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import h.f0_2;

import hu.c_2;

import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import p.m_2;

import kotlin.Unit;

import v.rNbefBm4csEueC8IfO0e;

public final class BookingCardContent extends c_2 implements Function2 {
    public final b2.ehxz8DtE1h8kfhK6ql40 $constraintScope;
    public final int $changed;
    public final RequestManagerModule $manager;
    public final MyBookingItemData $bookingItem;
    public final kotlin.jvm.functions.Function1 $formCallback;
    public final int $index;
    public final int $changedBits;
    public final kotlin.jvm.functions.Function0 $onPositionChanged;

    /**
     * Parameter order differs from field order: the second argument i ends up in $changed, and
     * index and changedBits come last.
     */
    public BookingCardContent(b2.ehxz8DtE1h8kfhK6ql40 constraintScope, int i, kotlin.jvm.functions.Function0 onPositionChanged,
                      RequestManagerModule manager,
                      MyBookingItemData bookingItem,
                      kotlin.jvm.functions.Function1 formCallback, int index, int changedBits) {
        super(2);
        this.$constraintScope = constraintScope;
        this.$onPositionChanged = onPositionChanged;
        this.$manager = manager;
        this.$bookingItem = bookingItem;
        this.$formCallback = formCallback;
        this.$index = index;
        this.$changedBits = changedBits;
        this.$changed = i;
    }

    /**
     * Skip test example: i = 6 gives 6 & 11 = 2, so with composer.d() true only composer.l() runs
     * and nothing else, not even the position check; i = 3 gives 3 and the body runs.
     */
    public final void Content(rNbefBm4csEueC8IfO0e composer, int i) {
        b2.ehxz8DtE1h8kfhK6ql40 constraintScope;
        // skip when nothing changed and the composer allows skipping
        if (((i & 11) ^ 2) == 0 && composer.d()) {
            composer.l();
        } else {
            // Read before LEeq4qrHU5M8V3lU4Nz5() and the children run, so a change made while
            // drawing shows up in the comparison at the end; reading it later would compare two
            // post-drawing values.
            int previousPosition = $constraintScope.pMdIRV1uyTNWXDM0VTdG();
            constraintScope = $constraintScope;
            constraintScope.LEeq4qrHU5M8V3lU4Nz5();
            b2.ehxz8DtE1h8kfhK6ql40 constraintScope2 = constraintScope;

            // Example: with $changed = 0 the flags become 8, and 8 & 14 is nonzero, so composer.y
            // is not consulted; 8 & 91 = 8, not 18, so the layout body runs.
            int $i$f$ConstraintLayout = ($changed >> 3) & 112;
            $i$f$ConstraintLayout |= 8;
            if (((($i$f$ConstraintLayout & 14) == 0 ? $i$f$ConstraintLayout | (composer.y(constraintScope2) ? 4 : 2) : $i$f$ConstraintLayout) & 91) == 18
                && composer.d()) {
                composer.l();
            } else {
                b2.ehxz8DtE1h8kfhK6ql40.qKw7xn25CG61VD12bShC refs = constraintScope2.QglxIKBL2OnJG1owdFq0();
                b2.qKw7xn25CG61VD12bShC bookingIdRef = refs.ZDlzPmLD4e98BCm404bC();
                b2.qKw7xn25CG61VD12bShC departureTimeRef = refs.pMdIRV1uyTNWXDM0VTdG();
                b2.qKw7xn25CG61VD12bShC departureDateRef = refs.LEeq4qrHU5M8V3lU4Nz5();
                b2.qKw7xn25CG61VD12bShC trainNumberRef = refs.WexanDBwYVK6yMxDvq50();

                RequestManagerModule mx = $manager;
                g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 attendanceModifier = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;

                // remembered constraints, rebuilt when the divider reference changes
                composer.xvepTbJpDDbNQL6JMFCE(1157296644);
                boolean dividerChanged = composer.y(departureTimeRef);
                Object detailsConstraints = composer.lYLMVnxNO9ZXK165x0aC();
                // A new BottomAnchorConstraints is built only when composer.y(departureTimeRef) is
                // true or the slot still holds the sentinel; otherwise the stored object is
                // reused. The cast throws ClassCastException for a reference of another type.
                if (dividerChanged || detailsConstraints == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                    detailsConstraints = new BottomAnchorConstraints((b2.ConstrainedLayoutReference) departureTimeRef);
                    composer.r(detailsConstraints);
                }
                composer.v();
                // The constraints keyed on departureTimeRef are applied to departureDateRef, so
                // the details are placed relative to the other reference.
                g0.VFGsL1HFGzQl0udxEw7m dateModifier = constraintScope2.WexanDBwYVK6yMxDvq50(attendanceModifier, departureDateRef,
                    (Function1) detailsConstraints
                );
                RequestManagerModule.bookingDetails(
                    mx,
                    dateModifier,
                    $bookingItem,
                    composer,
                    576
                );

                String statusString = String.valueOf($bookingItem.getStatus());
                RequestManagerModule.bookingStatus(
                    $manager,
                    constraintScope2.WexanDBwYVK6yMxDvq50(attendanceModifier, bookingIdRef, ConstrainStartTopLambda.Instance),
                    statusString,
                    composer,
                    512
                );

                g0.VFGsL1HFGzQl0udxEw7m lineModifier = f0_2.y16ucfmlvSJtvNtQx38P(
                    f0_2.SF0bjlBVpZQNUUl6OUzm(attendanceModifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(0.5f)),
                    0.0f, 1, null);
                // The placement is applied after both f0_2 calls, so it wraps the modifier those
                // calls return.
                lineModifier = constraintScope2.WexanDBwYVK6yMxDvq50(lineModifier, departureTimeRef, ConstrainAllEdgesLambda.Instance);
                m_2.ZDlzPmLD4e98BCm404bC(
                    lineModifier,
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                        in.braneren.trainmanandroidapp.R.color.grey_border_outline, composer, 0),
                    0.0f, 0.0f, composer, 0, 12
                );

                RequestManagerModule mx3 = $manager;
                // remembered constraints, rebuilt when the divider reference changes
                composer.xvepTbJpDDbNQL6JMFCE(1157296644);
                boolean dividerChangedForFooter = composer.y(departureTimeRef);
                Object footerConstraints = composer.lYLMVnxNO9ZXK165x0aC();
                if (dividerChangedForFooter || footerConstraints == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                    // Same reuse rule as the details block, but a TopAnchorConstraints is stored
                    // and then applied to trainNumberRef.
                    footerConstraints = new TopAnchorConstraints((b2.ConstrainedLayoutReference) departureTimeRef);
                    composer.r(footerConstraints);
                }
                composer.v();
                // The flags are ($changedBits & 0x1C00) | 0x8040 | ($changedBits & 0x0380). For
                // example, 0x1F80 yields 0x9FC0 and 0x0070 yields just 0x8040.
                RequestManagerModule.bookingFooter(
                    mx3,
                    constraintScope2.WexanDBwYVK6yMxDvq50(attendanceModifier, trainNumberRef, (Function1) footerConstraints),
                    $bookingItem,
                    $formCallback,
                    $index,
                    composer,
                    $changedBits & 0x1C00 | (0x8040 | $changedBits & 0x0380)
                );
            }

            // notify the caller when the scope's value changed while composing
            int currentPosition = $constraintScope.pMdIRV1uyTNWXDM0VTdG();
            // This is reached whether or not the inner body was skipped, but not when the outer
            // skip test took composer.l().
            if (currentPosition != previousPosition) {
                $onPositionChanged.invoke();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A p2 that is not a Number throws ClassCastException, and a null p2 throws
        // NullPointerException. The result is always Unit.INSTANCE.
        Content((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}

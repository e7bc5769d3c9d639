/*
 * Composes a badge and the booking card inside a constraint scope. It picks one
 * RequestManagerModule.BookingBadge from the booking's opted flags, passes it to bookingBadge
 * placed at departureTimeRef, then calls bookingCard placed at bookingIdRef. The badge's
 * constraint block is kept by the composer and rebuilt only when bookingIdRef reports a change. As
 * in BookingCardContent, a position read from the scope before and after drawing is compared, and
 * $onPositionChanged runs when the two differ.
 */
package bookings.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import h.p_2;

import hu.c_2;

import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import kotlin.Unit;

import v.rNbefBm4csEueC8IfO0e;

public final class CancellationBadgeContent extends c_2 implements Function2 {
    public final b2.ehxz8DtE1h8kfhK6ql40 $constraintScope;
    public final int $changed;
    public final MyBookingItemData $bookingItem;
    public final RequestManagerModule $manager;
    public final kotlin.jvm.functions.Function1 $formCallback;
    public final int $index;
    public final int $changedBits;
    public final kotlin.jvm.functions.Function0 $onPositionChanged;

    public CancellationBadgeContent(b2.ehxz8DtE1h8kfhK6ql40 constraintScope, int i, kotlin.jvm.functions.Function0 onPositionChanged,
                    MyBookingItemData bookingItem,
                    RequestManagerModule manager,
                    kotlin.jvm.functions.Function1 formCallback, int index, int changedBits) {
        super(2);
        this.$constraintScope = constraintScope;
        this.$onPositionChanged = onPositionChanged;
        this.$bookingItem = bookingItem;
        this.$manager = manager;
        this.$formCallback = formCallback;
        this.$index = index;
        this.$changedBits = changedBits;
        this.$changed = i;
    }

    public final void Content(rNbefBm4csEueC8IfO0e composer, int i) {
        b2.ehxz8DtE1h8kfhK6ql40 constraintScope;
        // skip when nothing changed and the composer allows skipping
        if (((i & 11) ^ 2) == 0 && composer.d()) {
            composer.l();
        } else {
            // Read before LEeq4qrHU5M8V3lU4Nz5() and the children run, so changes made while
            // drawing are caught by the final comparison.
            int previousPosition = $constraintScope.pMdIRV1uyTNWXDM0VTdG();
            constraintScope = $constraintScope;
            constraintScope.LEeq4qrHU5M8V3lU4Nz5();
            b2.ehxz8DtE1h8kfhK6ql40 constraintScope2 = constraintScope;

            // With $changed = 0 the flags are 8, the 14-mask test is nonzero, and 8 & 91 = 8, not
            // 18, so the body runs.
            int $i$f$ConstraintLayout = ($changed >> 3) & 112;
            $i$f$ConstraintLayout |= 8;
            if (((($i$f$ConstraintLayout & 14) == 0 ? $i$f$ConstraintLayout | (composer.y(constraintScope2) ? 4 : 2) : $i$f$ConstraintLayout) & 91) == 18
                    && composer.d()) {
                composer.l();
            } else {
                RequestManagerModule.BookingBadge noInfo = RequestManagerModule.BookingBadge.NO_INFO;
                noInfo = $bookingItem.isFcsOpted() 
                    ? RequestManagerModule.BookingBadge.FREE_CANCELLATION 
                    : noInfo;

                // Trip assurance is checked last, so it wins. If both are opted the badge is
                // TRIP_ASSURANCE, with only fcs it is FREE_CANCELLATION, and with neither it stays
                // NO_INFO.
                RequestManagerModule.BookingBadge additionalBadge = $bookingItem.isTaOpted()
                    ? RequestManagerModule.BookingBadge.TRIP_ASSURANCE
                    : noInfo;

                b2.ehxz8DtE1h8kfhK6ql40.qKw7xn25CG61VD12bShC refs = constraintScope2.QglxIKBL2OnJG1owdFq0();
                b2.qKw7xn25CG61VD12bShC bookingIdRef = refs.ZDlzPmLD4e98BCm404bC();
                b2.qKw7xn25CG61VD12bShC departureTimeRef = refs.pMdIRV1uyTNWXDM0VTdG();

                RequestManagerModule mx = $manager;
                g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 attendanceModifier = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;

                // remembered badge constraints, rebuilt when the booking reference changes
                composer.xvepTbJpDDbNQL6JMFCE(1157296644);
                boolean bookingRefChanged = composer.y(bookingIdRef);
                Object badgeConstraints = composer.lYLMVnxNO9ZXK165x0aC();
                // A new BookingRowConstraints is built only when composer.y(bookingIdRef) is true
                // or the slot holds the sentinel; otherwise the stored object is reused between
                // compositions.
                if (bookingRefChanged || badgeConstraints == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                    badgeConstraints = new BookingRowConstraints(bookingIdRef);
                    composer.r(badgeConstraints);
                }
                composer.v();

                // Constraints built from bookingIdRef are applied to departureTimeRef, and the
                // result is passed to p_2.LEeq4qrHU5M8V3lU4Nz5 with 0.0f and
                // y8gHik9grzakt3PHzDLq(-4).
                g0.VFGsL1HFGzQl0udxEw7m lineModifier = p_2.LEeq4qrHU5M8V3lU4Nz5(
                    constraintScope2.WexanDBwYVK6yMxDvq50(attendanceModifier, departureTimeRef, 
                        (Function1) badgeConstraints),
                    0.0f,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(-4),
                    1, null);

                RequestManagerModule.bookingBadge(
                    mx,
                    lineModifier,
                    additionalBadge,
                    composer,
                    512, 0);

                RequestManagerModule mx2 = $manager;
                // BookingRowConstraintsDefault.INSTANCE is used directly, so this placement is
                // never rebuilt by the composer.
                g0.VFGsL1HFGzQl0udxEw7m bookingModifier = constraintScope2.WexanDBwYVK6yMxDvq50(attendanceModifier,
                    bookingIdRef, BookingRowConstraintsDefault.INSTANCE);

                // For example, $changedBits = 0x1F80 gives 0x8040 | 0x380 | 0x1C00 = 0x9FC0. Bits
                // outside 896 and 7168 are not forwarded.
                int changedFlags = 0x8040;
                changedFlags |= $changedBits & 896;
                changedFlags |= $changedBits & 7168;

                RequestManagerModule.bookingCard(
                    mx2,
                    bookingModifier,
                    $bookingItem,
                    $formCallback,
                    $index,
                    composer,
                    changedFlags);
            }

            // notify the caller when the scope's value changed while composing
            int currentPosition = $constraintScope.pMdIRV1uyTNWXDM0VTdG();
            // This is reached even when the inner body was skipped.
            if (currentPosition != previousPosition) {
                $onPositionChanged.invoke();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A p2 that is not a Number throws ClassCastException. The result is always
        // Unit.INSTANCE.
        Content((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}

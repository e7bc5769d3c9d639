/*
 * Returns a new SuccessState that copies type, refund model, flights model and ZenleVioTCUrl from
 * the given state and replaces only the opted value. A null argument throws, and the given state
 * is left unchanged.
 */
package app.booking.form;

import kotlin.jvm.internal.Intrinsics;

public final class OptInStateUpdater {
    public static final ZenleVioState.SuccessState updateOpted(ZenleVioState.SuccessState state, app.ticketstatus.YesNoNone newOpted) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(newOpted, "newOpted");
        return new ZenleVioState.SuccessState(state.getType(), state.getRefundModel(), state.getFlightsModel(), state.getZenleVioTCUrl(), newOpted);
    }
}

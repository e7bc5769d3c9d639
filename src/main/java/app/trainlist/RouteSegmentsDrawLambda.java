/*
 * Canvas draw callback that makes three draw calls in one stored color: one at (0, 10), one from
 * there to a point whose x is read from the draw scope, and one at that end point, so both ends of
 * the run get the same mark.
 */
package app.trainlist;

import hu.Lambda;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.geometry.OffsetKt;
import k0.tY6WRyGSOJOQ0LFRnxcW;

import n0.DrawScope;
import n0.qlNx0DiGYsDzmM5nyJ1I;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RouteSegmentsDrawLambda extends Lambda implements Function1 {
    public final long $color;

    public RouteSegmentsDrawLambda(long color) {
        super(1);
        this.$color = color;
    }

    public final void invoke(DrawScope drawScope) {
        long endCenter;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        long color = this.$color;
        qlNx0DiGYsDzmM5nyJ1I.xvepTbJpDDbNQL6JMFCE(drawScope, color, 12.0f, OffsetKt.Offset(0.0f, 10.0f), 0.0f, null, null, 0, 120, null);
        long lineStart = OffsetKt.Offset(0.0f, 10.0f);
        // Unlike the dashed variants, this call passes no path effect and uses 4.0f where they use
        // 2.0f.
        qlNx0DiGYsDzmM5nyJ1I.cwKx34ZsrV2tSMUV0KxI(drawScope, color, lineStart, OffsetKt.Offset(tY6WRyGSOJOQ0LFRnxcW.cwKx34ZsrV2tSMUV0KxI(drawScope.LEeq4qrHU5M8V3lU4Nz5()), 10.0f), 4.0f, 0, null, 0.0f, null, 0, 496, null);
        endCenter = OffsetKt.Offset(tY6WRyGSOJOQ0LFRnxcW.cwKx34ZsrV2tSMUV0KxI(drawScope.LEeq4qrHU5M8V3lU4Nz5()), 10.0f);
        qlNx0DiGYsDzmM5nyJ1I.xvepTbJpDDbNQL6JMFCE(drawScope, color, 12.0f, endCenter, 0.0f, null, null, 0, 120, null);
    }

    @Override
    public Object invoke(Object o) {
        invoke((DrawScope) o);
        return Unit.INSTANCE;
    }
}

/*
 * Canvas draw callback that makes two draw calls in one stored color. The first is at a point
 * whose x is read from the draw scope and whose y is 10. The second runs from (0, 10) to that same
 * point with a dash effect.
 */
package app.trainlist;

import hu.Lambda;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.geometry.OffsetKt;
import k0.tY6WRyGSOJOQ0LFRnxcW;

import androidx.compose.ui.graphics.PathEffect;

import n0.DrawScope;
import n0.qlNx0DiGYsDzmM5nyJ1I;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DashedRouteDrawLambda extends Lambda implements Function1 {
    public final long $color;

    public DashedRouteDrawLambda(long color) {
        super(1);
        this.$color = color;
    }

    public final void invoke(DrawScope drawScope) {
        long lineStart;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        qlNx0DiGYsDzmM5nyJ1I.xvepTbJpDDbNQL6JMFCE(drawScope, this.$color, 12.0f, OffsetKt.Offset(tY6WRyGSOJOQ0LFRnxcW.cwKx34ZsrV2tSMUV0KxI(drawScope.LEeq4qrHU5M8V3lU4Nz5()), 10.0f), 0.0f, null, null, 0, 120, null);
        lineStart = OffsetKt.Offset(0.0f, 10.0f);
        // The dash effect of 10 on and 10 off with phase 0 gives a pattern that repeats every 20
        // units along the run.
        qlNx0DiGYsDzmM5nyJ1I.cwKx34ZsrV2tSMUV0KxI(drawScope, this.$color, lineStart, OffsetKt.Offset(tY6WRyGSOJOQ0LFRnxcW.cwKx34ZsrV2tSMUV0KxI(drawScope.LEeq4qrHU5M8V3lU4Nz5()), 10.0f), 2.0f, 0, PathEffect.Companion.dashPathEffect(new float[]{10.0f, 10.0f}, 0.0f), 0.0f, null, 0, 464, null);
    }

    @Override
    public Object invoke(Object o) {
        invoke((DrawScope) o);
        return Unit.INSTANCE;
    }
}

/*
 * Canvas draw callback that makes two draw calls in one stored color. The first is at the fixed
 * point (0, 10). The second runs from (0, 10) to a point whose x is read from the draw scope, with
 * a 10-on, 10-off dash effect.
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

public final class RouteLineDrawLambda extends Lambda implements Function1 {
    public final long $color;

    public RouteLineDrawLambda(long color) {
        super(1);
        this.$color = color;
    }

    public final void invoke(DrawScope drawScope) {
        long lineStart;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        qlNx0DiGYsDzmM5nyJ1I.xvepTbJpDDbNQL6JMFCE(drawScope, this.$color, 12.0f, OffsetKt.Offset(0.0f, 10.0f), 0.0f, null, null, 0, 120, null);
        // Both calls share y = 10, so the second one starts exactly at the point the first used
        // and stays on one horizontal level.
        lineStart = OffsetKt.Offset(0.0f, 10.0f);
        qlNx0DiGYsDzmM5nyJ1I.cwKx34ZsrV2tSMUV0KxI(drawScope, this.$color, lineStart, OffsetKt.Offset(tY6WRyGSOJOQ0LFRnxcW.cwKx34ZsrV2tSMUV0KxI(drawScope.LEeq4qrHU5M8V3lU4Nz5()), 10.0f), 2.0f, 0, PathEffect.Companion.dashPathEffect(new float[]{10.0f, 10.0f}, 0.0f), 0.0f, null, 0, 464, null);
    }

    @Override
    public Object invoke(Object o) {
        invoke((DrawScope) o);
        return Unit.INSTANCE;
    }
}

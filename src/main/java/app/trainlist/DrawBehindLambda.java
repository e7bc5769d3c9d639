/*
 * Draw-behind callback that hands the stored painter, the draw scope and a value read from that
 * painter to a helper, doing so only on Android API levels above 23.
 */
package app.trainlist;

import android.os.Build;

import hu.Lambda;
import kotlin.jvm.internal.Intrinsics;

import n0.DrawScope;

import o0.AOvrItB5lSfdYzSxhsPs;

import p0.e_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DrawBehindLambda extends Lambda implements Function1 {
    public final e_2 $painter;

    public DrawBehindLambda(e_2 painter) {
        super(1);
        this.$painter = painter;
    }

    public final void invoke(DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        // The comparison is strict: API 23 and below draw nothing, and API 24 and up draw.
        if (Build.VERSION.SDK_INT > 23) {
            AOvrItB5lSfdYzSxhsPs.GJX8bf3bPROxde7wxeVF(this.$painter, drawScope, this.$painter.yluVGtbtEmdg5UfKe5jx(), 0.0f, null, 6, null);
        }
    }

    @Override
    public Object invoke(Object o) {
        invoke((DrawScope) o);
        return Unit.INSTANCE;
    }
}

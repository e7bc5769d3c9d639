/*
 * Creates an InvalidatingProperty whose invalidator calls invalidate() on the given view, so only
 * writes that change the value ask the view to redraw.
 */
package app.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewPropertiesKt {
    public static final InvalidatingProperty viewInvalidatingProperty(final View $this$viewInvalidatingProperty, Object initialValue) {
        Intrinsics.checkNotNullParameter($this$viewInvalidatingProperty, "<this>");
        // Redraws the view whenever the property value changes
        final class InvalidateAction extends Lambda implements Function0 {
            public InvalidateAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invalidateView();
                return Unit.INSTANCE;
            }

            public final void invalidateView() {
                $this$viewInvalidatingProperty.invalidate();
            }
        }
        // Storing the initial value does not run the invalidator; only later changed writes do.
        return new InvalidatingProperty<>(initialValue, new InvalidateAction());
    }
}

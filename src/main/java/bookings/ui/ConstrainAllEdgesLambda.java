/*
 * Stateless constraint block that, when invoked with a constrain scope, links four anchors of the
 * item to lYLMVnxNO9ZXK165x0aC() with zero margin. BookingCardContent passes its shared Instance
 * when placing the element built from lineModifier.
 */
package bookings.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import kotlin.Unit;

public final class ConstrainAllEdgesLambda extends c_2 implements Function1 {
           /**
            * It holds no state, so one shared object serves every caller instead of a new lambda
            * per composition.
            */
           public static final ConstrainAllEdgesLambda Instance = new ConstrainAllEdgesLambda();
        public ConstrainAllEdgesLambda() {
                              super(1);
                            }
        /**
         * Four links, each from one anchor of the item to the matching anchor of
         * lYLMVnxNO9ZXK165x0aC() with margin 0.0f. The first two go through Function1
         * and the last two through z3SohYzXxOU0CVeRfaND.
         */
        public final void applyConstraints(b2.VxRXsyOxXfCDNa9IUTN5 $this$constrainAs) {
               // A null receiver throws here, before any link is made.
               Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
                   b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5($this$constrainAs.FA951qTbjCXvEAJ7JpTV(), $this$constrainAs.lYLMVnxNO9ZXK165x0aC().xvepTbJpDDbNQL6JMFCE(), 0.0f, 2, (Object) null);
           b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5($this$constrainAs.WexanDBwYVK6yMxDvq50(), $this$constrainAs.lYLMVnxNO9ZXK165x0aC().ZDlzPmLD4e98BCm404bC(), 0.0f, 2, (Object) null);
           b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50($this$constrainAs.m5rlUb3XzK43WfqV5DT5(), $this$constrainAs.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50(), 0.0f, 2, (Object) null);
           b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50($this$constrainAs.xvepTbJpDDbNQL6JMFCE(), $this$constrainAs.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(), 0.0f, 2, (Object) null);
                    }
               @Override
        public Object invoke(Object p1) {
                              applyConstraints((b2.VxRXsyOxXfCDNa9IUTN5) p1);
                              return Unit.INSTANCE;
                            }
            }

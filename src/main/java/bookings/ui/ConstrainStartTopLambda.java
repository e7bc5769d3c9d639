/*
 * Stateless constraint block, shared through Instance, that links only two anchors of the item to
 * lYLMVnxNO9ZXK165x0aC() with zero margin. These are the same pairs as the first and last links of
 * ConstrainAllEdgesLambda. BookingCardContent uses it to place the status text at bookingIdRef.
 */
package bookings.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import kotlin.Unit;

public final class ConstrainStartTopLambda extends c_2 implements Function1 {
           public static final ConstrainStartTopLambda Instance = new ConstrainStartTopLambda();
        public ConstrainStartTopLambda() {
                              super(1);
                            }
        public final void applyConstraints(b2.VxRXsyOxXfCDNa9IUTN5 $this$constrainAs) {
               // A null receiver throws before either link is made.
               Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
                   b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5($this$constrainAs.FA951qTbjCXvEAJ7JpTV(), $this$constrainAs.lYLMVnxNO9ZXK165x0aC().xvepTbJpDDbNQL6JMFCE(), 0.0f, 2, (Object) null);
           b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50($this$constrainAs.xvepTbJpDDbNQL6JMFCE(), $this$constrainAs.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(), 0.0f, 2, (Object) null);
                    }
               @Override
        public Object invoke(Object p1) {
                              applyConstraints((b2.VxRXsyOxXfCDNa9IUTN5) p1);
                              return Unit.INSTANCE;
                            }
            }

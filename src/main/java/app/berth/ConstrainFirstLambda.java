/*
 * Shared, stateless constraint block that SelectTravellersContent passes for the app bar. It ties
 * three anchors of the receiver to anchors of the receiver's lYLMVnxNO9ZXK165x0aC() target, each
 * with a margin of 0.0f.
 */
package app.berth;

public final class ConstrainFirstLambda extends hu.c_2 implements kotlin.jvm.functions.Function1 {

    public static final ConstrainFirstLambda INSTANCE = new ConstrainFirstLambda();

    public ConstrainFirstLambda() {
        super(1);
    }

    /**
     * Throws if the receiver is null. The first link goes through tY6WRyGSOJOQ0LFRnxcW and the
     * other two through z3SohYzXxOU0CVeRfaND, so the first anchor is of a different kind from the
     * last two.
     */
    public final void constrainLayout(b2.VxRXsyOxXfCDNa9IUTN5 $this$constrainAs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");

        b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(
                $this$constrainAs.FA951qTbjCXvEAJ7JpTV(),
                $this$constrainAs.lYLMVnxNO9ZXK165x0aC().xvepTbJpDDbNQL6JMFCE(),
                0.0f,
                2, null);

        b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(
                $this$constrainAs.m5rlUb3XzK43WfqV5DT5(),
                $this$constrainAs.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50(),
                0.0f,
                2, null);

        b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(
                $this$constrainAs.xvepTbJpDDbNQL6JMFCE(),
                $this$constrainAs.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(),
                0.0f,
                2, null);
    }

    @Override
    public Object invoke(Object p1) {
        // Function1 entry point. Any argument that is not a VxRXsyOxXfCDNa9IUTN5 fails the cast
        // with ClassCastException, and the result is always Unit.
        constrainLayout((b2.VxRXsyOxXfCDNa9IUTN5) p1);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Constraint block for the add-traveller button. It makes the same three links as
 * ConstrainFirstLambda, except that the first anchor targets topRef.ZDlzPmLD4e98BCm404bC() rather
 * than the receiver's lYLMVnxNO9ZXK165x0aC() target. SelectTravellersContent stores one instance
 * per topGuide in the composer.
 */
package app.berth;

public final class ConstrainLambda extends hu.c_2 implements kotlin.jvm.functions.Function1 {

    /**
     * Fixed at construction, so a different guide needs a new instance; SelectTravellersContent
     * builds one whenever composer.y reports that topGuide changed.
     */
    public final b2.qKw7xn25CG61VD12bShC topRef;

    public ConstrainLambda(b2.qKw7xn25CG61VD12bShC topRef) {
        super(1);
        this.topRef = topRef;
    }

    public final void constrainLayout(b2.VxRXsyOxXfCDNa9IUTN5 $this$constrainAs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");

        // Unlike the matching link in ConstrainFirstLambda, this one points at the captured
        // reference rather than at the receiver's own target.
        b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(
                $this$constrainAs.FA951qTbjCXvEAJ7JpTV(),
                this.topRef.ZDlzPmLD4e98BCm404bC(),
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
        constrainLayout((b2.VxRXsyOxXfCDNa9IUTN5) p1);
        return kotlin.Unit.INSTANCE;
    }
}

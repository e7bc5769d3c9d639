package app.berth;

import android.view.MotionEvent;
import android.view.View;

import com.skydoves.balloon.Balloon;

import in.braneren.trainmanandroidapp.R;

import gu.Function0;
import gu.Function1;
import gu.Function2;
import hu.Intrinsics;
import hu.Lambda;
import ut.Unit;

/**
 * Configures the tooltip balloon. Every way it can close reports back to the same layout.
 */
public final class BalloonConfig extends Lambda implements Function1 {
    public final PassengerSelectLayout $noticeBannerContainer;

    public BalloonConfig(PassengerSelectLayout passengerSelectLayout) {
        super(1);
        this.$noticeBannerContainer = passengerSelectLayout;
    }

    public final void configureBalloon(Balloon.VxRXsyOxXfCDNa9IUTN5 builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$rememberBalloonBuilder");
        // The four calls use the same value of 12; change them together to keep them equal.
        builder.i1(12);
        builder.g1(12);
        builder.h1(12);
        builder.f1(12);
        builder.Z0(20);
        builder.F0(vh.upSjVUx8xoBZkN32Z002.ALIGN_ANCHOR);
        builder.E0(0.5f);
        builder.N0(8.0f);
        builder.J0(vh.z3SohYzXxOU0CVeRfaND.CIRCULAR);
        Balloon.VxRXsyOxXfCDNa9IUTN5.M0(builder, vh.b_2.NONE, 0L, 2, null);
        builder.C0(0.8f);
        // This layout is expected to provide the tooltip_close and tooltip_text views that
        // TooltipContentBinder looks up.
        builder.V0(R.layout.custom_tool_tip);
        builder.U0(true);
        builder.Q0(false);
        builder.O0(true);
        builder.H0(8000L);
        builder.T0(false);
        // Each of these callbacks records that the notice has been shown.
        builder.a1(new DismissCallback(this.$noticeBannerContainer));
        builder.c1(new ClickCallback(this.$noticeBannerContainer));
        builder.b1(new OutsideTouchCallback(this.$noticeBannerContainer));
    }

    @Override
    public Object invoke(Object obj) {
        configureBalloon((Balloon.VxRXsyOxXfCDNa9IUTN5) obj);
        return Unit.INSTANCE;
    }

    /**
     * Takes no arguments and does not learn why it fired; it only marks the notice shown.
     */
    public static final class DismissCallback extends Lambda implements Function0 {
        public final PassengerSelectLayout layout;

        public DismissCallback(PassengerSelectLayout layout) {
            super(0);
            this.layout = layout;
        }

        public final void markShown() {
            this.layout.markProceedPending();
        }

        @Override
        public Object invoke() {
            markShown();
            return Unit.INSTANCE;
        }
    }

    public static final class ClickCallback extends Lambda implements Function0 {
        public final PassengerSelectLayout layout;

        public ClickCallback(PassengerSelectLayout layout) {
            super(0);
            this.layout = layout;
        }

        public final void markShown() {
            this.layout.markProceedPending();
        }

        @Override
        public Object invoke() {
            markShown();
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the touched view and event. Both are checked non-null, but only the mark call acts.
     */
    public static final class OutsideTouchCallback extends Lambda implements Function2 {
        public final PassengerSelectLayout layout;

        public OutsideTouchCallback(PassengerSelectLayout layout) {
            super(2);
            this.layout = layout;
        }

        public final void markShown(View view, MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            this.layout.markProceedPending();
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            markShown((View) obj, (MotionEvent) obj2);
            return Unit.INSTANCE;
        }
    }
}

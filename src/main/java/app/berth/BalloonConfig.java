/*
 * Configures a Balloon tooltip builder and connects its listeners back to the passenger selection
 * layout. The balloon gets a 12 margin on every side, 20 padding, an arrow centred on the anchor,
 * rounded corners and a circular show animation. It is partly transparent, uses the
 * custom_tool_tip layout and shows a visible overlay. The dismiss, overlay-click and outside-touch
 * listeners each call markProceedPending on the shared layout. TooltipContentBinder skips showing
 * the balloon while isProceedPending is true.
 */
package app.berth;

import android.view.MotionEvent;
import android.view.View;

import com.skydoves.balloon.Balloon;

import in.braneren.trainmanandroidapp.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;
import kotlin.Unit;

public final class BalloonConfig extends Lambda implements Function1 {
    /**
     * Shared with each callback object below, so all three listeners act on the same layout
     * instance.
     */
    public final PassengerSelectLayout $noticeBannerContainer;

    public BalloonConfig(PassengerSelectLayout passengerSelectLayout) {
        super(1);
        this.$noticeBannerContainer = passengerSelectLayout;
    }

    public final void configureBalloon(Balloon.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$rememberBalloonBuilder");
        builder.setMarginLeft(12);
        builder.setMarginTop(12);
        builder.setMarginRight(12);
        builder.setMarginBottom(12);
        builder.setPadding(20);
        builder.setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR);
        // With ALIGN_ANCHOR, the 0.5 ratio centres the arrow on the anchor view.
        builder.setArrowPosition(0.5f);
        builder.setCornerRadius(8.0f);
        builder.setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.CIRCULAR);
        builder.setBalloonHighlightAnimation(com.skydoves.balloon.BalloonHighlightAnimation.NONE, 0L);
        builder.setAlpha(0.8f);
        builder.setLayout(R.layout.custom_tool_tip);
        builder.setIsVisibleOverlay(true);
        // Outside touches do not close the balloon; it closes on a click, after the 8000 ms
        // auto-dismiss, or through an explicit dismiss call.
        builder.setDismissWhenTouchOutside(false);
        builder.setDismissWhenClicked(true);
        builder.setAutoDismissDuration(8000L);
        builder.setFocusable(false);
        // Each of these callbacks records that the notice has been shown.
        DismissCallback onDismiss = new DismissCallback(this.$noticeBannerContainer);
        builder.setOnBalloonDismissListener(() -> onDismiss.invoke());
        ClickCallback onOverlayClick = new ClickCallback(this.$noticeBannerContainer);
        builder.setOnBalloonOverlayClickListener(() -> onOverlayClick.invoke());
        OutsideTouchCallback onOutsideTouch = new OutsideTouchCallback(this.$noticeBannerContainer);
        // Because outside touches do not dismiss, this listener can call markProceedPending while
        // the balloon stays on screen.
        builder.setOnBalloonOutsideTouchListener((view, event) -> onOutsideTouch.invoke(view, event));
    }

    @Override
    public Object invoke(Object obj) {
        // The builder argument is cast, so any other type throws ClassCastException; returning
        // Unit meets Function1's need for a value.
        configureBalloon((Balloon.Builder) obj);
        return Unit.INSTANCE;
    }

    /**
     * DismissCallback and ClickCallback do identical work and differ only in the listener they are
     * attached to.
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

    public static final class OutsideTouchCallback extends Lambda implements Function2 {
        public final PassengerSelectLayout layout;

        public OutsideTouchCallback(PassengerSelectLayout layout) {
            super(2);
            this.layout = layout;
        }

        /**
         * view and motionEvent are null-checked and then ignored; only the layout call has an
         * effect.
         */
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

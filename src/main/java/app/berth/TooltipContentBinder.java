/*
 * Binds and shows the tooltip balloon, then emits the layout's proceed button with the traveller
 * list in the same composition pass. The layout turns the stored cash balance into offer text,
 * using 0.0 when no balance is stored. The balloon is shown above its anchor only when that text
 * is non-empty and isProceedPending is false. The close icon in the content view calls dismiss on
 * the window.
 */
package app.berth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.support.UserProfilePrefs;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;
import kotlin.Unit;

public final class TooltipContentBinder extends Lambda implements gu.c_2 {
    /**
     * Only forwarded to proceedButton; this class neither reads nor changes the list.
     */
    public final ArrayList<IrctcBookingTravellerDetailObject> travellers;
    public final PassengerSelectLayout $noticeBannerContainer;

    public TooltipContentBinder(PassengerSelectLayout passengerSelectLayout, ArrayList<IrctcBookingTravellerDetailObject> arrayList) {
        super(3);
        this.$noticeBannerContainer = passengerSelectLayout;
        this.travellers = arrayList;
    }

    public final void composeTooltip(final com.skydoves.balloon.compose.BalloonWindow balloonWindow, v.rNbefBm4csEueC8IfO0e composer, int i) {
        CharSequence tooltipText;
        double balance;
        Intrinsics.checkNotNullParameter(balloonWindow, "balloonWindow");
        // Tracing is bracketed: this begin call is matched by the end call at the bottom, and both
        // are guarded by the same check.
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.I(944834202, i, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.SelectBookingPassengerLayout.mainLayout.<anonymous>.<anonymous> (SelectBookingPassengerLayout.kt:123)");
        }
        Float cashBalance = UserProfilePrefs.getCashBalance();
        if (cashBalance != null) {
            balance = (double) cashBalance.floatValue();
        } else {
            balance = 0.0d;
        }
        tooltipText = this.$noticeBannerContainer.getFirstTimeOfferText(balance);
        // Show the balloon only when there is text to display.
        if (Boolean.valueOf(tooltipText.length() > 0).booleanValue() && !this.$noticeBannerContainer.isProceedPending()) {
            // Mask 3 selects the default for both offset parameters, so the two zeros passed here
            // are placeholders.
            com.skydoves.balloon.compose.BalloonWindow.DefaultImpls.showAlignTop$default(balloonWindow, 0, 0, 3, null);
        }
        // The views are bound on every pass, whether or not the balloon was shown in that pass.
        final ImageView imageView = (ImageView) balloonWindow.getContentView().findViewById(R.id.tooltip_close);
        TextView textView = (TextView) balloonWindow.getContentView().findViewById(R.id.tooltip_text);
        textView.setText(tooltipText);
        imageView.setImageResource(R.drawable.ic_cross);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                balloonWindow.dismiss();
            }
        });
        this.$noticeBannerContainer.proceedButton(this.travellers, composer, 72);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.H();
        }
    }

    @Override
    public Object t(Object obj, Object obj2, Object obj3) {
        composeTooltip((com.skydoves.balloon.compose.BalloonWindow) obj, (v.rNbefBm4csEueC8IfO0e) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}

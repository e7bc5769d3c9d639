/*
 * Bottom sheet that shows refund status for a PNR, built from two parcelables given to
 * newInstance. onAttach looks up a BottomSheetHost on the parent fragment or the context.
 * onCreateView reads the arguments and builds a RefundBottomSheetUi with that host and a callback
 * that dismisses the sheet. It then loads the data into the UI and mounts RefundContent, which
 * draws that UI inside AppTheme.
 */
package app.postbooking.zenlevio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.RefundStatusBottomSheet.RefundDetailsBottomSheetData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostBookingPnrTaRefundBottomSheet extends BottomSheetDialogFragment {

    public static final Companion Companion = new Companion();

    private static final String ARGS_REFUND_DATA = "ARGS_REFUND_DATA";
    private static final String ARGS_REFUND_STATIC_DATA = "ARGS_REFUND_STATIC_DATA";

    /**
     * Set in onAttach only when the host implements BottomSheetHost, and passed to the UI in
     * onCreateView.
     */
    public BottomSheetHost listener;

    /**
     * Both fields are filled again from the arguments on every onCreateView.
     */
    public RalvaZaRefundData refundData;
    public RefundDetailsBottomSheetData staticData;

    public static final class Companion {
        @NotNull
        public final PostBookingPnrTaRefundBottomSheet newInstance(@NotNull RalvaZaRefundData refundData, @NotNull RefundDetailsBottomSheetData refundDetailsBottomSheetStaticData) {
            Bundle args = new Bundle();
            args.putParcelable(ARGS_REFUND_DATA, refundData);
            args.putParcelable(ARGS_REFUND_STATIC_DATA, refundDetailsBottomSheetStaticData);
            // The data travels in the argument Bundle, so a sheet the framework recreates still
            // has it.
            PostBookingPnrTaRefundBottomSheet sheet = new PostBookingPnrTaRefundBottomSheet();
            sheet.setArguments(args);
            return sheet;
        }

        public Companion() {
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // If the host does not implement BottomSheetHost, listener stays null and
        // RefundBottomSheetUi receives null.
        // The host is the fragment that shows the sheet (the PNR page), else the activity.
        Object host = getParentFragment() != null ? getParentFragment() : context;
        if (host instanceof BottomSheetHost) {
            this.listener = (BottomSheetHost) host;
        }
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.compose_view_holder, (ViewGroup) null, false);
        this.refundData = (RalvaZaRefundData) this.requireArguments().getParcelable(ARGS_REFUND_DATA);
        this.staticData = (RefundDetailsBottomSheetData) this.requireArguments().getParcelable(ARGS_REFUND_STATIC_DATA);
        
        // Callback that dismisses this sheet
        Function0<Unit> dismissCallback = new Function0<Unit>() {
            public final void dismissSheet() {
                dismiss();
            }

            @Override
            public Unit invoke() {
                dismissSheet();
                return Unit.INSTANCE;
            }
        };
        
        // A fresh UI object is built for each view creation, holding the host (possibly null) and
        // the dismiss callback.
        RefundBottomSheetUi ui = new RefundBottomSheetUi(listener, dismissCallback);
        ui.updateData(refundData, staticData);
        ComposeView composeView = view.findViewById(R.id.compose_view);
        // Only the ui object is captured. RefundContent wraps it in the theme and
        // RefundContentLambda draws it.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-894212607, true, new RefundContent(ui)));
        return view;
    }
}

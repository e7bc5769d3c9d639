/*
 * Builds and shows one confirmation dialog for a pending booking, with its buttons, optional text
 * rows and Yes label chosen by a BookingStatus2 value. showPendingDialog inflates the layout,
 * fills in the texts and toggles views for the status. It then wraps the view in an AlertDialog
 * with a transparent inset background and wires each button to one of the static click handlers.
 * Those handlers report the click to the PendingDialogListener, passing the same status the dialog
 * was built with, and then dismiss the dialog. The close icon dismisses without reporting
 * anything.
 */
package app.booking.pending;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;

public final class BookingDialogs {

    /**
     * Throws before any view work if context, title, subtitle, status or the listener is null;
     * trainName and bookingStatusText are not checked and may be null or empty.
     */
    public final void showPendingDialog(Activity context, String title, String subtitle,
                                        BookingStatus2 status, String trainName,
                                        String bookingStatusText, PendingDialogListener pendingDialogClickListeners) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(pendingDialogClickListeners, "pendingDialogClickListeners");

        LayoutInflater inflater = context.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "context.layoutInflater");

        // Inflated with no parent, so the view belongs to nothing until the dialog takes it
        // through setView below.
        View dialogView = inflater.inflate(R.layout.layout_booking_pending_dialog, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "inflater.inflate(R.layou\u2026ing_pending_dialog, null)");

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvSubtitle = dialogView.findViewById(R.id.tv_subtitle);
        TextView tvTrainName = dialogView.findViewById(R.id.tv_train_name);
        TextView tvBookingStatus = dialogView.findViewById(R.id.tv_booking_status);
        Button btnNotNow = dialogView.findViewById(R.id.btn_not_now);
        Button btnYes = dialogView.findViewById(R.id.btn_yes);
        TextView btnCancelGetRefund = dialogView.findViewById(R.id.btn_cancel_get_refund);
        ImageView btnClose = dialogView.findViewById(R.id.btn_close);

        tvTitle.setText(title);
        tvSubtitle.setText(subtitle);

        CharSequence bookingStatusChars = bookingStatusText;
        boolean isEmpty = false;

        // Null and empty are treated alike: in either case the status row keeps whatever text the
        // layout gave it rather than being cleared. Whether the row shows at all is decided later
        // by the status switch.
        if (bookingStatusChars == null || bookingStatusChars.length() == 0) {
            isEmpty = true;
        }

        if (!isEmpty) {
            tvBookingStatus.setText(bookingStatusText);
        }

        CharSequence trainNameChars = trainName;
        isEmpty = false;

        // Same rule for the train name: a null or empty value leaves tvTrainName untouched.
        if (trainNameChars == null || trainNameChars.length() == 0) {
            isEmpty = true;
        }

        if (!isEmpty) {
            tvTrainName.setText(trainName);
        }

        // Every branch sets the visibility of all five toggled views (not-now, close, train name,
        // booking status, refund link) and the Yes label, so the result never depends on layout
        // defaults; the Yes button itself is never hidden. Only RETRY_BOOKING shows the train name
        // and booking status rows, so the texts set above appear only for that status.
        switch (status) {
            case REASON_FOR_CANCEL:
                Intrinsics.checkNotNullExpressionValue(btnNotNow, "btnNotNow");
                hideView(btnNotNow);

                Intrinsics.checkNotNullExpressionValue(tvTrainName, "tvTrainName");
                hideView(tvTrainName);

                Intrinsics.checkNotNullExpressionValue(tvBookingStatus, "tvBookingStatus");
                hideView(tvBookingStatus);

                Intrinsics.checkNotNullExpressionValue(btnCancelGetRefund, "btnCancelGetRefund");
                hideView(btnCancelGetRefund);

                Intrinsics.checkNotNullExpressionValue(btnClose, "btnClose");
                showView(btnClose);

                // Informational case: one acknowledgement button plus the close icon, with no way
                // to reach onNotNowClicked or onRefundClicked.
                btnYes.setText(context.getString(R.string.ok_got_it));
                break;

            case SESSION_EXPIRED:
                Intrinsics.checkNotNullExpressionValue(btnNotNow, "btnNotNow");
                hideView(btnNotNow);

                Intrinsics.checkNotNullExpressionValue(tvTrainName, "tvTrainName");
                hideView(tvTrainName);

                Intrinsics.checkNotNullExpressionValue(tvBookingStatus, "tvBookingStatus");
                hideView(tvBookingStatus);

                Intrinsics.checkNotNullExpressionValue(btnCancelGetRefund, "btnCancelGetRefund");
                // SESSION_EXPIRED is the only status that shows the cancel-and-refund link, so it
                // is the only path to onRefundClicked.
                showView(btnCancelGetRefund);

                Intrinsics.checkNotNullExpressionValue(btnClose, "btnClose");
                showView(btnClose);

                btnYes.setText(context.getString(R.string.complete_booking));
                break;

            case BOOKING_NOT_ALLOWED:
                Intrinsics.checkNotNullExpressionValue(btnNotNow, "btnNotNow");
                hideView(btnNotNow);

                Intrinsics.checkNotNullExpressionValue(tvTrainName, "tvTrainName");
                hideView(tvTrainName);

                Intrinsics.checkNotNullExpressionValue(tvBookingStatus, "tvBookingStatus");
                hideView(tvBookingStatus);

                Intrinsics.checkNotNullExpressionValue(btnCancelGetRefund, "btnCancelGetRefund");
                hideView(btnCancelGetRefund);

                Intrinsics.checkNotNullExpressionValue(btnClose, "btnClose");
                showView(btnClose);

                btnYes.setText(context.getString(R.string.get_full_refund));
                break;

            // The two cancel-confirmation statuses replace the close icon with a Not now button,
            // so the dialog's own controls offer only Yes or Not now.
            case CANCEL_BOOKING_WEBVIEW:
                Intrinsics.checkNotNullExpressionValue(btnNotNow, "btnNotNow");
                showView(btnNotNow);

                Intrinsics.checkNotNullExpressionValue(btnClose, "btnClose");
                hideView(btnClose);

                Intrinsics.checkNotNullExpressionValue(tvTrainName, "tvTrainName");
                hideView(tvTrainName);

                Intrinsics.checkNotNullExpressionValue(tvBookingStatus, "tvBookingStatus");
                hideView(tvBookingStatus);

                Intrinsics.checkNotNullExpressionValue(btnCancelGetRefund, "btnCancelGetRefund");
                hideView(btnCancelGetRefund);

                btnYes.setText(context.getString(R.string.yes_cancel));
                btnNotNow.setText(context.getString(R.string.not_now));
                break;

            case INITIATE_REFUND:
                Intrinsics.checkNotNullExpressionValue(btnNotNow, "btnNotNow");
                showView(btnNotNow);

                Intrinsics.checkNotNullExpressionValue(btnClose, "btnClose");
                hideView(btnClose);

                Intrinsics.checkNotNullExpressionValue(tvTrainName, "tvTrainName");
                hideView(tvTrainName);

                Intrinsics.checkNotNullExpressionValue(tvBookingStatus, "tvBookingStatus");
                hideView(tvBookingStatus);

                Intrinsics.checkNotNullExpressionValue(btnCancelGetRefund, "btnCancelGetRefund");
                hideView(btnCancelGetRefund);

                btnYes.setText(context.getString(R.string.yes_cancel));
                btnNotNow.setText(context.getString(R.string.not_now));

                // Only INITIATE_REFUND recolours the title; each call inflates a fresh view, so
                // the red never carries over to a later dialog.
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.balance_red));
                break;

            case RETRY_BOOKING:
                Intrinsics.checkNotNullExpressionValue(btnClose, "btnClose");
                showView(btnClose);

                Intrinsics.checkNotNullExpressionValue(tvTrainName, "tvTrainName");
                showView(tvTrainName);

                Intrinsics.checkNotNullExpressionValue(tvBookingStatus, "tvBookingStatus");
                showView(tvBookingStatus);

                Intrinsics.checkNotNullExpressionValue(btnNotNow, "btnNotNow");
                hideView(btnNotNow);

                Intrinsics.checkNotNullExpressionValue(btnCancelGetRefund, "btnCancelGetRefund");
                hideView(btnCancelGetRefund);

                btnYes.setText(context.getString(R.string.proceed));
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialog);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");

        // A colour of 0 is fully transparent, and the 40-pixel inset on every side leaves a margin
        // between the window edge and the inflated layout.
        ColorDrawable colorDrawable = new ColorDrawable(0);
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 40);

        // The window is read after create(); the check throws rather than showing the dialog with
        // its default background.
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(insetDrawable);

        // All four buttons get handlers whatever the status; views hidden with GONE cannot be
        // tapped, so the visible set chosen above decides which callbacks can fire.
        btnClose.setOnClickListener((view) -> {
            onCloseClick(dialog, view);
        });

        btnYes.setOnClickListener((view) -> {
            onYesClick(pendingDialogClickListeners, status, dialog, view);
        });

        btnCancelGetRefund.setOnClickListener((view) -> {
            onRefundClick(pendingDialogClickListeners, dialog, view);
        });

        btnNotNow.setOnClickListener((view) -> {
            onNotNowClick(pendingDialogClickListeners, status, dialog, view);
        });

        // Nothing is returned, so callers learn the outcome only through the listener.
        dialog.show();
    }

    public final void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows and buttons take no space in the layout.
     */
    public final void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Dismisses only; unlike the other handlers it tells the listener nothing. The clicked view
     * argument is unused.
     */
    public static final void onCloseClick(AlertDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

    public static final void onYesClick(PendingDialogListener pendingDialogClickListeners,
                                        BookingStatus2 status,
                                        AlertDialog dialog,
                                        View it) {
        Intrinsics.checkNotNullParameter(pendingDialogClickListeners, "$pendingDialogClickListeners");
        Intrinsics.checkNotNullParameter(status, "$status");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        // The listener runs before dismiss, so it acts on the status while the dialog is still
        // open.
        pendingDialogClickListeners.onYesClicked(status);
        dialog.dismiss();
    }

    public static final void onRefundClick(PendingDialogListener pendingDialogClickListeners,
                                           AlertDialog dialog,
                                           View it) {
        Intrinsics.checkNotNullParameter(pendingDialogClickListeners, "$pendingDialogClickListeners");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        // Carries no status because only SESSION_EXPIRED shows the refund link.
        pendingDialogClickListeners.onRefundClicked();
        dialog.dismiss();
    }

    public static final void onNotNowClick(PendingDialogListener pendingDialogClickListeners,
                                           BookingStatus2 status,
                                           AlertDialog dialog,
                                           View it) {
        Intrinsics.checkNotNullParameter(pendingDialogClickListeners, "$pendingDialogClickListeners");
        Intrinsics.checkNotNullParameter(status, "$status");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        // Not now is visible only for CANCEL_BOOKING_WEBVIEW and INITIATE_REFUND, so those are the
        // only statuses this reports.
        pendingDialogClickListeners.onNotNowClicked(status);
        dialog.dismiss();
    }
}

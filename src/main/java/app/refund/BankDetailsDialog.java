/*
 * Builds and shows a one-off modal reporting a submission outcome with an animation, a title, a
 * subtitle, a main button and a close icon. show inflates the layout and picks the button text,
 * the animation and the close-icon visibility from the SubmissionStatus. It then wraps the view in
 * a transparent-background AlertDialog and wires the two click handlers. The close icon only
 * dismisses. The main button first reports the same status to the BankDetailsListener and then
 * dismisses.
 */
package app.refund;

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

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;

import app.ui2.ExtensionsKt;

public final class BankDetailsDialog {
	public final void show(Activity context, String title, String subtitle, SubmissionStatus status, BankDetailsListener bankDetailsListeners) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(subtitle, "subtitle");
		Intrinsics.checkNotNullParameter(status, "status");
		Intrinsics.checkNotNullParameter(bankDetailsListeners, "bankDetailsListeners");
		LayoutInflater layoutInflater = context.getLayoutInflater();
		Intrinsics.checkNotNullExpressionValue(layoutInflater, "context.layoutInflater");
		// Inflated with a null parent, so the root's layout params are ignored and the dialog
		// window supplies its own.
		View viewInflate = layoutInflater.inflate(R.layout.bank_details_dialog_layout, null);
		Intrinsics.checkNotNullExpressionValue(viewInflate, "inflater.inflate(R.layou…ails_dialog_layout, null)");
		Object viewFindViewById = viewInflate.findViewById(R.id.tv_title);
		TextView textView = (TextView) viewFindViewById;
		Object viewFindViewById2 = viewInflate.findViewById(R.id.tv_subtitle);
		TextView textView2 = (TextView) viewFindViewById2;
		Object viewFindViewById3 = viewInflate.findViewById(R.id.animation);
		LottieAnimationView lottieAnimationView = (LottieAnimationView) viewFindViewById3;
		Object viewFindViewById4 = viewInflate.findViewById(R.id.btn_yes);
		Button button = (Button) viewFindViewById4;
		Object viewFindViewById5 = viewInflate.findViewById(R.id.btn_close);
		ImageView imageView = (ImageView) viewFindViewById5;
		textView.setText(title);
		textView2.setText(subtitle);
		// Switching on the ordinal ties behaviour to enum declaration order: 0 is
		// DETAILS_SUBMITTED and 1 is SUBMISSION_FAILED, so reordering the enum would swap the two
		// outcomes.
		switch (status.ordinal()) {
			case 1:
				button.setText("Try Again");
				lottieAnimationView.setAnimation(R.raw.submission_failed);
				break;
			case 0:
				button.setText("Okay, Got it");
				Intrinsics.checkNotNullExpressionValue(imageView, "btnClose");
				// On success the close icon is hidden, leaving the button as the only control
				// inside the dialog; on failure both stay visible.
				ExtensionsKt.setGone(imageView);
				lottieAnimationView.setAnimation(R.raw.success_submission);
				break;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialog);
		builder.setView(viewInflate);
		AlertDialog alertDialogCreate = builder.create();
		Intrinsics.checkNotNullExpressionValue(alertDialogCreate, "builder.create()");
		// Colour 0 is fully transparent, and the 40-pixel inset keeps the content clear of the
		// window edges.
		ColorDrawable colorDrawable = new ColorDrawable(0);
		InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 40);
		Window window = alertDialogCreate.getWindow();
		// This throws if the dialog has no window, which keeps the background call below from
		// failing on null.
		Intrinsics.checkNotNull(window);
		window.setBackgroundDrawable(insetDrawable);
		imageView.setOnClickListener(v -> onDismissClick(alertDialogCreate, v));
		// The lambda captures this call's status, so the listener receives the outcome the dialog
		// showed, for example SUBMISSION_FAILED when "Try Again" is tapped.
		button.setOnClickListener(v -> onConfirmClick(bankDetailsListeners, status, alertDialogCreate, v));
		alertDialogCreate.show();
	}

	public static final void onDismissClick(AlertDialog dialog, View view) {
		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		dialog.dismiss();
	}

	public static final void onConfirmClick(BankDetailsListener bankDetailsListeners, SubmissionStatus status, AlertDialog dialog, View view) {
		Intrinsics.checkNotNullParameter(bankDetailsListeners, "$bankDetailsListeners");
		Intrinsics.checkNotNullParameter(status, "$status");
		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		// The listener runs before dismiss, so it reacts while the dialog is still on screen.
		bankDetailsListeners.onStatusChanged(status);
		dialog.dismiss();
	}
}

/*
 * Shows a one-button dialog with a title and an HTML description. Its construction matches the
 * non-cancelable variant step for step, except that setCancelable is never called here. The dialog
 * therefore keeps the default cancel behaviour, and a cancel such as a back press closes it
 * without running the callback. The static show forwards to the shared Companion helper.
 * show$default fills in the optional arguments from a bit mask.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SingleButtonDialog {
    public static final SingleButtonDialog.SingleButtonDialogHelper Companion = new SingleButtonDialog.SingleButtonDialogHelper((DefaultConstructorMarker)null);

    /**
     * Static entry point that forwards to Companion, so Java callers need not reach the helper
     * themselves.
     */
    public static final void show(Context context, String titleText, String descriptionText, String buttonText, Function0<Unit> onClick) {
        Companion.show(context, titleText, descriptionText, buttonText, onClick);
    }

    public static final class SingleButtonDialogHelper {
        public SingleButtonDialogHelper() {
        }

        public final void show(Context context, String titleText, String descriptionText, String buttonText, final Function0<Unit> onClick) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(titleText, "titleText");
            Intrinsics.checkNotNullParameter(descriptionText, "descriptionText");
            final Dialog dialog = new Dialog(context);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            // No setCancelable(false) follows. A cancel closes this dialog, and only the button
            // invokes onClick.
            dialog.setContentView(R.layout.custom_braneren_single_button_dialog_layout);
            TextView customDialogTitleTv = (TextView)dialog.findViewById(R.id.custom_dialog_title_tv);
            TextView customDialogDescriptionTv = (TextView)dialog.findViewById(R.id.custom_dialog_description_tv);
            Button customDialogButton = (Button)dialog.findViewById(R.id.custom_dialog_button);
            customDialogTitleTv.setText((CharSequence)titleText);
            customDialogDescriptionTv.setText((CharSequence)BranerenUtils.htmlToSpanned(descriptionText));
            // A null text leaves the label from custom_braneren_single_button_dialog_layout in
            // place.
            if (buttonText != null) {
                customDialogButton.setText((CharSequence)buttonText);
            }
            customDialogButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // The callback runs first and the dismissal follows. A null callback makes the
                    // button only close the dialog.
                    if (onClick != null) {
                        onClick.invoke();
                    }

                    dialog.dismiss();
                }
            }));
            dialog.show();
        }

        // bits 8 and 16 of the mask leave the button text and the click action unset
        public static void show$default(SingleButtonDialogHelper dialogHelper, Context context, String titleText, String descriptionText, String buttonText, Function0 onClick, int mask, Object marker) {
            // Only bits 8 and 16 are examined. For example, mask 8 keeps a passed callback but
            // drops the text, while mask 24 drops both.
            if ((mask & 8) != 0) {
                buttonText = null;
            }

            if ((mask & 16) != 0) {
                onClick = null;
            }

            dialogHelper.show(context, titleText, descriptionText, buttonText, onClick);
        }

        public SingleButtonDialogHelper(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

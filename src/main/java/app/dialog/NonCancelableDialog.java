/*
 * Shows a one-button dialog that the user cannot cancel, so the button is the only way to close
 * it. show builds the dialog from a layout on a transparent window background. It sets the title
 * as plain text and the description from HTML, and it wires the button to run the optional
 * callback and then dismiss. showDefaults clears the optional button text and callback according
 * to a bit mask and then delegates to show.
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

public final class NonCancelableDialog {
    /**
     * Shared helper with no state; each show call builds a new Dialog.
     */
    public static final NonCancelableDialog.NonCancelableDialogHelper helper = new NonCancelableDialog.NonCancelableDialogHelper((DefaultConstructorMarker)null);

    public static final class NonCancelableDialogHelper {
        public NonCancelableDialogHelper() {
        }

        public final void show(Context context, String titleText, String descriptionText, String buttonText, final Function0<Unit> onClick) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(titleText, "titleText");
            Intrinsics.checkNotNullParameter(descriptionText, "descriptionText");
            final Dialog dialog = new Dialog(context);
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so only the layout's own drawing is
                // visible instead of the default window background.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            dialog.setContentView(R.layout.custom_braneren_single_button_dialog_layout);
            // Turns off back-button and outside-touch dismissal. This is the only step that
            // differs from SingleButtonDialog.
            dialog.setCancelable(false);
            TextView customDialogTitleTv = (TextView)dialog.findViewById(R.id.custom_dialog_title_tv);
            TextView customDialogDescriptionTv = (TextView)dialog.findViewById(R.id.custom_dialog_description_tv);
            Button customDialogButton = (Button)dialog.findViewById(R.id.custom_dialog_button);
            customDialogTitleTv.setText((CharSequence)titleText);
            customDialogDescriptionTv.setText((CharSequence)BranerenUtils.htmlToSpanned(descriptionText));
            // A null button text keeps the label that the layout defines.
            if (buttonText != null) {
                customDialogButton.setText((CharSequence)buttonText);
            }
            customDialogButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // The callback runs before the dismissal. A null callback makes the button
                    // simply close the dialog.
                    if (onClick != null) {
                        onClick.invoke();
                    }

                    dialog.dismiss();
                }
            }));
            dialog.show();
        }

        // bits 8 and 16 of the mask leave the button text and the click action unset
        public static void showDefaults(NonCancelableDialogHelper dialogHelper, Context context, String titleText, String descriptionText, String buttonText, Function0 onClick, int mask, Object marker) {
            // Mask bits 1, 2 and 4 are ignored, so context, title and description are always used
            // as passed. For example, mask 24 clears both, giving the layout's label and a button
            // that only dismisses.
            if ((mask & 8) != 0) {
                buttonText = null;
            }

            if ((mask & 16) != 0) {
                onClick = null;
            }

            dialogHelper.show(context, titleText, descriptionText, buttonText, onClick);
        }

        public NonCancelableDialogHelper(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

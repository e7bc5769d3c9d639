/*
 * Builds and shows a two-button dialog from a fixed layout, filling in a title, a body and
 * optional button labels. The static showDialog passes all its arguments to the shared Companion,
 * whose showCustomDialog creates a new Dialog on each call. Each button runs its optional callback
 * and then dismisses the dialog, so a null callback simply closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DialogHelper {
    public static final DialogHelper INSTANCE = new DialogHelper();

    public static final Companion companion = new Companion();

    /**
     * The body list, either label and either action may be null; a null label leaves that button's
     * existing text in place.
     */
    public static final void showDialog(Context activity, String title, List<String> message, String positiveMessage, Function0<Unit> positiveAction, String negativeMessage, Function0<Unit> negativeAction) {
        companion.showCustomDialog(activity, title, message, positiveMessage, positiveAction, negativeMessage, negativeAction);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The callback runs before dismiss, so it still sees the dialog on screen; if the callback
         * throws, dismiss is never reached and the dialog stays open.
         */
        public static final void onPositiveClick(Function0<Unit> $positiveFun, Dialog $dialog, View it) {
            if ($positiveFun != null) {
                $positiveFun.invoke();
            }

            $dialog.dismiss();
        }

        public static final void onNegativeClick(Function0<Unit> $negativeFun, Dialog $dialog, View it) {
            if ($negativeFun != null) {
                $negativeFun.invoke();
            }

            $dialog.dismiss();
        }

        public final void showCustomDialog(Context context, String titleText, List<String> txtList, String positiveButtonName, Function0<Unit> positiveFun, String negativeButtonName, Function0<Unit> negativeFun) {
            Dialog dialog = new Dialog(context);
            Window window = dialog.getWindow();
            if (window != null) {
                // A color value of 0 gives a fully transparent background. It is applied before
                // the content view is set.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            dialog.setContentView(R.layout.custom_braneren_dialog_with_positive_negetive_buttons_layout);
            // These four views are used without null checks, so the layout must contain every one
            // of them.
            TextView title = (TextView) dialog.findViewById(R.id.custom_dialog_title_tv);
            TextView txt = (TextView) dialog.findViewById(R.id.custom_dialog_description_tv);
            Button negativeButton = (Button) dialog.findViewById(R.id.custom_dialog_negative_button);
            Button positiveButton = (Button) dialog.findViewById(R.id.custom_dialog_positive_button);
            title.setText(titleText);
            // A null list leaves the description untouched. An empty list takes the else branch
            // and sets empty text.
            if (txtList != null) {
                if (txtList.size() == 1) {
                    // A single line is parsed as HTML, while several lines are joined as plain
                    // text with bullets.
                    txt.setText(BranerenUtils.htmlToSpanned(CollectionsKt.first(txtList)));
                } else {
                    // Several lines become a bullet list, one item per line.
                    StringBuilder sb = new StringBuilder();
                    Iterator<String> iterator = txtList.iterator();
                    while (iterator.hasNext()) {
                        String str = iterator.next();
                        // For ["A","B"] the text becomes "• A\n• B", with no newline after the
                        // final item.
                        if (txtList.indexOf(str) == txtList.size() - 1) {
                            sb.append("• " + str);
                        } else {
                            sb.append("• " + str + "\n");
                        }
                    }
                    txt.setText(sb.toString());
                    // Vertical centering is applied only to the bullet form; the single HTML line
                    // keeps the layout's gravity.
                    txt.setGravity(Gravity.CENTER_VERTICAL);
                }
            }

            if (positiveButtonName != null) {
                positiveButton.setText(positiveButtonName);
            }

            positiveButton.setOnClickListener((view) -> {
                onPositiveClick(positiveFun, dialog, view);
            });

            if (negativeButtonName != null) {
                negativeButton.setText(negativeButtonName);
            }

            negativeButton.setOnClickListener((view) -> {
                onNegativeClick(negativeFun, dialog, view);
            });
            dialog.show();
        }
    }
}

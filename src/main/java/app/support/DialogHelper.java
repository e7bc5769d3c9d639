/*
 * Shows light-themed MaterialDialog dialogs from static methods. One has two buttons wired to
 * caller callbacks, one renders HTML content with an OK button that only dismisses, and one hands
 * its OK button to a caller callback. Each call builds a fresh dialog from the given context, so
 * calls share no state. Any exception while building or showing is swallowed, and then no dialog
 * appears.
 */
package app.support;

import android.content.Context;
import android.text.Html;

/**
 * A helper to show Material dialogs
 */
public class DialogHelper {

 /**
  * The positive text pairs with positiveCallback and the negative text with negativeCallback. A
  * null cancelable throws when unboxed for the builder, and the catch swallows it, so nothing is
  * shown.
  */
 public static void showTwoButtonDialog(Context context, String title, String content, Boolean cancelable, String positive, String buttonNegative, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        try {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(context)
                    .theme(com.afollestad.materialdialogs.Theme.LIGHT)
                    .title(title)
                    .content(content)
                    .cancelable(cancelable)
                    .positiveText(positive)
                    .onPositive(positiveCallback)
                    .negativeText(buttonNegative)
                    .onNegative(negativeCallback)
                    .show();
        } catch (Exception e) {

        }
    }


    /**
     * The content goes through Html.fromHtml, so tags in it render as formatting rather than
     * appearing as literal text.
     */
    public static void showDismissDialog(Context context, String title, String content, Boolean cancelable) {
        try {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(context)
                    .theme(com.afollestad.materialdialogs.Theme.LIGHT)
                    .title(title)
                    .content(Html.fromHtml(content))
                    .cancelable(cancelable)
                    .negativeText("OK")
                    .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {

        }
    }

    /**
     * The content is shown as plain text, and the single OK button runs the caller's callback.
     */
    public static void showCallbackDialog(Context context, String title, String content, Boolean cancelable, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        try {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(context)
                    .theme(com.afollestad.materialdialogs.Theme.LIGHT)
                    .title(title)
                    .content(content)
                    .cancelable(cancelable)
                    .negativeText("OK")
                    .onNegative(callback)
                    .show();
        } catch (Exception e) {

        }
    }
}

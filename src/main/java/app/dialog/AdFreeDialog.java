/*
 * Shows a prompt inside a given activity with two buttons, and logs an analytics event for each
 * outcome. A caller builds it with an activity and then calls setupDialog. That method inflates
 * the layout, wires both buttons and the dismiss listener, and then shows the dialog. The book
 * button closes the dialog, opens the train search screen on tab index 1 and finishes the hosting
 * activity, while the remind button only closes it. dismissDialog also clears the shared
 * Braneren.initialized flag.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity;

public final class AdFreeDialog {
    public Dialog dialog;
    public Activity activity;

    public AdFreeDialog(Activity context) {
        this.activity = context;
        if(activity != null) {
            // With a null activity the dialog stays null, and every method that touches the dialog
            // checks for that before using it.
            dialog = new Dialog(activity, R.style.Theme_Dialog);
        }
    }

    public static final void onBookClick(AdFreeDialog this$0, View view) {
        if(this$0.activity != null) {
            // Dismissing here also triggers the dismiss listener set in setupDialog, so a book tap
            // logs the dismiss event as well as the book event.
            this$0.dismissDialog();
            Intent intent = new Intent(this$0.activity, TrainSearchWithTabsActivity.class);
            BranerenUtils.logEventWithContext("ad_free_dialog_book", this$0.activity);
            // Tab index 1 is handed to the search screen through this extra, and the finish() call
            // below then closes the current activity.
            intent.putExtra("INTENT_KEY_OPENING_TAB", 1);
            Activity activity1 = this$0.activity;
            if (activity1 != null) {
                activity1.startActivity(intent);
            }
            Activity activity2 = this$0.activity;
            if (activity2 != null) {
                activity2.finish();
            }
        }
    }


    public static final void onRemindClick(AdFreeDialog this$0, View view) {
        BranerenUtils.logEventWithContext("ad_free_dialog_remind", this$0.activity);
        this$0.dismissDialog();
    }

    public final void dismissDialog() {
        Dialog currentDialog = dialog;
        if (currentDialog != null) {
            // The flag is cleared whenever a dialog exists, even when it is no longer on screen.
            Braneren.initialized = false;
            if (currentDialog.isShowing()) {
                // Cancelable is forced on before closing, and dismiss() fires the dismiss
                // listener, so onDismiss logs here too.
                dialog.setCancelable(true);
                dialog.dismiss();
                dialog.cancel();
            }
        }
    }

    public final void showDialog() {
        try {
            boolean notFinishing = false;
            boolean notDestroyed = false;
            Dialog currentDialog;
            // A dialog needs a live activity window, so it is shown only when the activity exists,
            // is not finishing and is not destroyed; otherwise nothing happens.
            if ((activity != null && !activity.isFinishing())) {
                notFinishing = true;
            }
            if (notFinishing && (activity == null || !activity.isDestroyed()) ) {
                notDestroyed = true;
            }
            if (notDestroyed && (currentDialog = this.dialog) != null) {
                currentDialog.show();
                Window window;
                if ((window = currentDialog.getWindow()) != null) {
                    // The window background is set to transparent again once the dialog is on
                    // screen.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
        } catch (WindowManager.BadTokenException e) {
            // The activity's window is no longer valid; the dialog is simply not shown.
        }

    }

    public final void setupDialog() {
        // With no activity, all three views stay null and each step below skips itself.
        final View view = activity != null ? LayoutInflater.from(activity).inflate(R.layout.ad_free_experience_dialog, null, false) : null;
        final Button tvRemind = view != null ? (Button) view.findViewById(R.id.ad_free_experience_dialog_close_btn) : null;
        final Button btnBook = view != null ? (Button) view.findViewById(R.id.ad_free_experience_dialog_continue_btn) : null;

            if (view != null && dialog != null) {
            dialog.setContentView(view);
        }

            if (btnBook != null) {
                btnBook.setOnClickListener(v -> {
                        onBookClick(AdFreeDialog.this, v);
                });
            }


        if (tvRemind != null) {
            tvRemind.setOnClickListener(v -> {
                onRemindClick(AdFreeDialog.this, v);
            });
        }

        if (dialog != null) {
            dialog.setOnDismissListener(di -> {
                onDismiss(AdFreeDialog.this, di);
            });
        }

        Dialog currentDialog = dialog;
        if (currentDialog != null) {
            Window window;
            if ((window = currentDialog.getWindow()) != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        // setupDialog ends by showing the dialog, so callers do not call showDialog separately
        // after it.
        showDialog();
    }


    public static final void onDismiss(AdFreeDialog this$0, DialogInterface it) {
        // This is logged on every dismissal, including those started by the two buttons and by
        // dismissDialog.
        if (it != null) {
            BranerenUtils.logEventWithContext("ad_free_dialog_dismiss", this$0.activity);
        }
    }
}

/*
 * Wraps a Material bottom sheet dialog that shows an optional title, an HTML-formatted message, a
 * row of styled buttons, and a loading spinner that can stand in for that content. Callers fill it
 * through setMessage or its two shorthands, then add buttons, optionally set a dismiss action, and
 * call show. Order matters: setMessage calls reset, which removes every button added so far, and
 * it also clears the dismiss listener, so buttons and the dismiss action must be added after it.
 */
package app.ui3;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

public class MessageBottomSheet {

    /**
     * The views are public so callers can adjust them directly; each is looked up once from the
     * inflated layout in the constructor.
     */
    public Context context;
    public BottomSheetDialog dialog;
    public View container;
    public ProgressBar progressBar;
    public TextView title;
    public TextView content;
    public LinearLayout buttonContainer;

    public interface DismissAction {
        void onAction();
    }

    public interface ButtonAction {
        void onAction();
    }

    public MessageBottomSheet(Context context) {
        this.context = context;
        dialog = new BottomSheetDialog(context);

        View view = LayoutInflater.from(context).inflate(R.layout.tm_bottom_sheet_dialog_layout, null, false);

        progressBar = view.findViewById(R.id.tmBottomSheetLoading);
        container = view.findViewById(R.id.tmBottomSheetDialogContainer);

        title = view.findViewById(R.id.tmBottomSheetTitle);
        content = view.findViewById(R.id.tmBottomSheetContent);
        buttonContainer = view.findViewById(R.id.tmBottomSheetButtonContainer);

        // Starts with both content and spinner hidden and no buttons, so nothing is visible until
        // show or showLoading sets visibility.
        reset();

        dialog.setContentView(view);
    }

    /**
     * Always swaps the spinner out for the content before showing, so a sheet left in loading
     * state reappears with its message.
     */
    public void show() {
        progressBar.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        dialog.show();
    }

    /**
     * Each text view is filled and shown only when its string has a value, and is hidden otherwise
     * so an empty title leaves no gap. isOutsideDismissable controls both back-press cancel and
     * tap-outside cancel.
     */
    public void setMessage(String title, String message, boolean isOutsideDismissable) {
        reset();
        if (BranerenUtils.hasValue(title)) {
            this.title.setText(title);
            this.title.setVisibility(View.VISIBLE);
        } else {
            this.title.setVisibility(View.GONE);
        }

        if (BranerenUtils.hasValue(message)) {
            this.content.setText(Html.fromHtml(message));
            this.content.setVisibility(View.VISIBLE);
        } else {
            this.content.setVisibility(View.GONE);
        }
        // Drops any listener left from an earlier use, so setOnDismissAction only takes effect
        // when called after this.
        dialog.setOnDismissListener(null);
        dialog.setCancelable(isOutsideDismissable);
        dialog.setCanceledOnTouchOutside(isOutsideDismissable);
    }

    /**
     * Adds a button with the neutral style and black text; buttons are appended in call order.
     */
    public void addNeutralButton(String name, ButtonAction action) {
        ContextThemeWrapper themedWrapper = new ContextThemeWrapper(context, R.style.BranerenNuetralButtonStyle);
        Button button = new Button(themedWrapper);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every button after the first gets a 50dp start margin to space it from the one before,
        // e.g. three buttons get margins of 0, 50 and 50dp.
        if (buttonContainer.getChildCount() > 0) {
            lp.setMarginStart(BranerenUtils.dpToPx(50));
        }
        button.setLayoutParams(lp);
        button.setText(name);
        button.setTextColor(button.getContext().getResources().getColor(com.paytm.pgsdk.R.color.black));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null action makes the button just close the sheet; a non-null action does not
                // dismiss by itself, so it must call dismiss if the sheet should close.
                if (action != null) {
                    action.onAction();
                } else {
                    MessageBottomSheet.this.dismiss();
                }
            }
        });
        buttonContainer.addView(button);
    }

    /**
     * Final because the constructor calls it, and an override would run before a subclass's fields
     * are set. It also removes all buttons, so calling it after adding buttons discards them.
     */
    public final void reset() {
        progressBar.setVisibility(View.GONE);
        container.setVisibility(View.GONE);

        title.setText("");
        content.setText("");
        buttonContainer.removeAllViews();
    }

    public void showLoading() {
        // INVISIBLE rather than GONE keeps the content's space, so the sheet keeps its height
        // while the spinner shows.
        container.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same margin and click rules as addNeutralButton, differing only in style and
     * white text.
     */
    public void addPrimaryButton(String name, ButtonAction action) {
        ContextThemeWrapper themedWrapper = new ContextThemeWrapper(context, R.style.BranerenOrangeButtonStyle);
        Button button = new Button(themedWrapper);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (buttonContainer.getChildCount() > 0) {
            lp.setMarginStart(BranerenUtils.dpToPx(50));
        }
        button.setLayoutParams(lp);
        button.setText(name);
        button.setTextColor(button.getContext().getResources().getColor(com.paytm.pgsdk.R.color.white));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (action != null) {
                    action.onAction();
                } else {
                    MessageBottomSheet.this.dismiss();
                }
            }
        });
        buttonContainer.addView(button);
    }

    /**
     * Passes no message, so the content view is hidden.
     */
    public void showTitle(String title, boolean isOutsideDismissable) {
        setMessage(title, null, isOutsideDismissable);
    }

    /**
     * Always dismissable by back press or tap outside.
     */
    public void showMessage(String title, String message) {
        setMessage(title, message, true);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Replaces any earlier listener; a later setMessage call clears it again.
     */
    public void setOnDismissAction(DismissAction action) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                action.onAction();
            }
        });
    }

}

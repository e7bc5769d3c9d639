/*
 * Dialog that places whatever content the caller sets inside a sheet hanging from the top. Each
 * setContentView overload passes the content to wrapInTopSheet. That method builds a full-screen
 * CoordinatorLayout holding a click-catching backdrop and then the sheet with a TopSheetBehavior,
 * and sets that as the real content. A new sheet and behaviour are built on every setContentView
 * call.
 */
package in.braneren.trainmanandroidapp.topSheet;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import in.braneren.trainmanandroidapp.R;

/**
 * A dialog whose content hangs from the top of the screen in a sheet (id design_top_sheet) driven by
 * TopSheetBehavior. A tap outside the sheet cancels the dialog.
 */
public class TopSheetDialog extends AppCompatDialog {

    public TopSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        // Requested in the constructor because a window feature must be asked for before any
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied.
        super.setContentView(wrapInTopSheet(LayoutInflater.from(getContext()).inflate(layoutResId, null, false)));
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(wrapInTopSheet(view));
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        // The params are set on the view itself so that sheet.addView, which uses a child's own
        // params when it has some, keeps them.
        view.setLayoutParams(params);
        super.setContentView(wrapInTopSheet(view));
    }

    private View wrapInTopSheet(View view) {
        CoordinatorLayout coordinator = new CoordinatorLayout(getContext());
        coordinator.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added before the sheet, so it lies beneath it. Only touches that the sheet leaves
        // unhandled reach this view and cancel the dialog.
        View touchOutside = new View(getContext());
        coordinator.addView(touchOutside, new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        touchOutside.setOnClickListener(v -> cancel());

        FrameLayout sheet = new FrameLayout(getContext());
        // The fixed id lets callers find the sheet and pass it to TopSheetBehavior.from.
        sheet.setId(R.id.design_top_sheet);
        CoordinatorLayout.LayoutParams sheetParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sheetParams.gravity = Gravity.TOP;
        // A new behaviour for each wrap, starting expanded.
        sheetParams.setBehavior(new TopSheetBehavior<FrameLayout>());
        coordinator.addView(sheet, sheetParams);
        sheet.addView(view);
        return coordinator;
    }
}

/*
 * Hosts the running-status feedback form and returns whether it was submitted. The activity
 * inflates the form into the base container and passes the "meta_data" bundle to
 * `RunningStatusFeedback`, with itself as listener. Submission finishes with RESULT_OK, while Back
 * or a missing bundle finishes with RESULT_CANCELED. A tap outside a focused text field clears its
 * focus and hides the keyboard.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;

public class RSFeedbackActivity extends BaseActivityBraneren implements RunningStatusFeedback.FeedbackListener {
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN and compares screen coordinates with the field's on-screen
        // rectangle. The event is always passed to super, so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The result carries an empty intent, so callers can rely only on the result code.
     */
    public final void finishWithResult(boolean submitted) {
        int resultCode = submitted ? RESULT_OK : RESULT_CANCELED;
        final Intent intent = new Intent();
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.rs_feedback_form_sublayout, null, false);
        baseBranerenActivityMainLayoutContainer.addView(contentView);

        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        setTitle("Feedback");

        // Without this bundle the form cannot be built, so the activity shows a generic error and
        // finishes as cancelled.
        Bundle m = getIntent().getBundleExtra("meta_data");
        if(m != null) {
            View frv = findViewById(R.id.rsFeedbackFormRoot);
            new RunningStatusFeedback(this, frv, m);
        } else {
            ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.general_error), null);
            finishWithResult(false);
        }
    }
    @Override
    public Context getContext2() {
        return this;
    }
    @Override
    public void onFeedbackSubmitted() {
        finishWithResult(true);
    }
    /**
     * Super is not called, so Back always ends the activity with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finishWithResult(false);
    }
}

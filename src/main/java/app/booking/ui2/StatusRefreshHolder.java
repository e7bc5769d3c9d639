/*
 * Drives a running-status row. A tap on the refresh icon starts an endless spinner and sends code
 * 6 to the click callback, but only when the time stored in the shared FetchTimer.instance is far
 * enough in the past. showStatus writes the status with a coloured delay suffix and stamps
 * FetchTimer with the current time, which starts the next waiting period. The caller must call
 * stopSpinner to end the spin and make the icon clickable again.
 */
package app.booking.ui2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.databinding.RunningStatusBaseBinding;
import app.timing.FetchTimer;

import in.braneren.trainmanandroidapp.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StatusRefreshHolder {
    public RunningStatusBaseBinding binding;
    public Function1<? super Integer, Unit> clickCallback;

    public StatusRefreshHolder(RunningStatusBaseBinding binding, Function1<? super Integer, Unit> clickCallback) {
        this.binding = binding;
        this.clickCallback = clickCallback;
        bindListeners();
    }

    public final void clearTime() {
        clearLabel();
        TextView statusView = binding != null ? binding.runningStatusText : null;
        if (statusView != null) {
            statusView.setText("");
        }
    }

    public final void bindListeners() {
        // Handle click events on the running status refresh icon
        if (binding != null) {
            ImageView refreshIcon = binding.refreshIcon;
            if (refreshIcon != null) {
                // Taps go through refreshIfStale, so a tap inside the waiting window does nothing.
                refreshIcon.setOnClickListener(view -> refreshIfStale());
            }
        }

        // Clicks on the whole row are consumed without any action
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                // Setting even an empty listener makes the root clickable, so the row itself
                // consumes its taps.
                root.setOnClickListener(view -> { });
            }
        }
    }

    public final void refreshIfStale() {
        // Only refresh when the last fetch is older than 37.5 seconds
        if (System.currentTimeMillis() - FetchTimer.instance.getTimeoutMillis() > 60000 / 1.6) {
            startSpinner();
            clickCallback.invoke(6);
        }
    }

    public final void startSpinner() {
        // Pivots at the icon's centre (0.5 of its own width and height) and makes one linear turn
        // every 800 ms, repeating until stopSpinner calls clearAnimation.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setDuration(800L);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // Start the animation
        if (binding != null) {
            ImageView refreshIcon = binding.refreshIcon;
            if (refreshIcon != null) {
                refreshIcon.startAnimation(rotateAnimation);
            }
        }
        ImageView refreshIcon = binding != null ? binding.refreshIcon : null;
        if (refreshIcon != null) {
            // While it spins the icon ignores taps, so repeated taps cannot send more refresh
            // codes until stopSpinner re-enables it.
            refreshIcon.setClickable(false);
        }
    }

    public final CharSequence buildStatusText(String status, String delay) {
        CharSequence cs = status;
        // When delay is null, empty, or "--" after trimming, nothing is appended and the plain
        // status is returned.
        if (delay != null && delay.length() != 0
                && !"--".equals(StringsKt.trim((CharSequence) delay).toString())) {
            // For delay "On Time" the suffix is " (On Time ) " in green; for "5 min" it is " (5
            // min delay) " in red.
            String delayText = delay.equalsIgnoreCase("on time") ? "" : "delay";
            String text = " (" + delay + " " + delayText + ") ";
            SpannableString spantext = new SpannableString(text);

            Context context = null;
            if (binding != null) {
                View root = binding.getRoot();
                if (root != null) {
                    context = root.getContext();
                }
            }
            // Throws NullPointerException when no root view is available, because the colours need
            // a Context.
            Objects.requireNonNull(context);

            int color = delay.equalsIgnoreCase("on time")
                    ? ContextCompat.getColor(context, R.color.green_success)
                    : ContextCompat.getColor(context, R.color.balance_red);

            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
            // The span covers the whole suffix, so the status text before it keeps its default
            // colour.
            spantext.setSpan(foregroundSpan, 0, spantext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cs = TextUtils.concat(status, spantext);
        }
        return cs;
    }

    public final void stopSpinner() {
        if (binding != null) {
            ImageView refreshIcon = binding.refreshIcon;
            if (refreshIcon != null) {
                refreshIcon.clearAnimation();
            }
        }
        ImageView refreshIcon = binding != null ? binding.refreshIcon : null;
        if (refreshIcon != null) {
            refreshIcon.setClickable(true);
        }
    }

    public final void showStatus(String statusText, String delay) {
        // An empty or "--" status leaves both the view and the timer untouched, so the refresh
        // window is not restarted.
        if (statusText != null && !statusText.equals("") && !statusText.equals("--")) {
            TextView statusView = binding != null ? binding.runningStatusText : null;
            if (statusView != null) {
                statusView.setText(buildStatusText(statusText, delay));
            }
            FetchTimer timer = FetchTimer.instance;
            // Setting the timeout time to now restarts the 37.5-second window that refreshIfStale
            // checks.
            timer.setTimeoutMillis(System.currentTimeMillis());
            timer.setLastFetchTime(System.currentTimeMillis());
            long diff = System.currentTimeMillis() - timer.getTimeoutMillis();
            System.out.println("diff-->" + diff / 60000);
        }
    }

    public final RunningStatusBaseBinding getBinding() {
        return binding;
    }

    public final void clearLabel() {
        TextView labelView = binding != null ? binding.refreshAgoText : null;
        if (labelView != null) {
            labelView.setText("");
        }
    }

    public final void setLabel(String textContent) {
        // A null text leaves the label as it was; clearLabel is the way to blank it.
        if (textContent != null) {
            TextView labelView = binding != null ? binding.refreshAgoText : null;
            if (labelView != null) {
                labelView.setText(textContent);
            }
        }
    }
}

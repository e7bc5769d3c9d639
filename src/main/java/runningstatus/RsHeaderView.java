/*
 * Drives the header card of a running-status screen: the constructor looks up its child views,
 * hides the date, tip and summary rows, and sends each click to the RunningStatusView passed in.
 * Callers then push state through the setters. The tip takes precedence over the summary, so
 * tipShown and summaryShown decide which one is visible, and dismissedDates blocks summaries for
 * dates the user closed. panelBias sets the percent width of the four action containers.
 * offlineState, set by the three offline-download methods, picks which listener call the progress
 * row makes when clicked.
 */
package runningstatus;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.support.DateTimeUtils;

import androidx.core.widget.ImageViewCompat;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.custom_ui.StickyNestedScrollView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class RsHeaderView implements StickyNestedScrollView.ScrollViewListener {
    public View cardRootView, offlineSwitchRoot;
    public TextView switchNoText, switchYesText, dateText, rsTipText, rsSummaryText, speedText, offlineProgressTitle;
    public Button rsTipActionButton;
    public View dateActionContainer, rsTipContainer, rsSummaryContainer, refreshActionContainer,
            shareActionContainer, speedActionContainer, offlineProgressContainer;
    public SwitchCompat modeSwitch;
    public ImageView refreshIcon, offlineProgressIcon;
    public ProgressBar offlineProgressBar;
    /**
     * Percent width shared by the share, refresh, speed and date containers: .333f while the speed
     * panel is hidden, .25f while it is shown, and .5f after the no-instance summary. The expand
     * and collapse methods compare against these exact float literals, so they must stay
     * identical.
     */
    public float panelBias = .333f;
    /**
     * Only one of the tip and summary rows is visible at a time, with the tip taking precedence.
     * summaryShown remembers a pending summary so clearing the tip can bring it back.
     */
    public boolean tipShown = false, summaryShown = false;

    public Animation refreshAnimation;
    public boolean refreshing = false;
    /**
     * Both values are in pixels, converted from 5dp and 10dp in the constructor.
     */
    public int switchMargin;
    public RunningStatusView listener;
    /**
     * Link stored by setTip and passed to listener.openUrl when the tip button is tapped.
     */
    public String actionParam;
    /**
     * 1 while a download is in progress, 2 after success and 3 after failure. Only 3 changes what
     * a tap on the progress row does.
     */
    public int offlineState;
    /**
     * Keys are the selected dates whose summary the user closed. setSummary ignores messages while
     * the current date maps to true here. Entries stay until removeDismissedDate is called.
     */
    public HashMap<Date, Boolean> dismissedDates = new HashMap<>();
    public int padding;

    /**
     * Returns the literal string "NULL", not null, when the summary row is hidden, whatever text
     * it still holds.
     */
    public String getSummaryText() {
        if (rsSummaryContainer.getVisibility() == View.VISIBLE) {
            return rsSummaryText.getText().toString();
        } else {
            return "NULL";
        }
    }

    /**
     * Shows the failure row in red with a refresh icon and no progress bar, and it stays until
     * another offline method runs. The bottom padding of the switch row is set to 0 while the
     * progress row is visible.
     */
    public void showOfflineDownloadFailed() {
        offlineProgressTitle.setText(Braneren.getAppContext().getString(R.string.offline_route_downloading_failed));
        offlineProgressTitle.setTextColor(Braneren.getAppContext().getResources().getColor(R.color.soothing_red));
        offlineProgressIcon.setImageDrawable(Braneren.getAppContext().getResources().getDrawable(R.drawable.icon_refresh));
        ImageViewCompat.setImageTintList(offlineProgressIcon, ColorStateList.valueOf(ContextCompat.getColor(Braneren.getAppContext(), R.color.soothing_red)));
        offlineProgressBar.setVisibility(View.GONE);
        offlineSwitchRoot.setPadding(padding, padding, padding, 0);
        offlineProgressContainer.setVisibility(View.VISIBLE);
        offlineState = 3;
    }

    /**
     * Sets up one full turn of the refresh icon around its centre, repeating with no end at one
     * second per turn. Every click handler only forwards to the listener, except the summary close
     * button, which hides the summary and records the date.
     */
    public RsHeaderView(View headerCardView, final RunningStatusView listener) {
        this.listener = listener;
        switchMargin = BranerenUtils.dpToPx(5);
        padding = BranerenUtils.dpToPx(10);
        refreshAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        refreshAnimation.setRepeatCount(RotateAnimation.INFINITE);
        refreshAnimation.setDuration(1000);

        cardRootView = headerCardView.findViewById(R.id.rsHeaderCardRootView);
        offlineSwitchRoot = headerCardView.findViewById(R.id.rsHeaderOfflineSwitchRoot);
        switchNoText = (TextView) headerCardView.findViewById(R.id.rsHeaderSwitchNoText);
        modeSwitch = (SwitchCompat) headerCardView.findViewById(R.id.rsHeaderCardModeSwitchView);
        switchYesText = (TextView) headerCardView.findViewById(R.id.rsHeaderSwitchYesText);
        dateActionContainer = headerCardView.findViewById(R.id.rsHeaderDateActionContainer);
        dateText = (TextView) headerCardView.findViewById(R.id.rsHeaderDateText);
        rsTipContainer = headerCardView.findViewById(R.id.rsHeaderRSTipContainer);
        rsTipText = (TextView) headerCardView.findViewById(R.id.rsHeaderRSTipText);
        rsTipActionButton = (Button) headerCardView.findViewById(R.id.rsHeaderRSTipActionButton);
        rsSummaryContainer = headerCardView.findViewById(R.id.rsHeaderRSTextSummaryContainer);
        rsSummaryText = (TextView) headerCardView.findViewById(R.id.rsHeaderRSTextSummary);
        View closeRSSummaryContainer = headerCardView.findViewById(R.id.rsHeaderRSTextSummaryCloseContainer);
        refreshActionContainer = headerCardView.findViewById(R.id.rsHeaderRefreshActionContainer);
        refreshIcon = (ImageView) headerCardView.findViewById(R.id.rsHeaderRefreshIcon);
        shareActionContainer = headerCardView.findViewById(R.id.rsHeaderShareActionContainer);
        speedActionContainer = headerCardView.findViewById(R.id.rsHeaderSpeedActionContainer);
        speedText = (TextView) headerCardView.findViewById(R.id.rsHeaderSpeedText);
        offlineProgressContainer = headerCardView.findViewById(R.id.rsHeaderOfflineCTProgressContainer);
        offlineProgressTitle = (TextView) headerCardView.findViewById(R.id.rsHeaderOfflineCTProgressTitle);
        offlineProgressIcon = (ImageView) headerCardView.findViewById(R.id.rsHeaderOfflineCTProgressIcon);
        offlineProgressBar = (ProgressBar) headerCardView.findViewById(R.id.rsHeaderOfflineCTProgressBar);

        // These rows stay hidden until showDate, setTip or setSummary have content for them.
        dateActionContainer.setVisibility(View.GONE);
        rsTipContainer.setVisibility(View.GONE);
        rsSummaryContainer.setVisibility(View.GONE);

        dateActionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.finishActivity();
            }
        });
        rsTipActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openUrl(actionParam);
            }
        });
        shareActionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showError();
            }
        });
        refreshActionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showNoData();
            }
        });
        closeRSSummaryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides hiding the row, the selected date is stored so that later setSummary
                // calls for the same date are dropped. If the date selector or its selected date
                // is null, nothing is recorded and the next summary shows again.
                rsSummaryText.setText("");
                rsSummaryContainer.setVisibility(View.GONE);
                summaryShown = false;
                TrainDateSelector dateSelector = listener.getSlideTabs();
                if (dateSelector != null) {
                    if (dateSelector.getSelectedDate() != null) {
                        dismissedDates.put(dateSelector.getSelectedDate(), true);
                    }
                }
            }
        });
        speedActionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showAlert();
            }
        });
        offlineProgressContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a failure (state 3) a tap calls startTimer, otherwise clearSearch,
                // including before any download method has run while offlineState is 0.
                if (offlineState == 3) {
                    listener.startTimer();
                } else {
                    listener.clearSearch();
                }
            }
        });
    }

    /**
     * Shows the success row in green. After 5000 ms on the main thread, the progress row is hidden
     * and the switch row gets its full bottom padding back. A later in-progress or failure call
     * does not cancel this pending hide.
     */
    public void showOfflineDownloadSuccess() {
        offlineState = 2;
        offlineProgressTitle.setText(Braneren.getAppContext().getString(R.string.downloaded_offline_route_successfully));
        offlineProgressTitle.setTextColor(Braneren.getAppContext().getResources().getColor(R.color.green));
        offlineProgressIcon.setImageDrawable(Braneren.getAppContext().getResources().getDrawable(R.drawable.ic_check_circle));
        ImageViewCompat.setImageTintList(offlineProgressIcon, ColorStateList.valueOf(ContextCompat.getColor(Braneren.getAppContext(), R.color.green)));
        offlineProgressBar.setVisibility(View.GONE);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (offlineSwitchRoot != null) {
                    offlineSwitchRoot.setPadding(padding, padding, padding, padding);
                }
                if (offlineProgressContainer != null) {
                    offlineProgressContainer.setVisibility(View.GONE);
                }
            }
        }, 5000);
    }

    /**
     * Unlike getSummaryText, a hidden tip gives an empty string.
     */
    public String getTipText() {
        return rsTipContainer.getVisibility() == View.VISIBLE ? rsTipText.getText().toString() : "";
    }

    public void setModeEnabled(boolean enabled) {
        modeSwitch.setEnabled(enabled);
    }

    /**
     * The checked-change listener is removed first, so the setChecked calls below do not reach
     * listener.setLoading. It is bound again at the end. 30021 and 300024 uncheck the switch and
     * hide the speed panel, and 30022 checks it, shows the panel and resets the speed to "--". Any
     * other value leaves the switch and panel as they are.
     */
    public void updateMode(int modeNumber) {
        modeSwitch.setOnCheckedChangeListener(null);
        switch (modeNumber) {
            case 30021:
            case 300024:
                modeSwitch.setChecked(false);
                collapseSpeedPanel();
                break;
            case 30022:
                modeSwitch.setChecked(true);
                expandSpeedPanel();
                setSpeed(-1);
        }
        // This second switch styles the labels. 30021 and 300024 highlight the left text in red
        // and put the margin left of the switch. 30023 only disables the switch. Every other
        // value, 30022 included, turns the right text green and moves the margin to the right. The
        // casts assume the switch sits in a LinearLayout.
        switch (modeNumber) {
            case 30021:
            case 300024:
                switchNoText.setTextColor(Braneren.getAppContext().getResources().getColor(R.color.soothing_red));
                ((LinearLayout.LayoutParams) modeSwitch.getLayoutParams()).setMargins(switchMargin, 0, 0, 0);
                switchYesText.setTextColor(Braneren.getAppContext().getResources().getColor(R.color.seat_map_text_color));
                setModeEnabled(true);
                break;
            case 30023:
                setModeEnabled(false);
                break;
            default:
                switchNoText.setTextColor(Braneren.getAppContext().getResources().getColor(R.color.seat_map_text_color));
                ((LinearLayout.LayoutParams) modeSwitch.getLayoutParams()).setMargins(0, 0, switchMargin, 0);
                switchYesText.setTextColor(Braneren.getAppContext().getResources().getColor(R.color.green));
                setModeEnabled(true);
        }
        bindModeListener();
    }

    /**
     * Goes back to .333f only from .25f, so a .5f width set by setSummary survives. The speed
     * container is hidden in every case.
     */
    public final void collapseSpeedPanel() {
        if (panelBias == .25f) {
            panelBias = .333f;
            applyPanelBias();
        }
        speedActionContainer.setVisibility(View.GONE);
    }

    /**
     * Narrows the panels to .25f only from the three-panel width, so a .5f width is kept while the
     * speed panel is shown.
     */
    public final void expandSpeedPanel() {
        if (panelBias == .333f) {
            panelBias = .25f;
            applyPanelBias();
        }
        speedActionContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The new percent is written to all four containers together, visible or not, and the layout
     * params are reassigned so the change is applied.
     */
    public final void applyPanelBias() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) shareActionContainer.getLayoutParams();
        layoutParams.matchConstraintPercentWidth = panelBias;
        shareActionContainer.setLayoutParams(layoutParams);

        layoutParams = (ConstraintLayout.LayoutParams) refreshActionContainer.getLayoutParams();
        layoutParams.matchConstraintPercentWidth = panelBias;
        refreshActionContainer.setLayoutParams(layoutParams);

        layoutParams = (ConstraintLayout.LayoutParams) speedActionContainer.getLayoutParams();
        layoutParams.matchConstraintPercentWidth = panelBias;
        speedActionContainer.setLayoutParams(layoutParams);

        layoutParams = (ConstraintLayout.LayoutParams) dateActionContainer.getLayoutParams();
        layoutParams.matchConstraintPercentWidth = panelBias;
        dateActionContainer.setLayoutParams(layoutParams);
    }

    /**
     * yesterday, today and tomorrow are the current time shifted by -1, 0 and +1 days, and each is
     * compared with date by calendar day. The text shown is optionalStr, so only a date on today
     * shows the today string. Yesterday, tomorrow and any other date show formatDayMonth(date). A
     * null date hides the whole date action.
     */
    public void showDate(Date date) {
        if (date != null) {
            String dateStr = "";
            String optionalStr = "";
            Date yesterday, today, tomorrow;
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            yesterday = calendar.getTime();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            today = calendar.getTime();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            tomorrow = calendar.getTime();

            if (DateTimeUtils.allOnSameDay(date, yesterday)) {
                dateStr = Braneren.getAppContext().getString(R.string.yesterday_without_bracket);
            } else if (DateTimeUtils.allOnSameDay(date, today)) {
                optionalStr = Braneren.getAppContext().getString(R.string.today_without_bracket);
                dateStr = Braneren.getAppContext().getString(R.string.today_without_bracket);
            } else if (DateTimeUtils.allOnSameDay(date, tomorrow)) {
                dateStr = Braneren.getAppContext().getString(R.string.tomorrow_with_bracket);
            }
            if (!BranerenUtils.hasValue(dateStr)) {
                dateStr = BranerenUtils.formatDayMonth(date);
            }
            if (!BranerenUtils.hasValue(optionalStr)) {
                optionalStr = BranerenUtils.formatDayMonth(date);
            }
            dateText.setText(optionalStr);
            dateActionContainer.setVisibility(View.VISIBLE);
        } else {
            dateActionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A message for a dismissed selected date returns early, keeping whatever text is already
     * there. If a tip is showing, the text is still set and summaryShown becomes true, but the row
     * stays hidden until setTip clears the tip. An empty or missing message clears and hides the
     * row.
     */
    public void setSummary(String message, boolean fromSlide) {
        if (BranerenUtils.hasValue(message)) {
            TrainDateSelector dateSelector = listener.getSlideTabs();
            if (dateSelector != null) {
                if (dateSelector.getSelectedDate() != null) {
                    Boolean val = dismissedDates.get(dateSelector.getSelectedDate());
                    if (val != null && val) {
                        return;
                    }
                }
            }

            rsSummaryText.setText(Html.fromHtml(message));
            // Only this exact message widens the panels to .5f, and nothing here narrows them
            // again except expand or collapse from the matching width.
            if (message.equals(RunningStatusPresenter.noInstanceMessage)) {
                panelBias = .5f;
                applyPanelBias();
            }
            if (!tipShown) {
                rsSummaryContainer.setVisibility(View.VISIBLE);
            }
            summaryShown = true;
        } else {
            rsSummaryText.setText("");
            rsSummaryContainer.setVisibility(View.GONE);
            summaryShown = false;
        }
    }

    /**
     * Lets the next summary for this date be shown again.
     */
    public void removeDismissedDate(Date date) {
        if (date != null && dismissedDates != null) {
            dismissedDates.remove(date);
        }
    }

    public void clearSummary() {
        setSummary("", false);
    }

    /**
     * Speed is multiplied by 3.6 and cut to an int, so 12.5 gives "45" and 9.9 gives 35.64, shown
     * as "35". Any negative value shows "--". Nothing changes while the speed container is hidden,
     * so values set before expandSpeedPanel are lost.
     */
    public void setSpeed(float speed) {
        if (speedActionContainer.getVisibility() == View.VISIBLE) {
            String num = "--";
            if (speed >= 0) {
                num = (int) ((double) speed * 3.6) + "";
            }
            speedText.setText(num + " " + Braneren.getAppContext().getString(R.string.km_per_hr));
        }
    }

    /**
     * A message shows the tip and hides any summary. The button appears only when buttonTxt has a
     * value, and only then is link saved to actionParam. An empty message hides the tip and shows
     * the summary again if one was set.
     */
    public void setTip(String message, String link, String buttonTxt) {
        if (BranerenUtils.hasValue(message)) {
            rsTipText.setText(Html.fromHtml(message));
            rsTipText.setVisibility(View.VISIBLE);
            if (BranerenUtils.hasValue(buttonTxt)) {
                rsTipActionButton.setText(Html.fromHtml(buttonTxt));
                actionParam = link;
                rsTipActionButton.setVisibility(View.VISIBLE);
            } else {
                rsTipActionButton.setText("");
                rsTipActionButton.setVisibility(View.GONE);
            }
            if (summaryShown) {
                rsSummaryContainer.setVisibility(View.GONE);
            }
            rsTipContainer.setVisibility(View.VISIBLE);
            tipShown = true;
        } else {
            rsTipText.setText("");
            rsTipActionButton.setText("");
            rsTipContainer.setVisibility(View.GONE);
            tipShown = false;
            if (summaryShown) {
                rsSummaryContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The flag stops a second start from restarting the spin mid-turn. Stopping cancels the
     * animation and clears the flag, even if it was not running.
     */
    public void setRefreshing(boolean refresh) {
        if (refresh) {
            if (!refreshing) {
                refreshing = true;
                refreshIcon.startAnimation(refreshAnimation);
            }
        } else {
            refreshing = false;
            refreshAnimation.cancel();
        }
    }

    public void clearTip() {
        setTip("", null, null);
    }

    /**
     * Shows the neutral in-progress row with a visible progress bar. Its bottom padding matches
     * the failure state so the row sits flush with the switch.
     */
    public void showOfflineDownloadInProgress() {
        offlineState = 1;
        offlineProgressTitle.setText(Braneren.getAppContext().getString(R.string.downloading_offline_route_for_this_train));
        offlineProgressTitle.setTextColor(Braneren.getAppContext().getResources().getColor(R.color.seat_map_text_color));
        offlineProgressIcon.setImageDrawable(Braneren.getAppContext().getResources().getDrawable(R.drawable.ic_action_info));
        ImageViewCompat.setImageTintList(offlineProgressIcon, ColorStateList.valueOf(ContextCompat.getColor(Braneren.getAppContext(), R.color.seat_map_text_color)));
        offlineProgressBar.setVisibility(View.VISIBLE);
        offlineSwitchRoot.setPadding(padding, padding, padding, 0);
        offlineProgressContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The scroll callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onScrollStart(View view) {

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onScrollEnd(View view) {

    }

    /**
     * The switch reports the opposite of its checked state to listener.setLoading. A checked
     * switch sends false and an unchecked one sends true.
     */
    public final void bindModeListener() {
        modeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
                listener.setLoading(!isChecked);
            }
        });
    }
}

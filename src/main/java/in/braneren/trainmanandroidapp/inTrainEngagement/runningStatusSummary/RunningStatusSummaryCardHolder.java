/*
 * Drives a running-status card for one train and journey date. It binds the card's views, builds a
 * RunningStatusPresenter with the hidden WebView, and asks it to load. onSelect then copies the
 * presenter's summary, delay, progress, last reached station and next stop into the views, while
 * onRetry and onDismiss swap the spinner and the refresh button. Clicks on the card, refresh
 * button and share button all go through one onClick dispatcher. Sharing captures the card as a
 * screenshot and opens a viewer through the ScreenshotListener callbacks; every bind method reads
 * its data from the presenter.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.runningStatusSummary;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.contract.ItemActions;
import app.contract.LifecycleCallbacks;
import app.contract.RunningStatusPresenter;
import app.contract.TransactionDetails;

import com.google.android.material.bottomsheet.qKw7xn25CG61VD12bShC;

import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.inTrainEngagement.BranerenBaseActivityWithLifeCycle;
import in.braneren.trainmanandroidapp.screenshotUtils.ViewScreenShotActivity;

import java.util.Date;

import app.screenshot.ScreenshotManager;

/**
 * The ItemActions methods (onRetry, onSelect, onDismiss, onClear) are the entry points for
 * load-state changes, and the ScreenshotListener methods receive the result of shareCard.
 */
public class RunningStatusSummaryCardHolder extends qKw7xn25CG61VD12bShC implements ItemActions,
        ScreenshotManager.ScreenshotListener {
    @BindView(R.id.runningStatusTrainNum)
    public TextView runningStatusTrainNum;
    @BindView(R.id.runningStatusSummary)
    public AppCompatTextView runningStatusSummary;
    @BindView(R.id.runningStatusLateTv)
    public TextView runningStatusLateTv;
    @BindView(R.id.checkedTimeTv)
    public TextView checkedTimeTv;

    @BindView(R.id.refreshRunningStatusButton)
    public LinearLayout refreshRunningStatusButton;

    @BindView(R.id.avLoaderRunningStatusCard)
    public ProgressBar avLoaderRunningStatusCard;

    /**
     * Passed to the presenter's constructor; nothing else in this class uses it.
     */
    @BindView(R.id.dummyWebviewrunningStatusCard)
    public WebView dummyWebviewrunningStatusCard;
    //Orgin destination
    @BindView(R.id.originStsnTv)
    public TextView originStsnTv;
    @BindView(R.id.destinationStsnTv)
    public TextView destinationStsnTv;

    /**
     * bindOriginDestination casts its layout params to ConstraintLayout.LayoutParams, so the
     * layout must keep this view inside a ConstraintLayout or that cast throws.
     */
    @BindView(R.id.progressLocationIndicatorLayout)
    public View progressLocationIndicatorLayout;
    @BindView(R.id.originPointIndicator)
    public View originPointIndicator;
    @BindView(R.id.trainLocPointIndicator)
    public View trainLocPointIndicator;

    @BindView(R.id.lastLocationStsnname)
    public TextView lastLocationStsnname;
    @BindView(R.id.lastLocationArriveTime)
    public TextView lastLocationArriveTime;
    @BindView(R.id.lastLocationDelay)
    public TextView lastLocationDelay;
    @BindView(R.id.nextStationLabel)
    public TextView nextStationLabel;
    @BindView(R.id.expArrivalLabel)
    public TextView expArrivalLabel;
    @BindView(R.id.nextStationName)
    public TextView nextStationName;
    @BindView(R.id.nextStationExpArrival)
    public TextView nextStationExpArrival;
    @BindView(R.id.nextStationDistanceLeft)
    public TextView nextStationDistanceLeft;

    @BindView(R.id.shareButtonRunningStatusCard)
    public View shareButtonRunningStatusCard;
    @BindView(R.id.cardSharableContainer)
    public View cardSharableContainer;

    @BindView(R.id.lastReachStationNameContainer)
    public View lastReachStationNameContainer;
    /**
     * Weighted against currentPositionStsnTv in bindCurrentPosition to move the current station
     * label along the progress line.
     */
    @BindView(R.id.spaceLeftMargin)
    public Space spaceLeftMargin;
    @BindView(R.id.currentPositionStsnTv)
    public TextView currentPositionStsnTv;

    /**
     * Card root; a click on it calls listener.onResume2.
     */
    public View rootView;
    public LifecycleCallbacks listener;
    public BranerenBaseActivityWithLifeCycle activity;
    /**
     * Resolved once from the application context when the holder is created, before the
     * constructor body runs; red marks delayed or alarming values, green the rest.
     */
    public int redColor = Braneren.getAppContext().getResources().getColor(R.color.red);
    public int greenColor = Braneren.getAppContext().getResources().getColor(R.color.green);
    /**
     * Holds the RunningStatusPresenter made in the constructor; every bind method reads from it
     * without a null check, except bindCheckedTime.
     */
    public TransactionDetails presenter;
    public String trainNumber;
    public Date journeyDate;

    /**
     * Order matters here. bindViews must run first so the bound WebView exists before it is handed
     * to the presenter. reload then starts loading as soon as the card is built.
     */
    public RunningStatusSummaryCardHolder(View rootView, BranerenBaseActivityWithLifeCycle activity, LifecycleCallbacks listener, String trainNumber, Date journeyDate) {
        this.rootView = rootView;
        this.listener = listener;
        this.activity = activity;
        this.trainNumber = trainNumber;
        this.journeyDate = journeyDate;
        bindViews();
        presenter = new RunningStatusPresenter(trainNumber, journeyDate, this,activity,dummyWebviewrunningStatusCard);
        presenter.reload();
    }

    @Override
    public void onRetry() {
        // Shows the spinner and hides the refresh button; onDismiss reverses both.
        avLoaderRunningStatusCard.setVisibility(View.VISIBLE);
        refreshRunningStatusButton.setVisibility(View.GONE);
    }

    public final void launchScreenshotActivity(Uri data, String trainName) {
        // Without an activity there is no context to start from, so the viewer is not opened.
        if (activity != null) {
            Intent intent = new Intent(activity, ViewScreenShotActivity.class);
            // The image Uri goes in the extra "data" and the caption in the extra "text".
            intent.putExtra("data", data);
            intent.putExtra("text", trainName);
            activity.startActivity(intent);
        }
    }

    public final void bindRunningStatus() {
        // subtitle is reused at the end to choose which listener callback fires.
        String subtitle = presenter.getStatusSummary();
        runningStatusTrainNum.setText(presenter.getTrainTitle());
        runningStatusSummary.setText(subtitle);
        bindCheckedTime();
        String lateText = presenter.getDelayStatus();
        if (BranerenUtils.hasValue(lateText)) {
            runningStatusLateTv.setText(lateText);
            runningStatusLateTv.setVisibility(View.VISIBLE);
        } else {
            runningStatusLateTv.setVisibility(View.GONE);
        }

        // The colour is set even when the label is hidden.
        if (presenter.isAlarming()) {
            runningStatusLateTv.setTextColor(redColor);
        } else {
            runningStatusLateTv.setTextColor(greenColor);
        }
        // This check runs after the one above and sets the final visibility, so a blank value such
        // as "  " ends up hidden; trim is called directly, so getDelayStatus must return a
        // non-null string.
        if (lateText.trim().isEmpty()) {
            runningStatusLateTv.setVisibility(View.GONE);
        } else {
            runningStatusLateTv.setVisibility(View.VISIBLE);
        }
        // The summary is matched against the localized cancelled and yet-to-start strings; a match
        // calls listener.onPause, and any other summary calls listener.onStop2.
        if (subtitle.contains(Braneren.getAppContext().getString(R.string.train_is_cancelled)) || subtitle.contains(Braneren.getAppContext().getString(R.string.train_yet_to_start))) {
            listener.onPause();
        }
        else {
            listener.onStop2();
        }
    }

    public final void bindOriginDestination() {
        originStsnTv.setText(presenter.getBoardingName());
        destinationStsnTv.setText(presenter.getDestinationName());
        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) progressLocationIndicatorLayout.getLayoutParams();
        float balance = presenter.getJourneyProgress();
        // Progress is a percentage, so a value of 40 gives a width of 0.4 of the constraint space.
        layoutParam.matchConstraintPercentWidth = (balance / 100f);
        progressLocationIndicatorLayout.setLayoutParams(layoutParam);
        // Drawables need a context, so both indicators are left unchanged when activity is null.
        if (activity != null) {
            // Once progress is above zero, or the reached station equals the boarding station
            // (ignoring case), the origin dot turns solid orange and the train marker appears.
            // Otherwise the dot is light orange and the marker is hidden.
            if (balance > 0 || presenter.getReachedStationName().equalsIgnoreCase(presenter.getBoardingName())) {
                originPointIndicator.setBackground(ContextCompat.getDrawable(activity, R.drawable.orange_round_background));
                trainLocPointIndicator.setVisibility(View.VISIBLE);
            } else {
                originPointIndicator.setBackground(ContextCompat.getDrawable(activity, R.drawable.light_orange_round_background));
                trainLocPointIndicator.setVisibility(View.GONE);
            }
        }

        bindCurrentPosition();
    }

    @Override
    public void onDismiss() {
        avLoaderRunningStatusCard.setVisibility(View.GONE);
        refreshRunningStatusButton.setVisibility(View.VISIBLE);
    }

    public void bindCheckedTime() {
        // Guards against a call before the views are bound or before the presenter is assigned.
        if (checkedTimeTv != null && presenter != null) {
            // pnr holds the last-checked time text returned by the presenter.
            String pnr = presenter.getLastCheckedTime();
            if (BranerenUtils.hasValue(pnr)) {
                checkedTimeTv.setText(pnr);
                checkedTimeTv.setVisibility(View.VISIBLE);
            } else {
                checkedTimeTv.setVisibility(View.GONE);
            }
        }
    }

    public final void bindLastLocation() {
        lastLocationStsnname.setText(presenter.getMainReachedStationName());
        lastLocationArriveTime.setText(presenter.getMainStationDeparture());
        lastLocationDelay.setText(presenter.getMainStationDelay());

        // The time and the delay for the last reached station share one colour, chosen by
        // isMainStationDelayed.
        if (presenter.isMainStationDelayed()) {
            lastLocationDelay.setTextColor(redColor);
            lastLocationArriveTime.setTextColor(redColor);
        } else {
            lastLocationDelay.setTextColor(greenColor);
            lastLocationArriveTime.setTextColor(greenColor);
        }
    }

    public final void bindCurrentPosition() {
        float balance = presenter.getJourneyProgress();
        // Each summary check lowercases the text first, so "Cancelled" and "cancelled" both hide
        // the label. Progress at or past either end (<= 0 or >= 100) hides it too.
        if (presenter.getStatusSummary().toLowerCase().contains("yet to start") || presenter.getStatusSummary().toLowerCase().contains("cancelled") || presenter.getStatusSummary().toLowerCase().contains("destination")
                || balance >= 100 || balance <= 0) {
            lastReachStationNameContainer.setVisibility(View.GONE);
        } else {
            lastReachStationNameContainer.setVisibility(View.VISIBLE);
            // Progress is pulled back by 6 and floored at 0: 50 gives 44, and 3 gives 0.
            float balanceFinal = (balance - 6.0f < 0.0f) ? 0.0f : balance - 6.0f;
            ConstraintLayout.LayoutParams layoutParamLeftMargin = (ConstraintLayout.LayoutParams) spaceLeftMargin.getLayoutParams();
            ConstraintLayout.LayoutParams layoutParamTextView = (ConstraintLayout.LayoutParams) currentPositionStsnTv.getLayoutParams();
            layoutParamLeftMargin.horizontalWeight = balanceFinal;
            spaceLeftMargin.setLayoutParams(layoutParamLeftMargin);
            // The label takes the remaining weight but never less than 20. Progress 50 gives
            // spacer 44 and label 56; progress 90 gives spacer 84 and label max(16, 20) = 20.
            float value = 100f - balanceFinal;
            layoutParamTextView.horizontalWeight = Math.max(value, 20f); //At least 20 percent
            currentPositionStsnTv.setLayoutParams(layoutParamTextView);
            currentPositionStsnTv.setText(presenter.getReachedStationName());
        }
    }

    public final void bindNextStation() {
        // Until boarding is reached, the same views show the boarding station, its departure time
        // and its distance under boarding/departure labels. After that they show the next stop and
        // its expected arrival.
        if (presenter.hasReachedBoarding()) {
            nextStationName.setText(presenter.getNextStopName());
            nextStationExpArrival.setText(presenter.getNextStopArrival());
            nextStationDistanceLeft.setText(presenter.getNextStopDistance());
            // Labels are rewritten only when an activity is available to read the strings from;
            // otherwise the previous labels stay.
            if (activity != null) {
                nextStationLabel.setText(activity.getString(R.string.next_stoppage));
                expArrivalLabel.setText(activity.getString(R.string.exp_arrival));
            }
            if (presenter.isNextStopDelayed()) {
                nextStationExpArrival.setTextColor(redColor);
            } else {
                nextStationExpArrival.setTextColor(greenColor);
            }

        } else {
            nextStationName.setText(presenter.getBoardingStationName());
            nextStationExpArrival.setText(presenter.getBoardingDeparture());
            nextStationDistanceLeft.setText(presenter.getBoardingDistance());
            if (activity != null) {
                nextStationLabel.setText(activity.getString(R.string.boarding_station));
                expArrivalLabel.setText(activity.getString(R.string.exp_departure));
            }
            if (presenter.isBoardingDelayed()) {
                nextStationExpArrival.setTextColor(redColor);
            } else {
                nextStationExpArrival.setTextColor(greenColor);
            }
        }
    }

    public final void setClickListeners() {
        // All three views share onClick, which tells them apart by reference.
        rootView.setOnClickListener(view -> onClick(view));
        refreshRunningStatusButton.setOnClickListener(view -> onClick(view));
        shareButtonRunningStatusCard.setOnClickListener(view -> onClick(view));
    }



    @Override
    public void onSelect() {
        bindRunningStatus();
        bindOriginDestination();
        bindLastLocation();
        bindNextStation();
    }

    public final void bindViews() {
        // Listeners are attached only after binding, because setClickListeners uses the bound
        // views.
        ButterKnife.bind(this, rootView);
        setClickListeners();
    }

    public final void shareCard() {
        // Nothing happens without an activity or when the storage permission check returns false.
        // Once a capture starts, its result arrives in onScreenshotSaved or onScreenshotFailed.
        if (activity != null && ScreenshotManager.checkStoragePermission(activity)) {
            ScreenshotManager.getInstance()
                    .captureView(cardSharableContainer, "RUNNING STATUS", this);
        }
    }

    public final void onClick(View view) {
        // Views are matched by identity, and a view that is none of the three is ignored.
        if (view == rootView) {
            listener.onResume2();
        } else if (view == refreshRunningStatusButton) {
            refreshStatus();
        } else if (view == shareButtonRunningStatusCard) {
            onShareClicked();
        }
    }

    public void onShareClicked() {
        shareCard();
    }

    @Override
    public void onClear() {
        // Only forwards to listener.onStart.
        listener.onStart();
    }


    public void refreshStatus() {
        // The same load call the constructor makes; the views change only when the presenter calls
        // back.
        presenter.reload();
    }

    @Override
    public void onScreenshotSaved(Uri contentUri) {
        // The caption passed to the viewer is always empty here.
        launchScreenshotActivity(contentUri, "");
    }

    @Override
    public void onScreenshotFailed() {
        ToastHelper.showToastOnClick("Unable to share status. Please try again",
                null);
    }
}

/*
 * Connects a RunningStatusSummaryCardHolder to its layout. The constructor looks up each view
 * field by id inside the given source view and stores it on the holder, and unbind later clears
 * those same fields. Each lookup goes through ButterKnife's Utils, which throws an
 * IllegalStateException naming the field when a required view is missing. The AsType variants also
 * cast to the declared class. The binding keeps the holder in target between the two calls, and
 * unbind can succeed only once.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.runningStatusSummary;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class RunningStatusSummaryCardHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    public RunningStatusSummaryCardHolder target;

    public RunningStatusSummaryCardHolder_ViewBinding(RunningStatusSummaryCardHolder target, View source) {
        this.target = target;

        // The quoted field text appears only in the error message raised when the view is absent
        // or has the wrong type.
        target.runningStatusTrainNum = Utils.findRequiredViewAsType(source, R.id.runningStatusTrainNum, "field 'runningStatusTrainNum'", TextView.class);
        target.runningStatusSummary = Utils.findRequiredViewAsType(source, R.id.runningStatusSummary, "field 'runningStatusSummary'", AppCompatTextView.class);
        target.runningStatusLateTv = Utils.findRequiredViewAsType(source, R.id.runningStatusLateTv, "field 'runningStatusLateTv'", TextView.class);
        target.checkedTimeTv = Utils.findRequiredViewAsType(source, R.id.checkedTimeTv, "field 'checkedTimeTv'", TextView.class);
        target.refreshRunningStatusButton = Utils.findRequiredViewAsType(source, R.id.refreshRunningStatusButton, "field 'refreshRunningStatusButton'", LinearLayout.class);
        target.avLoaderRunningStatusCard = Utils.findRequiredViewAsType(source, R.id.avLoaderRunningStatusCard, "field 'avLoaderRunningStatusCard'", ProgressBar.class);
        target.dummyWebviewrunningStatusCard = Utils.findRequiredViewAsType(source, R.id.dummyWebviewrunningStatusCard, "field 'dummyWebviewrunningStatusCard'", WebView.class);
        target.originStsnTv = Utils.findRequiredViewAsType(source, R.id.originStsnTv, "field 'originStsnTv'", TextView.class);
        target.destinationStsnTv = Utils.findRequiredViewAsType(source, R.id.destinationStsnTv, "field 'destinationStsnTv'", TextView.class);
        // findRequiredView returns an untyped View, which matches fields declared as View, so no
        // cast is done.
        target.progressLocationIndicatorLayout = Utils.findRequiredView(source, R.id.progressLocationIndicatorLayout, "field 'progressLocationIndicatorLayout'");
        target.lastLocationStsnname = Utils.findRequiredViewAsType(source, R.id.lastLocationStsnname, "field 'lastLocationStsnname'", TextView.class);
        target.lastLocationArriveTime = Utils.findRequiredViewAsType(source, R.id.lastLocationArriveTime, "field 'lastLocationArriveTime'", TextView.class);
        target.lastLocationDelay = Utils.findRequiredViewAsType(source, R.id.lastLocationDelay, "field 'lastLocationDelay'", TextView.class);
        target.nextStationLabel = Utils.findRequiredViewAsType(source, R.id.nextStationLabel, "field 'nextStationLabel'", TextView.class);
        target.expArrivalLabel = Utils.findRequiredViewAsType(source, R.id.expArrivalLabel, "field 'expArrivalLabel'", TextView.class);
        target.nextStationName = Utils.findRequiredViewAsType(source, R.id.nextStationName, "field 'nextStationName'", TextView.class);
        target.nextStationExpArrival = Utils.findRequiredViewAsType(source, R.id.nextStationExpArrival, "field 'nextStationExpArrival'", TextView.class);
        target.nextStationDistanceLeft = Utils.findRequiredViewAsType(source, R.id.nextStationDistanceLeft, "field 'nextStationDistanceLeft'", TextView.class);
        target.shareButtonRunningStatusCard = Utils.findRequiredView(source, R.id.shareButtonRunningStatusCard, "field 'shareButtonRunningStatusCard'");
        target.cardSharableContainer = Utils.findRequiredView(source, R.id.cardSharableContainer, "field 'cardSharableContainer'");
        target.lastReachStationNameContainer = Utils.findRequiredView(source, R.id.lastReachStationNameContainer, "field 'lastReachStationNameContainer'");
        target.spaceLeftMargin = Utils.findRequiredViewAsType(source, R.id.spaceLeftMargin, "field 'spaceLeftMargin'", Space.class);
        target.currentPositionStsnTv = Utils.findRequiredViewAsType(source, R.id.currentPositionStsnTv, "field 'currentPositionStsnTv'", TextView.class);
        target.originPointIndicator = Utils.findRequiredView(source, R.id.originPointIndicator, "field 'originPointIndicator'");
        target.trainLocPointIndicator = Utils.findRequiredView(source, R.id.trainLocPointIndicator, "field 'trainLocPointIndicator'");
    }

    @Override
    public void unbind() {
        RunningStatusSummaryCardHolder target = this.target;
        // Reading target and then nulling it makes a second unbind throw instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the views. After this, the holder's
        // bind methods must not run; bindCheckedTime is the only one that checks its view for
        // null.
        target.runningStatusTrainNum = null;
        target.runningStatusSummary = null;
        target.runningStatusLateTv = null;
        target.checkedTimeTv = null;
        target.refreshRunningStatusButton = null;
        target.avLoaderRunningStatusCard = null;
        target.dummyWebviewrunningStatusCard = null;
        target.originStsnTv = null;
        target.destinationStsnTv = null;
        target.progressLocationIndicatorLayout = null;
        target.lastLocationStsnname = null;
        target.lastLocationArriveTime = null;
        target.lastLocationDelay = null;
        target.nextStationLabel = null;
        target.expArrivalLabel = null;
        target.nextStationName = null;
        target.nextStationExpArrival = null;
        target.nextStationDistanceLeft = null;
        target.shareButtonRunningStatusCard = null;
        target.cardSharableContainer = null;
        target.lastReachStationNameContainer = null;
        target.spaceLeftMargin = null;
        target.currentPositionStsnTv = null;
        target.originPointIndicator = null;
        target.trainLocPointIndicator = null;
    }
}

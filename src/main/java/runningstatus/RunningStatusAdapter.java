/*
 * Renders the running-status list from displayList, where each entry's viewType picks its row. A
 * station row uses StatusCallback, and a feedback row uses DebugOptionsViewHolder. An end row is
 * either an Appnext ad or a placeholder, depending on remote config. Any other type gets a banner
 * ad holder. Each station row is bound with its neighbours and a first/last/middle code, and its
 * buttons report back through actionListener. Banner holders receive adClickHandler, which logs
 * each model's impression once until updateDisplayList replaces the list and clears shownAds.
 */
package runningstatus;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.celltower2.CellTowerFetcher;
import app.celltower2.TrainSessionStore;
import app.databinding.AppBarBinding;
import app.home.ServiceItemViewHolder;
import app.valtavio.AdPlacement;
import app.support.RemoteConfigStore;
import valtavio.viewholder.AppnextAdViewHolder;
import valtavio.viewholder.BannerAdGenericParentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;

import java.util.ArrayList;
import java.util.HashSet;

public final class RunningStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public final LifecycleOwner lifecycleOwner;
    /**
     * Together with separator, it forms event names: "spr_bnr_vw" + "_" + "rs" + "_" + id gives
     * "spr_bnr_vw_rs_42" for id 42. It is also passed to each banner holder.
     */
    public final String prefix = "rs";
    public final String separator = "_";
    /**
     * Stays null when the constructor receives null, which is why every click handler checks it.
     */
    public RunningStatusView actionListener;
    public TrainSessionStore presenter;
    public CellTowerFetcher listener;
    /**
     * Replaced by updateSummary; changing it alone triggers no rebind.
     */
    public RSSummaryData summaryData;
    /**
     * Deduplicates banner impression events per model. It depends on ValtaVioModel equality and
     * is cleared whenever the list is replaced, so impressions log again after a reload.
     */
    public HashSet<ValtaVioModel> shownAds = new HashSet<>();
    /**
     * Assigned by reference in updateDisplayList rather than copied; getItemViewType reads each
     * entry's viewType.
     */
    public ArrayList<RunningStatusAdvancedStationObject> displayList = new ArrayList<>();
    /**
     * Bound to the activity and used for ad and placeholder rows, while station and feedback rows
     * inflate from the parent's context.
     */
    public LayoutInflater inflater;
    public final Activity activity;
    /**
     * Given to every banner holder. Calling it with a model logs that model's impression once,
     * until shownAds is cleared.
     */
    public final Function1<ValtaVioModel, Unit> adClickHandler;

    public RunningStatusAdapter(RSSummaryData summaryData,
                                RunningStatusView actionListener,
                                Activity activity,
                                LifecycleOwner lifecycleOwner,
                                TrainSessionStore presenter,
                                CellTowerFetcher listener) {
        this.lifecycleOwner = lifecycleOwner;
        this.presenter=presenter;
        this.listener=listener;
        this.inflater = LayoutInflater.from(activity);
        if(actionListener!=null)
            this.actionListener = actionListener;
        if(summaryData!=null)
            this.summaryData = summaryData;
        this.activity = activity;
        // Implements Kotlin's Function1 so the banner holder can call it as a one-argument
        // function; super(1) declares that arity.
        final class AdViewedListener extends Lambda<Unit> implements Function1<ValtaVioModel, Unit> {

            private AdViewedListener() {
                super(1);
            }

            public final void onAdViewed(ValtaVioModel model) {
                // A null model is ignored, and a model already in the set logs nothing, so
                // repeated calls for one ad produce a single event.
                if (model != null && !shownAds.contains(model)) {
                    shownAds.add(model);
                    trackAdImpression("spr_bnr_vw", model);
                }
            }

            @Override
            public Unit invoke(ValtaVioModel p1) {
                onAdViewed(p1);
                return Unit.INSTANCE;
            }
        }
        this.adClickHandler = new AdViewedListener();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any viewType not matched by the first three branches falls through to a banner ad
        // holder.
        if (viewType == StatusFragment.VIEW_TYPE_UNSET) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_advanced_running_status_layout, parent, false);
            viewHolder = new StatusCallback(view);
        } else if (viewType == StatusFragment.VIEW_TYPE_START) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.feedback_layout, parent, false);
            viewHolder = new DebugOptionsViewHolder(view, actionListener, presenter,listener);
        } else if (viewType == StatusFragment.VIEW_TYPE_END) {
            // RemoteConfigStore is checked when the holder is created, so rows that already exist keep the
            // earlier choice.
            if (RemoteConfigStore.isAppNextEnabled()) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_app_next_viewhodler, parent, false);
                viewHolder = new AppnextAdViewHolder(view, AdPlacement.RUNNING_STATUS, null);
            } else {
                final View view = inflater.inflate(R.layout.dummy_widget_layout, parent, false);
                viewHolder = new ServiceItemViewHolder(view);
            }
        } else {
            Activity activity = this.activity;
            final ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.journey_card_v3_banner_ad, parent, false);
            // The inflated binding is cast to AppBarBinding, so the banner layout must generate
            // that binding class.
            viewHolder = new BannerAdGenericParentHolder(activity, (AppBarBinding) inflate, this.lifecycleOwner, this.prefix, this.adClickHandler);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return displayList.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // For five station rows, pos 0 gets code 0, pos 4 gets code 1 and pos 2 gets code 2. A
        // single-row list gets code 0, because the first test wins.
        if (getItemViewType(pos) == StatusFragment.VIEW_TYPE_UNSET) {
            RunningStatusAdvancedStationObject station = displayList.get(pos);

            // 0 = first station, 1 = last station, 2 = any other station
            int stationPosition = 2;

            if (pos == 0) {
                stationPosition = 0;
            } else if (pos == displayList.size() - 1) {
                stationPosition = 1;
            }

            RunningStatusAdvancedStationObject nextStation;
            // The last row, or one with no following entry, gets a null next station.
            if (stationPosition != 1 && displayList.size() > pos + 1) {
                nextStation = displayList.get(pos + 1);
            } else {
                nextStation = null;
            }

            RunningStatusAdvancedStationObject previousStation;
            // The previous entry is taken as it stands, so it may be an ad or feedback row rather
            // than a station.
            if (stationPosition != 0) {
                previousStation = displayList.get(pos - 1);
            } else {
                previousStation = null;
            }
            // a feedback row right after this station makes it the last one
            if (nextStation != null && nextStation.viewType == StatusFragment.VIEW_TYPE_START) {
                stationPosition = 1;
                nextStation = null;
            }

            StatusCallback holderStation = (StatusCallback) holder;
            Activity activity = this.activity;
            // The header needs the activity, so it is skipped when the activity is null, but
            // details are always bound.
            if (activity != null) {
                holderStation.bindHeader(station, previousStation, stationPosition, summaryData,activity);
            }
            holderStation.bindDetails(station, previousStation, nextStation, summaryData, stationPosition);
            // These lambdas capture pos at bind time and are set again on every bind. The feedback
            // click asks the holder for its position at click time instead.
            holderStation.detailsToggle.setOnClickListener(view -> onDetailsToggleClick(holderStation, this, pos, view));
            holderStation.editPlatformButton.setOnClickListener(view -> onEditPlatformClick(this, pos, view));
            holderStation.feedbackButton.setOnClickListener(view -> onFeedbackClick(this, holder, view));
        } else if (getItemViewType(pos) == StatusFragment.VIEW_TYPE_START) {
            ((DebugOptionsViewHolder) holder).bindClickListeners();
        } else if (holder instanceof BannerAdGenericParentHolder) {
            BannerAdGenericParentHolder bannerHolder = (BannerAdGenericParentHolder) holder;
            bannerHolder.updateBannerAdList(displayList.get(pos).valtaVioData);
            bannerHolder.attachImpressionTracker();
        }
    }

    /**
     * An open details view is hidden in place. Otherwise the row is rebound through
     * notifyItemChanged, which runs onBindViewHolder again.
     */
    private static void onDetailsToggleClick(StatusCallback holderStation, RunningStatusAdapter viewAdapter, int position, View view) {
        if (holderStation.detailsView != null && holderStation.detailsView.getVisibility() == View.VISIBLE) {
            holderStation.hideDetails();
        } else {
            viewAdapter.notifyItemChanged(position);
        }
    }

    private static void onEditPlatformClick(RunningStatusAdapter viewAdapter, int position, View view) {
        if (viewAdapter.actionListener != null) {
            viewAdapter.actionListener.onEditPlatform(position);
        }
    }

    private static void onFeedbackClick(RunningStatusAdapter viewAdapter, RecyclerView.ViewHolder viewHolder, View view) {
        if (viewAdapter.actionListener != null) {
            viewAdapter.actionListener.onStationClick(viewHolder.getAbsoluteAdapterPosition());
        }
    }

    /**
     * The summary is stored even when the route data or its mainStations is null; in that case the
     * list is left as it was and nothing is notified.
     */
    public final void updateSummary(RouteStations mTrainStationData, RSSummaryData summaryData) {
        this.summaryData = summaryData;
        if (mTrainStationData != null) {
            ArrayList<RunningStatusAdvancedStationObject> mainStations = mTrainStationData.mainStations;
            if (mainStations != null)
                updateDisplayList(mainStations);
        }
    }

    /**
     * Clearing shownAds before the full rebind lets banner impressions log again for the new list.
     */
    public final void updateDisplayList(ArrayList<RunningStatusAdvancedStationObject> displayRouteStationList) {
        try {
            this.displayList = displayRouteStationList;
            shownAds.clear();
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * Logs nothing for a null ad; otherwise the event name is built from prefix, separator and the
     * ad's id, as shown above.
     */
    public final void trackAdImpression(String impressionEvent, ValtaVioModel ad) {
        if(ad != null) {
            BranerenUtils.logEventWithContext(impressionEvent + separator + prefix + separator + ad.getId(),activity);
        }
    }

    /**
     * Lets a caller force impressions to log again without replacing the list.
     */
    public final void clearShownAds() {
        shownAds.clear();
    }
}

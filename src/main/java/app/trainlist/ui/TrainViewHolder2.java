/*
 * Fills one train card in a RecyclerView list. The constructor resolves two text colours, gathers
 * the seven weekday labels in order and attaches a horizontal nested list with its own
 * availability adapter. Each bind call replaces the held train, pushes a de-duplicated
 * availability list and the price config into that nested adapter, writes the train's fields into
 * the card's text views and colours the weekday labels from the train's schedule string. It also
 * shows or hides the alternate-route strip and the shield icon. Both click handlers read the train
 * field when the click happens, so they report whichever train was bound last.
 */
package app.trainlist.ui;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TrainCardBinding;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.PriceConfig;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailOptionsModel;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.trainlist2.AvailabilityListAdapter;
import app.trainlist2.TrainListAdapter;
import app.availability2.AvailabilityUtils;

public final class TrainViewHolder2 extends RecyclerView.ViewHolder {
    public final int disabledColor;
    public final int highlightColor;
    public TrainCardBinding binding;
    public TrainListBranerenResponse.Train train;
    public final TrainListAdapter.TrainListener listener;
    public AvailabilityListAdapter adapter;
    public final String placeholderCode = "AVLLLLLL";
    public ArrayList<TextView> dayViews;

    public TrainViewHolder2(TrainCardBinding binding, TrainListAdapter.TrainListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.disabledColor = ContextCompat.getColor(binding.getRoot().getContext(), R.color.braneren_disabled_button_back);
        this.highlightColor = ContextCompat.getColor(this.binding.getRoot().getContext(), R.color.colorHighlightDark);
        // Starts with an empty train so the click handlers never pass null before the first bind.
        this.train = new TrainListBranerenResponse.Train();
        // The day labels must be collected before any bind, because setDayColors reads them by
        // index.
        this.initDayViews();
        this.setupRecycler();
    }

    /**
     * Hands the new train to the nested adapter before refreshing its list, and returns the
     * alternate-route strip to the caller.
     */
    public final LinearLayout bind(TrainListBranerenResponse.Train train, PriceConfig offerAmount) {
        final TrainCardBinding cardBinding = this.binding;
        System.out.println("trainTrip-->" + train.zenleVioClasses);
        AvailabilityListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setTrain(train);
        }
        this.train = train;
        // When an adapter exists, avlDisplayList must be non-null, because updateAdapter iterates
        // it directly.
        updateAdapter(train.avlDisplayList, offerAmount);
        TextView trainNameText = cardBinding.trainNameText;
        // Uses the short name when present and falls back to tname otherwise.
        if (this.train.short_name != null) {
            trainNameText.setText(this.train.short_name);
        } else {
            trainNameText.setText(this.train.tname);
        }

        TextView trainNumberText = cardBinding.trainNumberText;
        trainNumberText.setText(this.train.tcode);
        TextView departLabel = cardBinding.departLabel;
        departLabel.setText(BranerenUtils.appendAmPm(this.train.depart));
        TextView durationIndicator = cardBinding.durationIndicator;
        durationIndicator.setText(this.train.ostation);
        TextView arriveLabel = cardBinding.arriveLabel;
        arriveLabel.setText(BranerenUtils.appendAmPm(this.train.arrive));
        TextView trainStatusText = cardBinding.trainStatusText;
        trainStatusText.setText(this.train.dstation);
        TextView durationText = cardBinding.durationText;
        StringBuilder builder = new StringBuilder();
        // Appends the raw duration value to " hrs"; a duration of 10 becomes "10 hrs".
        durationText.setText(builder.append(this.train.duration).append(" hrs").toString());
        TextView arriveDateText = cardBinding.arriveDateText;
        builder = new StringBuilder();
        // The arrival date is derived from the departure time, the selected date and the duration,
        // then wrapped in parentheses.
        arriveDateText.setText(builder.append("(").append(BranerenUtils.getArrivalDate(this.train.depart, this.train.currentSelectedDate, this.train.duration)).append(")").toString());
        TextView departDateText = cardBinding.departDateText;
        builder = new StringBuilder();
        departDateText.setText(builder.append("(").append(BranerenUtils.formatDateAsDayMonth(this.train.currentSelectedDate)).append(")").toString());
        this.setDayColors(this.train);
        // The listener is set again on each bind, but the lambda reads this.train at click time
        // rather than capturing the train passed in.
        this.binding.trainDetailLayout.setOnClickListener(view -> onCardClick(this, view));
        LinearLayout alternateLayout = this.binding.alternateRouteTrainLayout;

        // The alternate route strip is shown only when options exist for the selected date
        int visibility;
        HashMap<String, AlternateRouteTrainDetailResultModel> routeDataMap = this.train.alternateRouteDataMap;
        // The strip needs an entry for currentSelectedDate that has at least one option. A missing
        // map, a missing key, a null model, null options or an empty list all hide it.
        if (routeDataMap != null && routeDataMap.containsKey(this.train.currentSelectedDate)) {
            AlternateRouteTrainDetailResultModel routeModel = routeDataMap.get(this.train.currentSelectedDate);
            List<AlternateRouteTrainDetailOptionsModel> options = routeModel != null ? routeModel.getOptions() : null;
            if (options != null && options.size() != 0) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
        } else {
            visibility = View.GONE;
        }

        alternateLayout.setVisibility(visibility);
        // The gradient is applied only on API levels above 23. On older levels the strip keeps
        // whatever background it already had.
        if (Build.VERSION.SDK_INT > 23) {
            alternateLayout.setBackground(ContextCompat.getDrawable(alternateLayout.getContext(), R.drawable.ic_gradient_background_for_alternate_strip));
        }

        alternateLayout.setOnClickListener(view -> onAlternateClick(this, view));

        // The shield is drawn only when some availability entry is enabled and the API level is
        // above 23. With enabled entries on an older level, the icon's visibility is left
        // unchanged from its previous state.
        if (AvailabilityUtils.containsEnabled(this.train.avlDisplayList)) {
            if (Build.VERSION.SDK_INT > 23) {
                binding.trainLevelIcon.setBackground(ContextCompat.getDrawable(binding.trainLevelIcon.getContext(), R.drawable.ic_trip_assurance_shield));
                binding.trainLevelIcon.setVisibility(View.VISIBLE);
            }
        } else {
            binding.trainLevelIcon.setVisibility(View.GONE);
        }

        return alternateLayout;
    }

    /**
     * doo must have at least seven characters. Index 0 matches Monday, following the order in
     * initDayViews. With "YNYNYNN", Monday, Wednesday and Friday get the highlight colour and the
     * other four days get the disabled colour.
     */
    public final void setDayColors(TrainListBranerenResponse.Train train) {
        int dayIndex = 0;

        for (int dayCount = 7; dayIndex < dayCount; ++dayIndex) {
            if (train.doo.charAt(dayIndex) == 'Y') {
                this.getDayViews().get(dayIndex).setTextColor(this.highlightColor);
            } else {
                this.getDayViews().get(dayIndex).setTextColor(this.disabledColor);
            }
        }

    }

    /**
     * Runs once per holder, so the same adapter and horizontal layout manager are reused on every
     * later bind.
     */
    public final void setupRecycler() {
        this.adapter = new AvailabilityListAdapter(this.listener);
        TrainCardBinding cardBinding = this.binding;
        RecyclerView availabilityList = cardBinding.availabilityList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(cardBinding.getRoot().getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        availabilityList.setAdapter(this.adapter);
        availabilityList.setLayoutManager(layoutManager);
    }

    /**
     * The insertion order Monday to Sunday is what ties each label to a character position in the
     * schedule string read by setDayColors.
     */
    public final void initDayViews() {
        this.setDayViews(new ArrayList<TextView>());
        this.getDayViews().clear();
        this.getDayViews().add(this.binding.dayMonLabel);
        this.getDayViews().add(this.binding.dayTueLabel);
        this.getDayViews().add(this.binding.dayWedLabel);
        this.getDayViews().add(this.binding.dayThuLabel);
        this.getDayViews().add(this.binding.dayFriLabel);
        this.getDayViews().add(this.binding.daySatLabel);
        this.getDayViews().add(this.binding.daySunLabel);
    }


    /**
     * Entries are de-duplicated by getUniqueKey, keeping the first one seen. For keys A, B, A,
     * only the first A and B are passed on. The price config is set next, and then the whole
     * nested list is redrawn with notifyDataSetChanged.
     */
    public final void updateAdapter(ArrayList<TrainListAvailabilityValObject> availabilityList, PriceConfig priceConfig) {
        AvailabilityListAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            HashSet<Object> seen = new HashSet<>();
            ArrayList<TrainListAvailabilityValObject> distinctList = new ArrayList<TrainListAvailabilityValObject>();
            for (TrainListAvailabilityValObject avl : availabilityList) {
                if (seen.add(avl.getUniqueKey())) { // keep only the first item per unique key
                    distinctList.add(avl);
                }
            }
            currentAdapter.setAvailabilityList(distinctList);
        }

        AvailabilityListAdapter configAdapter = this.adapter;
        if (configAdapter != null) {
            configAdapter.setPriceConfig(priceConfig);
        }
        RecyclerView.Adapter<?> recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    public final ArrayList<TextView> getDayViews() {
        return this.dayViews;
    }

    public final void setDayViews(ArrayList<TextView> dayViews) {
        this.dayViews = dayViews;
    }

    /**
     * Static so the lambda in bind can pass the holder explicitly. With a null listener the click
     * does nothing.
     */
    public static final void onCardClick(TrainViewHolder2 holder, View view) {
        TrainListAdapter.TrainListener trainListener = holder.listener;
        if (trainListener != null) {
            trainListener.onTrainInfoClicked(holder.train);
        }

    }

    /**
     * A tap on the alternate-route strip is reported through onTrainSelected with the bound train,
     * the same callback the listener uses for selecting a train.
     */
    public static final void onAlternateClick(TrainViewHolder2 holder, View view) {
        TrainListAdapter.TrainListener trainListener = holder.listener;
        if (trainListener != null) {
            trainListener.onTrainSelected(holder.train);
        }

    }


}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;

/**
 * Abstract binding for R.layout.train_card. The concrete class sets every public view field once
 * in its constructor, and the fields are final, so they never point at another view afterwards.
 */
public abstract class TrainCardBinding extends ViewDataBinding {
    public final LinearLayout alternateRouteTrainLayout;
    public final TextView arriveDateTV;
    public final TextView arriveTimeTV;
    public final RecyclerView availabilityRV;
    public final ImageView checkNowAlternateRouteIV;
    public final TextView checkNowAlternateRouteTV;
    public final TextView daysOfOperationLabelIdFri;
    public final TextView daysOfOperationLabelIdMon;
    public final TextView daysOfOperationLabelIdSat;
    public final TextView daysOfOperationLabelIdSun;
    public final TextView daysOfOperationLabelIdThu;
    public final TextView daysOfOperationLabelIdTue;
    public final TextView daysOfOperationLabelIdWed;
    public final TextView departDateTV;
    public final TextView departTimeTV;
    public final ImageView durationBgIV;
    public final TextView durationTV;
    public final TextView fromStationTV;
    public final LinearLayout layoutdaysOfOperationLabel;
    public final TextView trainStatusText;
    public final LinearLayout trainDetailLayout;
    public final ConstraintLayout trainLayout;
    public final ImageView trainLevelTaIcon;
    public final ImageView trainListItemArrowIcon;
    public final TextView trainNumberTV;
    public final TextView trainNameTV;

    /**
     * Subclasses must pass views in exactly this parameter order. Many neighbours share a type,
     * such as the seven day labels, which are all TextView. A swapped pair still compiles and only
     * shows up as text in the wrong view.
     */
    public TrainCardBinding(Object obj, View view, int i, LinearLayout alternateRouteTrainLayout, TextView arriveDateTV, TextView arriveTimeTV, RecyclerView availabilityRV, ImageView checkNowAlternateRouteIV, TextView checkNowAlternateRouteTV, TextView daysOfOperationLabelIdFri, TextView daysOfOperationLabelIdMon, TextView daysOfOperationLabelIdSat, TextView daysOfOperationLabelIdSun, TextView daysOfOperationLabelIdThu, TextView daysOfOperationLabelIdTue, TextView daysOfOperationLabelIdWed, TextView departDateTV, TextView departTimeTV, ImageView durationBgIV, TextView durationTV, TextView fromStationTV, LinearLayout layoutdaysOfOperationLabel, TextView trainStatusText, LinearLayout trainDetailLayout, ConstraintLayout trainLayout, ImageView trainLevelTaIcon, ImageView trainListItemArrowIcon, TextView trainNumberTV, TextView trainNameTV) {
        // obj is the binding component, view is the root, and i is the number of observed local
        // fields handed to ViewDataBinding.
        super(obj, view, i);
        this.alternateRouteTrainLayout = alternateRouteTrainLayout;
        this.arriveDateTV = arriveDateTV;
        this.arriveTimeTV = arriveTimeTV;
        this.availabilityRV = availabilityRV;
        this.checkNowAlternateRouteIV = checkNowAlternateRouteIV;
        this.checkNowAlternateRouteTV = checkNowAlternateRouteTV;
        this.daysOfOperationLabelIdFri = daysOfOperationLabelIdFri;
        this.daysOfOperationLabelIdMon = daysOfOperationLabelIdMon;
        this.daysOfOperationLabelIdSat = daysOfOperationLabelIdSat;
        this.daysOfOperationLabelIdSun = daysOfOperationLabelIdSun;
        this.daysOfOperationLabelIdThu = daysOfOperationLabelIdThu;
        this.daysOfOperationLabelIdTue = daysOfOperationLabelIdTue;
        this.daysOfOperationLabelIdWed = daysOfOperationLabelIdWed;
        this.departDateTV = departDateTV;
        this.departTimeTV = departTimeTV;
        this.durationBgIV = durationBgIV;
        this.durationTV = durationTV;
        this.fromStationTV = fromStationTV;
        this.layoutdaysOfOperationLabel = layoutdaysOfOperationLabel;
        this.trainStatusText = trainStatusText;
        this.trainDetailLayout = trainDetailLayout;
        this.trainLayout = trainLayout;
        this.trainLevelTaIcon = trainLevelTaIcon;
        this.trainListItemArrowIcon = trainListItemArrowIcon;
        this.trainNumberTV = trainNumberTV;
        this.trainNameTV = trainNameTV;
    }

    /**
     * Uses the default component from DataBindingUtil. When attachToRoot is true, the new view is
     * added to viewGroup.
     */
    public static TrainCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrainCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast holds only while train_card generates a subclass of this binding.
        return (TrainCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.train_card, viewGroup, attachToRoot, obj);
    }
}

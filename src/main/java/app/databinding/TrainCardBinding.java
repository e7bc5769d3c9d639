/*
 * Abstract holder for the train card's 26 views, each assigned once in the constructor. It also
 * provides static inflate helpers that build the train_card layout and return its binding. The
 * three-argument inflate supplies the default binding component and delegates to the four-argument
 * one, which calls ViewDataBinding.inflateInternal and casts the result. TrainCardBindingImpl maps
 * the layout's views into slots and passes them to the constructor in parameter order.
 */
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

public abstract class TrainCardBinding extends ViewDataBinding {
    public final LinearLayout alternateRouteTrainLayout;
    public final TextView arriveDateText;
    public final TextView arriveLabel;
    public final RecyclerView availabilityList;
    public final ImageView checkNowAlternateRouteIV;
    public final TextView checkNowAlternateRouteTV;
    public final TextView dayFriLabel;
    public final TextView dayMonLabel;
    public final TextView daySatLabel;
    public final TextView daySunLabel;
    public final TextView dayThuLabel;
    public final TextView dayTueLabel;
    public final TextView dayWedLabel;
    public final TextView departDateText;
    public final TextView departLabel;
    public final ImageView durationBgIV;
    public final TextView durationText;
    public final TextView durationIndicator;
    public final LinearLayout layoutdaysOfOperationLabel;
    public final TextView trainStatusText;
    public final LinearLayout trainDetailLayout;
    public final ConstraintLayout trainLayout;
    public final ImageView trainLevelIcon;
    public final ImageView trainListItemArrowIcon;
    public final TextView trainNumberText;
    public final TextView trainNameText;

    /**
     * All 26 parameters are positional and many share a type, so two swapped TextViews still
     * compile but point fields at the wrong views. For example, the seven day labels run Fri, Mon,
     * Sat, Sun, Thu, Tue, Wed rather than in weekday order.
     */
    public TrainCardBinding(Object obj, View view, int i, LinearLayout alternateRouteTrainLayout, TextView arriveDateText, TextView arriveLabel, RecyclerView availabilityList, ImageView checkNowAlternateRouteIV, TextView checkNowAlternateRouteTV, TextView dayFriLabel, TextView dayMonLabel, TextView daySatLabel, TextView daySunLabel, TextView dayThuLabel, TextView dayTueLabel, TextView dayWedLabel, TextView departDateText, TextView departLabel, ImageView durationBgIV, TextView durationText, TextView durationIndicator, LinearLayout layoutdaysOfOperationLabel, TextView trainStatusText, LinearLayout trainDetailLayout, ConstraintLayout trainLayout, ImageView trainLevelIcon, ImageView trainListItemArrowIcon, TextView trainNumberText, TextView trainNameText) {
        // i is forwarded to ViewDataBinding as its local field count.
        super(obj, view, i);
        this.alternateRouteTrainLayout = alternateRouteTrainLayout;
        this.arriveDateText = arriveDateText;
        this.arriveLabel = arriveLabel;
        this.availabilityList = availabilityList;
        this.checkNowAlternateRouteIV = checkNowAlternateRouteIV;
        this.checkNowAlternateRouteTV = checkNowAlternateRouteTV;
        this.dayFriLabel = dayFriLabel;
        this.dayMonLabel = dayMonLabel;
        this.daySatLabel = daySatLabel;
        this.daySunLabel = daySunLabel;
        this.dayThuLabel = dayThuLabel;
        this.dayTueLabel = dayTueLabel;
        this.dayWedLabel = dayWedLabel;
        this.departDateText = departDateText;
        this.departLabel = departLabel;
        this.durationBgIV = durationBgIV;
        this.durationText = durationText;
        this.durationIndicator = durationIndicator;
        this.layoutdaysOfOperationLabel = layoutdaysOfOperationLabel;
        this.trainStatusText = trainStatusText;
        this.trainDetailLayout = trainDetailLayout;
        this.trainLayout = trainLayout;
        this.trainLevelIcon = trainLevelIcon;
        this.trainListItemArrowIcon = trainListItemArrowIcon;
        this.trainNumberText = trainNumberText;
        this.trainNameText = trainNameText;
    }

    public static TrainCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrainCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // inflateInternal inflates R.layout.train_card into viewGroup, attaching it only when
        // attachToRoot is true, and returns the binding created for that layout. The cast throws
        // ClassCastException if that binding is not a TrainCardBinding.
        return (TrainCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.train_card, viewGroup, attachToRoot, obj);
    }
}

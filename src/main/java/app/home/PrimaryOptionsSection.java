/*
 * Drives the two primary option tiles on the home screen, one for PNR status and one for running
 * status. The constructor fills four labels with localized text and registers this object as the
 * click listener of both tiles. onClick opens the matching screen when its key is already present.
 * When it is missing, onClick calls UserDataHelper.syncUserData and lets handlePnrResult or
 * handleRunningStatusResult open the screen or show a toast. The tile layouts are found lazily
 * through the primaryOptionsView held by this holder.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.support.EventManager;
import app.support.LanguageHelper;
import app.support.ToastHelper;
import app.support.UserDataHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.zalteBex.PnrConfig;
import in.braneren.trainmanandroidapp.zalteBexV2.ZalteBexActivity;
import in.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm;

import app.sylania.SylaNiaUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PrimaryOptionsSection extends RecyclerView.ViewHolder implements View.OnClickListener {

    public Activity activity;

    public final View primaryOptionsView;

    /**
     * Resolved on first access through findViewById on the PNR status layout id. setClickListeners
     * is the first caller.
     */
    public final Lazy cyroRenLayout$delegate;

    public final Lazy runningStatusLayout$delegate;

    public PrimaryOptionsSection(View primaryOptionsView, Activity activity) {
        super(primaryOptionsView);
        Intrinsics.checkNotNullParameter(primaryOptionsView, "primaryOptionsView");
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.primaryOptionsView = primaryOptionsView;
        this.activity = activity;

        this.cyroRenLayout$delegate = LazyKt.lazy(new Function0<ConstraintLayout>() {

            @Override
            public final ConstraintLayout invoke() {
                return getPrimaryOptionsView(PrimaryOptionsSection.this).findViewById(R.id.layout_pnr_status);
            }
        });
        this.runningStatusLayout$delegate = LazyKt.lazy(new Function0<ConstraintLayout>() {

            @Override
            public final ConstraintLayout invoke() {
                return getPrimaryOptionsView(PrimaryOptionsSection.this).findViewById(R.id.layout_running_status);
            }
        });

        // Each checkNotNullExpressionValue throws if its id is missing, so the inflated layout
        // must contain these views.
        View cyroRenView = primaryOptionsView.findViewById(R.id.tv_pnr_status);
        Intrinsics.checkNotNullExpressionValue(cyroRenView, "primaryOptionsView.findV\u2026wById(R.id.tv_pnr_status)");
        View runningStatusView = primaryOptionsView.findViewById(R.id.tv_running_status);
        Intrinsics.checkNotNullExpressionValue(runningStatusView, "primaryOptionsView.findV\u2026d(R.id.tv_running_status)");
        View ticketStatusView = primaryOptionsView.findViewById(R.id.what_is_my_ticket_status);
        Intrinsics.checkNotNullExpressionValue(ticketStatusView, "primaryOptionsView.findV\u2026what_is_my_ticket_status)");
        View trainStatusView = primaryOptionsView.findViewById(R.id.where_is_my_train_status);
        TextView ticketStatusTextView = (TextView) ticketStatusView;
        TextView trainStatusTextView = (TextView) trainStatusView;
        ticketStatusTextView.setText(LanguageHelper.getStringById(R.string.what_is_my_ticket_status));
        TextView runningStatusTextView = (TextView) runningStatusView;
        runningStatusTextView.setText(LanguageHelper.getStringById(R.string.running_status));
        trainStatusTextView.setText(LanguageHelper.getStringById(R.string.where_is_my_train));
        TextView cyroRenTextView = (TextView) cyroRenView;
        cyroRenTextView.setText(LanguageHelper.getStringById(R.string.pnr_status));
        // Must run after the lazy delegates are created, because the getters it calls resolve
        // them.
        this.setClickListeners();
    }

    /**
     * Runs after syncUserData completes. Success with a now-present magic key opens
     * ZalteBexActivity. Success without a key, or failure, shows the connection toast when offline
     * and the general error toast otherwise.
     */
    public static final void handlePnrResult(PrimaryOptionsSection section, boolean success) {
        Intrinsics.checkNotNullParameter(section, "this$0");
        if (success && BranerenUtils.hasValue(PnrConfig.getMagicKey())) {
            Intent intent = new Intent(section.activity, ZalteBexActivity.class);
            ContextCompat.startActivity(section.activity, intent, (Bundle)null);
        } else if (!BranerenUtils.isNetworkConnected(section.activity)) {
            ToastHelper.showToast(Braneren.getAppContext().getString(R.string.please_check_your_internet_connection), true);
        } else {
            ToastHelper.showToast(Braneren.getAppContext().getString(R.string.general_error), true);
        }
    }

    /**
     * Mirrors handlePnrResult for the running status key. Unlike the direct path in onClick, this
     * one logs no train_number_search_option event before opening RunningStatusForm.
     */
    public static final void handleRunningStatusResult(PrimaryOptionsSection section, boolean success) {
        Intrinsics.checkNotNullParameter(section, "this$0");
        if (success && BranerenUtils.hasValue(SylaNiaUtils.getRunningStatusApiKey())) {
            Braneren.getInstance().trackEvent("CheckRunningStatusButton", section.activity.getString(R.string.trackingHomePage), "");
            Intent intent = new Intent(section.activity, RunningStatusForm.class);
            ContextCompat.startActivity(section.activity, intent, (Bundle)null);
        } else if (!BranerenUtils.isNetworkConnected(section.activity)) {
            ToastHelper.showToast(Braneren.getAppContext().getString(R.string.please_check_your_internet_connection), true);
        } else {
            ToastHelper.showToast(Braneren.getAppContext().getString(R.string.general_error), true);
        }
    }

    /**
     * Both tiles share this listener, and onClick tells them apart by comparing the clicked view.
     */
    public final void setClickListeners() {
        getCyroRenLayout().setOnClickListener(this);
        getRunningStatusLayout().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Intrinsics.areEqual is null-safe equals, so any view other than the two tiles falls
        // through both branches and does nothing.
        if (Intrinsics.areEqual(v, this.getCyroRenLayout())) {
            BranerenUtils.logEventWithContext("pnr_home_click", Braneren.getAppContext());
            // A key already on hand skips the sync, and the screen opens at once.
            if (BranerenUtils.hasValue(PnrConfig.getMagicKey())) {
                Intent intent = new Intent(this.activity, ZalteBexActivity.class);
                ContextCompat.startActivity(this.activity, intent, (Bundle)null);
            } else {
                UserDataHelper.syncUserData(success -> handlePnrResult(this, success));
            }
        } else if (Intrinsics.areEqual(v, this.getRunningStatusLayout())) {
            BranerenUtils.logEventWithContext("running_status_home_click", Braneren.getAppContext());
            // The sync step runs only when isNtesBuild is set and the key is empty. In every other
            // case the form opens straight away, even without a key.
            if (BranerenUtils.isNtesBuild && !BranerenUtils.hasValue(SylaNiaUtils.getRunningStatusApiKey())) {
                UserDataHelper.syncUserData(success -> handleRunningStatusResult(this, success));
                return;
            }

            Braneren.getInstance().trackEvent("CheckRunningStatusButton", this.activity.getString(R.string.trackingHomePage), "");
            Intent intent = new Intent(this.activity, RunningStatusForm.class);
            Bundle params = new Bundle();
            params.putString("source", "Home");
            EventManager.INSTANCE.logEvent("train_number_search_option", params, false);
            ContextCompat.startActivity(this.activity, intent, (Bundle)null);

        }
    }

    /**
     * Static accessor that the lazy lambdas use to reach the root view of the holder.
     */
    public static final View getPrimaryOptionsView(PrimaryOptionsSection section) {
        return section.primaryOptionsView;
    }

    public final ConstraintLayout getCyroRenLayout() {
        Object value = this.cyroRenLayout$delegate.getValue();
        // Fails fast with an exception if the layout has no PNR status tile, rather than returning
        // null to setClickListeners.
        Intrinsics.checkNotNullExpressionValue(value, "<get-layoutCyroRen>(...)");
        return (ConstraintLayout)value;
    }

    public final ConstraintLayout getRunningStatusLayout() {
        Object value = this.runningStatusLayout$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-layoutRunningStatus>(...)");
        return (ConstraintLayout)value;
    }
}

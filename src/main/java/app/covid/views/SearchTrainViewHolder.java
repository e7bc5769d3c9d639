/*
 * Binds a search-by-train input row. It finds the train-number text, info text and clear icon
 * inside the given root view, and fills in localized hint and info strings. It then forwards taps
 * on the row and the icon to a TrainSearchCard.SearchCardListener. setTrainNumber keeps the icon's
 * visibility in step with whether a number is shown. Every view field is null when rootView is
 * null, so each use is null-checked.
 */
package app.covid.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.support.EventManager;
import app.support.LanguageHelper;
import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;

/**
 * Input row for searching by train name or number.
 */
public final class SearchTrainViewHolder implements View.OnClickListener {
    /**
     * Shared Companion instance; factory.create is the entry point that rejects a null listener.
     */
    public static final SearchTrainViewHolder.Companion factory = new SearchTrainViewHolder.Companion((DefaultConstructorMarker)null);
    public static final int $stable;
    public TrainSearchCard.SearchCardListener listener;
    public View rootView;
    public TextView trainNumberText;
    public TextView infoText;
    public ImageView clearIcon;

    static {
        $stable = 8;
    }

    /**
     * Each view lookup yields null when rootView is null, and every later use checks for null, so
     * a holder without a root does nothing rather than failing.
     */
    public SearchTrainViewHolder(TrainSearchCard.SearchCardListener listener, View rootView) {
        super();
        this.listener = listener;
        this.rootView = rootView;
        this.trainNumberText = rootView != null ? (TextView)rootView.findViewById(R.id.tv_train_no) : null;
        this.infoText = rootView != null ? (TextView)rootView.findViewById(R.id.info_fragment_by_train) : null;
        this.clearIcon = rootView != null ? (ImageView)rootView.findViewById(R.id.iv_empty_trainno_tv) : null;
        TextView textView = this.trainNumberText;
        if (textView != null) {
            textView.setHint(LanguageHelper.getStringById(R.string.enter_train_name_number));
        }

        textView = this.infoText;
        if (textView != null) {
            textView.setText(LanguageHelper.getStringById(R.string.enter_your_train_name_number_and_check_4_months_seat_availability));
        }

        View root = this.rootView;
        if (root != null) {
            root.setOnClickListener(this);
        }

        ImageView icon = this.clearIcon;
        if (icon != null) {
            icon.setOnClickListener(this);
        }

        // The icon starts hidden because no train number has been set yet; setTrainNumber shows it
        // again.
        icon = this.clearIcon;
        if (icon != null) {
            icon.setVisibility(View.GONE);
        }

    }

    /**
     * A non-null value, even an empty string, is written as is and reveals the clear icon, while
     * null blanks the text and hides the icon. result is null only when trainNumber is null, so
     * the second block acts as the else branch.
     */
    public final void setTrainNumber(String trainNumber) {
        Unit result;
        if (trainNumber != null) {
            TextView textView = this.trainNumberText;
            if (textView != null) {
                textView.setText(trainNumber);
            }

            ImageView icon = this.clearIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }

            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            TextView textView = this.trainNumberText;
            if (textView != null) {
                textView.setText("");
            }

            ImageView icon = this.clearIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Dispatches by identity. A tap on the whole row calls onClearRequested and logs
     * search_by_train_input_tap. A tap on the clear icon hides it and calls onBackRequested, and
     * this method does not change the displayed text.
     */
    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, this.rootView)) {
            TrainSearchCard.SearchCardListener cardListener = this.listener;
            if (cardListener != null) {
                cardListener.onClearRequested();
            }

            // The event is logged even when no listener is attached.
            EventManager.INSTANCE.logEvent("search_by_train_input_tap", null, false);
        } else if (Intrinsics.areEqual(v, this.clearIcon)) {
            ImageView icon = this.clearIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }

            TrainSearchCard.SearchCardListener cardListener = this.listener;
            if (cardListener != null) {
                cardListener.onBackRequested();
            }
        }

    }

    /**
     * show and hide toggle the whole row through the ExtensionsKt helpers and do nothing when
     * rootView is null.
     */
    public final void show() {
        View root = this.rootView;
        if (root != null) {
            ExtensionsKt.setVisible(root);
        }

    }

    public final void hide() {
        View root = this.rootView;
        if (root != null) {
            ExtensionsKt.setGone(root);
        }

    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Fails through Intrinsics when listener is null, unlike the public constructor, which
         * accepts null; rootView may still be null.
         */
        public final SearchTrainViewHolder create(TrainSearchCard.SearchCardListener listener, View rootView) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            return new SearchTrainViewHolder(listener, rootView);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

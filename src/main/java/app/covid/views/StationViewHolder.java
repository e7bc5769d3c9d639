/*
 * Binds a from/to station input row. It finds code and name text views for each side plus a clear
 * button inside the given root, sets localized hints, and keeps the name lines hidden until a
 * station is shown. setFromStation and setToStation render a Station into one side or reset that
 * side to blank. Every tap on the five views comes back to onClick, which maps it to a
 * TrainSearchCard.SearchCardListener callback. All view fields are null when rootView is null, so
 * each access is guarded.
 */
package app.covid.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.support.LanguageHelper;
import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.sqlite.entities.Station;

/**
 * Input row for searching between two stations.
 */
public final class StationViewHolder implements View.OnClickListener {
    public static final StationViewHolder.Companion factory = new StationViewHolder.Companion((DefaultConstructorMarker)null);
    public static final int $stable;
    public TrainSearchCard.SearchCardListener listener;
    public View rootView;
    /**
     * Read only by the constructor; the setters below render a station without assigning these
     * fields.
     */
    public Station fromStation;
    public Station toStation;
    public final TextView fromCodeText;
    public final TextView fromNameText;
    public final TextView toCodeText;
    public final TextView toNameText;
    public final ImageView clearButton;

    static {
        $stable = 8;
    }

    /**
     * The order matters. Hints and hidden name lines are set first. Both sides are then rendered
     * from fromStation and toStation, which are still null here, so both take their reset path.
     * Listeners are attached last.
     */
    public StationViewHolder(TrainSearchCard.SearchCardListener listener, View rootView) {
        super();
        this.listener = listener;
        this.rootView = rootView;
        this.fromCodeText = rootView != null ? (TextView)rootView.findViewById(R.id.from_text_code) : null;
        this.fromNameText = rootView != null ? (TextView)rootView.findViewById(R.id.from_text_code_name) : null;
        this.toCodeText = rootView != null ? (TextView)rootView.findViewById(R.id.to_text_code) : null;
        this.toNameText = rootView != null ? (TextView)rootView.findViewById(R.id.to_text_code_name) : null;
        this.clearButton = rootView != null ? (ImageView)rootView.findViewById(R.id.iv_empty_fstation_tv) : null;
        TextView textView = this.fromCodeText;
        if (textView != null) {
            textView.setHint(LanguageHelper.getStringById(R.string.from_station));
        }

        textView = this.toCodeText;
        if (textView != null) {
            textView.setHint(LanguageHelper.getStringById(R.string.to_station));
        }

        textView = this.fromNameText;
        if (textView != null) {
            ExtensionsKt.setGone(textView);
        }

        textView = this.toNameText;
        if (textView != null) {
            ExtensionsKt.setGone(textView);
        }

        this.setFromStation(this.fromStation);
        this.setToStation(this.toStation);
        this.attachListeners();
    }

    /**
     * Writes the station code via toString and the station name, then shows the name line. It
     * returns early only when the name view exists and ExtensionsKt.setVisible gives a non-null
     * result. Otherwise, and for a null station, control falls through to blank the code and hide
     * the name.
     */
    public final void setFromStation(Station fromStation) {
        if (fromStation != null) {
            TextView codeText = this.fromCodeText;
            if (codeText != null) {
                codeText.setText(fromStation.code.toString());
            }

            TextView nameText = this.fromNameText;
            if (nameText != null) {
                nameText.setText(fromStation.name);
            }

            nameText = this.fromNameText;
            if ((nameText != null ? ExtensionsKt.setVisible(nameText) : null) != null) {
                return;
            }
        }

        TextView codeText = this.fromCodeText;
        if (codeText != null) {
            codeText.setText("");
        }

        TextView nameText = this.fromNameText;
        if (nameText != null) {
            ExtensionsKt.setGone(nameText);
        }

    }

    /**
     * All five views report to this same holder, so onClick has to tell them apart by identity;
     * calling this again just sets the same listener once more.
     */
    public final void attachListeners() {
        TextView textView = this.fromCodeText;
        if (textView != null) {
            textView.setOnClickListener(this);
        }

        textView = this.fromNameText;
        if (textView != null) {
            textView.setOnClickListener(this);
        }

        textView = this.toCodeText;
        if (textView != null) {
            textView.setOnClickListener(this);
        }

        textView = this.toNameText;
        if (textView != null) {
            textView.setOnClickListener(this);
        }

        ImageView button = this.clearButton;
        if (button != null) {
            button.setOnClickListener(this);
        }

    }

    /**
     * Mirrors setFromStation for the destination side, with the same early-return rule and the
     * same reset when toStation is null.
     */
    public final void setToStation(Station toStation) {
        if (toStation != null) {
            TextView codeText = this.toCodeText;
            if (codeText != null) {
                codeText.setText(toStation.code.toString());
            }

            TextView nameText = this.toNameText;
            if (nameText != null) {
                nameText.setText(toStation.name);
            }

            nameText = this.toNameText;
            if ((nameText != null ? ExtensionsKt.setVisible(nameText) : null) != null) {
                return;
            }
        }

        TextView codeText = this.toCodeText;
        if (codeText != null) {
            codeText.setText("");
        }

        TextView nameText = this.toNameText;
        if (nameText != null) {
            ExtensionsKt.setGone(nameText);
        }

    }

    /**
     * A side's code view and name view trigger the same callback. The origin side calls
     * onTrainListRequested, the destination side calls onStationListRequested, and the clear
     * button calls onCalendarRequested. Any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, this.clearButton)) {
            TrainSearchCard.SearchCardListener cardListener = this.listener;
            if (cardListener != null) {
                cardListener.onCalendarRequested();
            }
        } else if (Intrinsics.areEqual(v, this.fromCodeText)) {
            TrainSearchCard.SearchCardListener cardListener = this.listener;
            if (cardListener != null) {
                cardListener.onTrainListRequested();
            }
        } else if (Intrinsics.areEqual(v, this.fromNameText)) {
            TrainSearchCard.SearchCardListener cardListener = this.listener;
            if (cardListener != null) {
                cardListener.onTrainListRequested();
            }
        } else if (Intrinsics.areEqual(v, this.toCodeText)) {
            TrainSearchCard.SearchCardListener cardListener = this.listener;
            if (cardListener != null) {
                cardListener.onStationListRequested();
            }
        } else if (Intrinsics.areEqual(v, this.toNameText)) {
            TrainSearchCard.SearchCardListener cardListener = this.listener;
            if (cardListener != null) {
                cardListener.onStationListRequested();
            }
        }

    }

    /**
     * Uses ExtensionsKt.setHiddenView, a different helper from the setGone used by
     * SearchTrainViewHolder.hide, while show uses setVisible in both classes.
     */
    public final void hide() {
        View root = this.rootView;
        if (root != null) {
            ExtensionsKt.setHiddenView(root);
        }

    }

    public final void show() {
        View root = this.rootView;
        if (root != null) {
            ExtensionsKt.setVisible(root);
        }

    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Rejects a null listener before building the holder; rootView may still be null, which
         * gives a holder whose view fields are all null.
         */
        public final StationViewHolder create(TrainSearchCard.SearchCardListener listener, View rootView) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            return new StationViewHolder(listener, rootView);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

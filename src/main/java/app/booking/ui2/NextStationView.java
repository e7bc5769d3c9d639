/*
 * Binds one train-progress card, found under a single root view, to running-status data. Each
 * child view is looked up by id under the root the first time its getter runs, and that result is
 * cached, so callers reach views only through the getters. updateProgress clamps the train
 * position, moves the bar and train marker, and then either shows the next main stoppage with its
 * own marker or hides those views. setTimes, setDestinationStation and clearViews fill or reset
 * the text fields. Taps anywhere on the root are sent to the callback given to the constructor.
 */
package app.booking.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;

import app.ui2.ExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * Holds no data of its own besides the root, the callback and the margin; every other field is a
 * lazy lookup that stays unresolved until its getter is first called.
 */
public final class NextStationView {

    /**
     * Read by every lazy lookup when it first resolves, so a view already resolved keeps pointing
     * under the root that was set at that time.
     */
    public View rootView;
    public final Lazy startTimeView$delegate;
    public final Lazy endTimeView$delegate;
    public final Lazy originStationView$delegate;
    public final Lazy nextStationNameView$delegate;
    public final Lazy nextStationArrivalTimeView$delegate;
    public final Lazy destinationStationView$delegate;
    public final Lazy boardingPointIndicator$delegate;
    public final Lazy trainLocPointIndicator$delegate;
    public final Lazy nextStationPointIndicator$delegate;
    public final Lazy linearProgressBar$delegate;
    public final Lazy endTimeDateView$delegate;
    /**
     * Percent of the bar kept free at each end; set to 30 in the constructor, so the train marker
     * stays between 30 and 70.
     */
    public final float edgeMargin;
    /**
     * Called with the fixed argument 7 whenever the root view is tapped.
     */
    public Function1<? super Integer, Unit> onNextStnInfoClick;

    /**
     * Target of the root click listener set at the end of the constructor; the View argument is
     * not used.
     */
    public static final void onRootClick(NextStationView nextStationView, View v) {
        nextStationView.onNextStnInfoClick.invoke(7);
    }

    public final View getRootView() {
        return rootView;
    }



    /**
     * Each getter below resolves its lazy lookup once and returns the cached view, which may be
     * null if the id is not under the root, so callers null-check every result.
     */
    public final TextView getDestinationStationView() {
        return (TextView) destinationStationView$delegate.getValue();
    }



    public final TextView getEndTimeView() {
        return (TextView) endTimeView$delegate.getValue();
    }



    public final TextView getNextStationNameView() {
        return (TextView) nextStationNameView$delegate.getValue();
    }



    public final TextView getEndTimeDateView() {
        return (TextView) endTimeDateView$delegate.getValue();
    }



    public final LinearProgressIndicator getLinearProgressBar() {
        return (LinearProgressIndicator) linearProgressBar$delegate.getValue();
    }



    public final ImageView getNextStationPointIndicator() {
        return (ImageView) nextStationPointIndicator$delegate.getValue();
    }



    public final ImageView getTrainLocPointIndicator() {
        return (ImageView) trainLocPointIndicator$delegate.getValue();
    }



    public final TextView getNextStationArrivalTimeView() {
        return (TextView) nextStationArrivalTimeView$delegate.getValue();
    }



    public final View getBoardingPointIndicator() {
        return (View) boardingPointIndicator$delegate.getValue();
    }



    public final TextView getStartTimeView() {
        return (TextView) startTimeView$delegate.getValue();
    }



    public final TextView getOriginStationView() {
        return (TextView) originStationView$delegate.getValue();
    }

    /**
     * A null start time, or one equal to "UA", leaves the start-time text as it was; the end time
     * is only checked for null, so any non-null value is written.
     */
    public final void setTimes(String startTime, String endTime) {
        if (startTime != null && !Intrinsics.areEqual(startTime, "UA")) {
            TextView startTimeView = this.getStartTimeView();
            if (startTimeView != null) {
                startTimeView.setText(startTime);
            }
        }

        if (endTime != null) {
            TextView endTimeView = this.getEndTimeView();
            if (endTimeView != null) {
                endTimeView.setText(endTime);
            }
        }

    }

    public final void setEndTimeDate(String endTimeDate) {
        if (endTimeDate != null) {
            TextView originStationView = this.getOriginStationView();
            if (originStationView != null) {
                originStationView.setText(endTimeDate);
            }
        }

    }

    /**
     * A null name leaves the current destination text in place instead of blanking it; use
     * clearViews to empty it.
     */
    public final void setDestinationStation(String destinationStation) {
        if (destinationStation != null) {
            TextView destinationStationView = this.getDestinationStationView();
            if (destinationStationView != null) {
                destinationStationView.setText(destinationStation);
            }
        }

    }

    /**
     * Resets only the end time, destination and end-time date texts and hides the train and
     * boarding markers; start time, origin text and the next-station views are left as they are.
     */
    public final void clearViews() {
        TextView textView = this.getEndTimeView();
        if (textView != null) {
            textView.setText("");
        }

        textView = this.getDestinationStationView();
        if (textView != null) {
            textView.setText("");
        }

        textView = this.getEndTimeDateView();
        if (textView != null) {
            textView.setText("");
        }

        if (this.getTrainLocPointIndicator() != null) {
            this.getTrainLocPointIndicator().setVisibility(View.GONE);
        }

        if (this.getBoardingPointIndicator() != null) {
            this.getBoardingPointIndicator().setVisibility(View.GONE);
        }

    }

    /**
     * Example: position 10 is below 30 and becomes 30, position 85 is above 70 and becomes 70, and
     * position 50 stays 50.
     */
    public final void updateProgress(float position, RSSummaryData rsSummaryData) {
        // Keep the train marker away from both ends of the bar.
        float progress;
        if (position < this.edgeMargin) {
            progress = this.edgeMargin;
        } else if (position > 100 - this.edgeMargin) {
            progress = 100 - this.edgeMargin;
        } else {
            progress = position;
        }

        LinearProgressIndicator progressBar = this.getLinearProgressBar();
        if (progressBar != null) {
            // The bar takes an int, so a clamped value such as 42.7 is shown as 42.
            progressBar.setProgress((int) progress);
        }

        ImageView trainLocIndicator = this.getTrainLocPointIndicator();
        // The cast assumes the marker sits directly in a ConstraintLayout; any other parent's
        // layout params would throw ClassCastException here.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) (trainLocIndicator != null
                ? trainLocIndicator.getLayoutParams() : null);
        // Both branches set the same bias, reassign the params and show the marker; only the order
        // of those steps differs.
        if (progress > 0.0F) {
            if (this.getTrainLocPointIndicator() != null) {
                this.getTrainLocPointIndicator().setVisibility(View.VISIBLE);
            }

            if (params != null) {
                // Bias is a 0–1 fraction across the constraint span, so a progress of 30 puts the
                // marker at 0.3 and 70 at 0.7.
                params.horizontalBias = progress / 100;
            }
            if (this.getTrainLocPointIndicator() != null) {
                // Reassigning the params object makes the view apply the changed bias on its next
                // layout.
                this.getTrainLocPointIndicator().setLayoutParams(params);
            }
        } else {
            if (params != null) {
                params.horizontalBias = progress / 100;
            }
            if (this.getTrainLocPointIndicator() != null) {
                this.getTrainLocPointIndicator().setLayoutParams(params);
            }

            if (this.getTrainLocPointIndicator() != null) {
                this.getTrainLocPointIndicator().setVisibility(View.VISIBLE);
            }
        }

        if (progress == 100.0F) {
            this.hideNextStationViews();
        } else {
            // rsSummaryData and its next-stoppage and destination objects are read without null
            // checks here, so each must be non-null. When the next main stoppage is the
            // destination, the separate next-station marker is hidden.
            if (!Intrinsics.areEqual(rsSummaryData.nextMainStoppage.stationCode, rsSummaryData.destinationStationObj.stationCode)) {
                // Text is set first, then the marker is placed from the same clamped progress so
                // it stays ahead of the train marker.
                this.showNextStoppage(rsSummaryData);
                this.updateNextStationPointPosition(progress);
            } else {
                this.hideNextStationViews();
            }

        }
    }

    /**
     * Does nothing when the summary or its next stoppage is null, so views shown by an earlier
     * call keep their old text.
     */
    public final void showNextStoppage(RSSummaryData rsSummaryData) {
        if (rsSummaryData != null) {
            RunningStatusAdvancedStationObject nextMainStoppage = rsSummaryData.nextMainStoppage;
            if (nextMainStoppage != null) {
                TextView textView = this.getNextStationArrivalTimeView();
                if (textView != null) {
                    // Visibility is set before the text, since hideNextStationViews may have set
                    // these views to gone on a previous update.
                    ExtensionsKt.setVisible(textView);
                }

                textView = this.getNextStationArrivalTimeView();
                if (textView != null) {
                    textView.setText(nextMainStoppage.actualExpectedArrival);
                }

                textView = this.getNextStationNameView();
                if (textView != null) {
                    ExtensionsKt.setVisible(textView);
                }

                textView = this.getNextStationNameView();
                if (textView != null) {
                    textView.setText(nextMainStoppage.stationDisplayName);
                }
            }
        }

    }

    /**
     * Undoes what showNextStoppage and updateNextStationPointPosition make visible; the train
     * marker is not touched.
     */
    public final void hideNextStationViews() {
        if (this.getNextStationPointIndicator() != null) {
            ExtensionsKt.setGone(this.getNextStationPointIndicator());
        }

        if (this.getNextStationArrivalTimeView() != null) {
            ExtensionsKt.setGone(this.getNextStationArrivalTimeView());
        }

        if (this.getNextStationNameView() != null) {
            ExtensionsKt.setGone(this.getNextStationNameView());
        }

    }

    /**
     * trainPosition is expected to be already clamped by updateProgress.
     */
    public final void updateNextStationPointPosition(float trainPosition) {
        ImageView nextStationIndicator = this.getNextStationPointIndicator();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) (nextStationIndicator != null
                ? nextStationIndicator.getLayoutParams() : null);

        if (params != null) {
            // The next-station marker sits a little ahead of the train marker.
            params.horizontalBias = trainPosition / 100 + 0.1F;
        }

        if (this.getNextStationPointIndicator() != null) {
            // Without reassigning the params the new bias would not be applied on the next layout.
            this.getNextStationPointIndicator().setLayoutParams(params);
        }

        if (this.getNextStationPointIndicator() != null) {
            // Shown only after positioning, so the marker is not drawn at its old bias first.
            ExtensionsKt.setVisible(this.getNextStationPointIndicator());
        }

    }

    /**
     * rootView and the callback are stored first; the lazy blocks that follow read rootView
     * through getRootView only when a getter first runs, not during construction.
     */
    public NextStationView(View rootView, Function1<? super Integer, Unit> nextStnInfoClickCallback) {
        super();
        this.rootView = rootView;
        this.onNextStnInfoClick = nextStnInfoClickCallback;
        // Each lazy block below follows the same pattern: return null when the root is null or the
        // id is absent, otherwise cast the found view to the expected widget type, which throws if
        // the layout uses another type under that id.
        this.startTimeView$delegate = LazyKt.lazy((Function0) (new Function0() {
            public TextView invoke() {
                View root = NextStationView.this.getRootView();
                TextView found = null;
                if (root != null) {
                    View view = root.findViewById(R.id.tv_start_time);
                    if (view != null) {
                        found = (TextView) view;
                    }
                }

                return found;
            }
        }));

        this.endTimeView$delegate = LazyKt.lazy((Function0) (new Function0() {
            public TextView invoke() {
                View root = NextStationView.this.getRootView();
                TextView found = null;
                if (root != null) {
                    View view = root.findViewById(R.id.tv_end_time);
                    if (view != null) {
                        found = (TextView) view;
                    }
                }

                return found;
            }
        }));

        this.originStationView$delegate = LazyKt.lazy((Function0) (new Function0() {
            public TextView invoke() {
                View root = NextStationView.this.getRootView();
                TextView found = null;
                if (root != null) {
                    View view = root.findViewById(R.id.tv_origin_stsn);
                    if (view != null) {
                        found = (TextView) view;
                    }
                }

                return found;
            }
        }));

        this.nextStationNameView$delegate = LazyKt.lazy((Function0) (new Function0() {
            public TextView invoke() {
                View root = NextStationView.this.getRootView();
                TextView found = null;
                if (root != null) {
                    View view = root.findViewById(R.id.nextStationNameTextView);
                    if (view != null) {
                        found = (TextView) view;
                    }
                }

                return found;
            }
        }));

        this.nextStationArrivalTimeView$delegate = LazyKt.lazy((Function0) (new Function0() {
            public TextView invoke() {
                View root = NextStationView.this.getRootView();
                TextView found = null;
                if (root != null) {
                    View view = root.findViewById(R.id.nextStationArrivalTimeTextView);
                    if (view != null) {
                        found = (TextView) view;
                    }
                }

                return found;
            }
        }));

        this.destinationStationView$delegate = LazyKt.lazy((Function0) (new Function0() {
            public TextView invoke() {
                View root = NextStationView.this.getRootView();
                TextView found = null;
                if (root != null) {
                    View view = root.findViewById(R.id.tv_destination_stsn);
                    if (view != null) {
                        found = (TextView) view;
                    }
                }

                return found;
            }
        }));

        // Unlike the others this lookup is not cast, since any View type is accepted for the
        // boarding marker.
        this.boardingPointIndicator$delegate = LazyKt.lazy((Function0) (new Function0() {
            public View invoke() {
                View root = NextStationView.this.getRootView();
                View found = null;
                if (root != null) {
                    found = root.findViewById(R.id.bordingPointIndicator);
                }

                return found;
            }
        }));

        this.trainLocPointIndicator$delegate = LazyKt.lazy((Function0) (new Function0() {
            public ImageView invoke() {
                View root = NextStationView.this.getRootView();
                ImageView found = null;
                if (root != null) {
                    View view = root.findViewById(R.id.trainLocPointIndicator);
                    if (view != null) {
                        found = (ImageView) view;
                    }
                }

                return found;
            }
        }));

        this.nextStationPointIndicator$delegate = LazyKt.lazy((Function0) (new Function0() {
            public ImageView invoke() {
                View root = NextStationView.this.getRootView();
                ImageView found = null;
                if (root != null) {
                    View view = root.findViewById(R.id.nextStationPointIndicator);
                    if (view != null) {
                        found = (ImageView) view;
                    }
                }

                return found;
            }
        }));

        // Cast to the Material LinearProgressIndicator, whose setProgress is used by
        // updateProgress.
        this.linearProgressBar$delegate = LazyKt.lazy((Function0) (new Function0() {
            public LinearProgressIndicator invoke() {
                View root = NextStationView.this.getRootView();
                LinearProgressIndicator found = null;
                if (root != null) {
                    View view = root.findViewById(R.id.linearProgressBarJC);
                    if (view != null) {
                        found = (LinearProgressIndicator) view;
                    }
                }

                return found;
            }
        }));

        this.endTimeDateView$delegate = LazyKt.lazy((Function0) (new Function0() {
            public TextView invoke() {
                View root = NextStationView.this.getRootView();
                TextView found = null;
                if (root != null) {
                    View view = root.findViewById(R.id.tv_end_time_date);
                    if (view != null) {
                        found = (TextView) view;
                    }
                }

                return found;
            }
        }));
        // Set after all delegates because the field is final; updateProgress is the only method
        // that reads it.
        this.edgeMargin = 30.0F;
        if (this.rootView != null) {
            // The listener is attached only when a root exists; a null root means taps are never
            // forwarded to the callback.
            this.rootView.setOnClickListener(v -> onRootClick(this, v));
        }

    }
}

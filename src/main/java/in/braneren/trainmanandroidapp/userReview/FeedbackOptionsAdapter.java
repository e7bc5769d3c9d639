/*
 * Shows each string of a feedback-option list as a toggleable row in a RecyclerView and reports
 * every toggle to a listener. onCreateViewHolder inflates item_feedback_options, and the holder
 * looks up the row container and its label. onBindViewHolder sets the label and attaches a click
 * handler. Each bind creates its own selected flag, shared only between that bind's click handler
 * and onOptionClicked. onOptionClicked flips the flag, swaps the row background and passes the
 * option text with the new state to OnFeedbackOptionClickListener.
 */
package in.braneren.trainmanandroidapp.userReview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;

import java.util.ArrayList;

public final class FeedbackOptionsAdapter extends RecyclerView.Adapter<FeedbackOptionsAdapter.FeedbackOptionsViewHolder> {
    public static final int $stable = 8;
    private Context context;
    /**
     * Backing list: its size is the item count, and each entry is both shown and sent to the
     * listener.
     */
    private ArrayList<String> feedbackOptions;
    /**
     * Receives each toggle with the option text and whether that option is now selected.
     */
    private OnFeedbackOptionClickListener onFeedbackOptionClickListener;

    public FeedbackOptionsAdapter(Context context, ArrayList<String> feedbackOptions, OnFeedbackOptionClickListener onFeedbackOptionClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(feedbackOptions, "feedbackOptions");
        Intrinsics.checkNotNullParameter(onFeedbackOptionClickListener, "onFeedbackOptionClickListener");
        this.context = context;
        this.feedbackOptions = feedbackOptions;
        this.onFeedbackOptionClickListener = onFeedbackOptionClickListener;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public final ArrayList<String> getFeedbackOptions() {
        return this.feedbackOptions;
    }

    /**
     * Only swaps the reference and makes no notify call, so visible rows change only after the
     * caller notifies the adapter.
     */
    public final void setFeedbackOptions(ArrayList<String> feedbackOptions) {
        Intrinsics.checkNotNullParameter(feedbackOptions, "<set-?>");
        this.feedbackOptions = feedbackOptions;
    }

    public final OnFeedbackOptionClickListener getOnFeedbackOptionClickListener() {
        return this.onFeedbackOptionClickListener;
    }

    public final void setOnFeedbackOptionClickListener(OnFeedbackOptionClickListener onFeedbackOptionClickListener) {
        Intrinsics.checkNotNullParameter(onFeedbackOptionClickListener, "<set-?>");
        this.onFeedbackOptionClickListener = onFeedbackOptionClickListener;
    }

    @Override
    public int getItemCount() {
        return this.feedbackOptions.size();
    }

    @Override
    public FeedbackOptionsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still gets the parent's layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_options, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new FeedbackOptionsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(FeedbackOptionsViewHolder feedbackOptionsViewHolder, int i) {
        Intrinsics.checkNotNullParameter(feedbackOptionsViewHolder, "holder");
        // The flag starts false on every bind and is captured by the click lambda, so selection
        // state lasts only as long as this binding.
        BooleanRef booleanRef = new BooleanRef();
        FeedbackOptionsAdapter feedbackOptionsAdapter = this;
        // Position i is captured now and is used at click time to read the option text from the
        // list.
        feedbackOptionsViewHolder.getLlFeedbackOption().setOnClickListener(view -> onOptionClicked(booleanRef, feedbackOptionsViewHolder, feedbackOptionsAdapter, i, view));
        feedbackOptionsViewHolder.getTvOption().setText(this.feedbackOptions.get(i));
    }

    /* Toggles the option's selected state and background, then reports it to the listener. */
    private static final void onOptionClicked(BooleanRef booleanRef, FeedbackOptionsViewHolder feedbackOptionsViewHolder, FeedbackOptionsAdapter feedbackOptionsAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(booleanRef, "$isSelected");
        Intrinsics.checkNotNullParameter(feedbackOptionsViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(feedbackOptionsAdapter, "this$0");
        // A first click turns false into true and shows the selected drawable; a second click goes
        // back to feedback_option_bg and false.
        if (!booleanRef.element) {
            booleanRef.element = true;
            feedbackOptionsViewHolder.getLlFeedbackOption().setBackgroundResource(R.drawable.feedback_option_selected);
        } else {
            booleanRef.element = false;
            feedbackOptionsViewHolder.getLlFeedbackOption().setBackgroundResource(R.drawable.feedback_option_bg);
        }
        OnFeedbackOptionClickListener onFeedbackOptionClickListener = feedbackOptionsAdapter.onFeedbackOptionClickListener;
        String star = feedbackOptionsAdapter.feedbackOptions.get(i);
        Intrinsics.checkNotNullExpressionValue(star, "feedbackOptions[position]");
        // The listener gets the state after the toggle, so selecting "Late" sends ("Late", true)
        // and deselecting it sends ("Late", false).
        onFeedbackOptionClickListener.onFeedbackOptionClick(star, booleanRef.element);
    }

    /**
     * Non-static inner holder that caches the row container and the label found in
     * item_feedback_options.
     */
    public final class FeedbackOptionsViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llFeedbackOption;
        private final TextView tvOption;

        public FeedbackOptionsViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            // ll_option is the clickable area whose background shows selection; tv_option holds
            // the label text.
            this.llFeedbackOption = (LinearLayout) view.findViewById(R.id.ll_option);
            this.tvOption = (TextView) view.findViewById(R.id.tv_option);
        }

        public final LinearLayout getLlFeedbackOption() {
            return this.llFeedbackOption;
        }

        public final void setLlFeedbackOption(LinearLayout linearLayout) {
            this.llFeedbackOption = linearLayout;
        }

        public final TextView getTvOption() {
            return this.tvOption;
        }
    }
}

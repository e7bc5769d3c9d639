/*
 * Displays CYBModelForDisplay cards in a RecyclerView, with the AsyncListDiffer holding the
 * current list and ContinueBookingDiffCallback deciding what changed when a new list is submitted.
 * onCreateViewHolder inflates each card and sizes it against the host list's width, and
 * onBindViewHolder fills a CybViewHolder and wires its clicks. Every click ends in the single
 * clickCallback, which gets the item, an action code and the bound position. Title and whole-card
 * clicks also log a tracking event through the activity.
 */
package app.continuebooking;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.home.cyb.CybViewHolder;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBModelForDisplay;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ContinueBookingAdapter extends RecyclerView.Adapter<CybViewHolder> {
    /**
     * Created once, on first use, from whatever activity the field holds at that moment.
     */
    public final Lazy inflater;
    public Activity activity;
    public final AsyncListDiffer<CYBModelForDisplay> differ;
    public RecyclerView recyclerView;
    public ContinueBookingDiffCallback diffCallback;
    /**
     * Receives (item, action code, position); the adapter passes 1 for title and card clicks and 2
     * for the remove button.
     */
    public Function3<? super CYBModelForDisplay, ? super Integer, ? super Integer, Unit> clickCallback;

    public ContinueBookingAdapter(final Function3<? super CYBModelForDisplay, ? super Integer, ? super Integer, Unit> callback,
                           RecyclerView recyclerView, Activity activity) {

        Intrinsics.checkNotNullParameter(callback, "callback");
        this.clickCallback = callback;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.inflater = LazyKt.lazy(() -> LayoutInflater.from(ContinueBookingAdapter.this.getActivity()));
        this.diffCallback = new ContinueBookingDiffCallback();
        // The differ takes this adapter as its update target, so lists submitted to it are diffed
        // and dispatched here as item change notifications.
        this.differ = new AsyncListDiffer<CYBModelForDisplay>(this, this.diffCallback);
    }

    public final LayoutInflater getInflater() {
        final Object value = this.inflater.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-inflater>(...)");
        return (LayoutInflater)value;
    }

    @Override
    public CybViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflation is deferred in a Lazy, so every viewOf call below returns the same inflated
        // view instead of inflating again.
        final Lazy<View> lazyView =  LazyKt.lazy(() -> inflaterOf(this).inflate(R.layout.continue_ur_booking_item_holder, parent, false));
        Integer num;
        // Width comes from the host RecyclerView; with no list reference the inflated layout
        // params are left as they are.
        if (recyclerView != null) {
            num = recyclerView.getWidth();
        } else {
            num = null;
        }
        // Each card takes 80% of the list's width
        if (num != null) {
            ViewGroup.LayoutParams  params = viewOf(lazyView).getLayoutParams();
            // For a 1080-pixel-wide list this sets the card to (int)(1080 * 0.8) = 864 pixels.
            params.width = (int) (num * 0.8);
            viewOf(lazyView).setLayoutParams(params);
        }
        final View view = viewOf(lazyView);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        final Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new CybViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(CybViewHolder  itemHolder, int itemPosition) {
        Intrinsics.checkNotNullParameter(itemHolder, "itemHolder");
        // Reads the differ's current list, the same list getItemCount sizes, so positions match
        // what was last dispatched.
        CYBModelForDisplay item = differ.getCurrentList().get(itemPosition);
        if (item != null) {
            itemHolder.bind(item);
            TextView titleView = itemHolder.getTitleView();
            if (titleView != null) {
                // Each listener captures itemPosition as it was at bind time, so a tap reports
                // that position until the holder is bound again.
                titleView.setOnClickListener((v) -> this.handleCardClick(this, itemPosition, item, v));
            }

            ImageView removeButton = itemHolder.getRemoveButton();
            if (removeButton != null) {
                removeButton.setOnClickListener((v) -> this.handleRemoveClick(this, item,  itemPosition, v));
            }

            // The whole card behaves like the title: it logs the tap and reports action code 1.
            itemHolder.itemView.setOnClickListener((v) -> this.handleContentClick(this,  itemPosition, item, v));
        }
    }

    public static final LayoutInflater inflaterOf(ContinueBookingAdapter  adapter) {
        return adapter.getInflater();
    }

    public static final View viewOf(Lazy<? extends View> lazyView) {
        return lazyView.getValue();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final AsyncListDiffer<CYBModelForDisplay> getDiffer() {
        return differ;
    }

    public final Activity getActivity() {
        return activity;
    }

    public static final void handleCardClick(ContinueBookingAdapter  adapter, int itemPosition, CYBModelForDisplay  item, View  v) {
        adapter.trackCardView(itemPosition);
        adapter.clickCallback.invoke(item, 1, itemPosition);
    }

    public static final void handleRemoveClick(ContinueBookingAdapter  adapter, CYBModelForDisplay  item, int itemPosition, View  v) {
        // Only a toast is shown and the item is handed on with code 2; the shown list changes only
        // when the callback's owner submits a new list to the differ.
        Toast.makeText(Braneren.getAppContext(), "search card removed", Toast.LENGTH_SHORT).show();
        adapter.clickCallback.invoke(item, 2, Integer.valueOf(itemPosition));
    }

    public static final void handleContentClick(ContinueBookingAdapter  adapter, int itemPosition, CYBModelForDisplay  item, View  v) {
        adapter.trackCardView(itemPosition);
        adapter.clickCallback.invoke(item, 1, itemPosition);
    }

    /**
     * The event name carries the position, e.g. position 3 gives CYB_C_3; nothing is logged when
     * no activity is held.
     */
    public final void trackCardView(int itemPosition) {
        if (activity != null) {
            BranerenUtils.logEventWithContext("CYB_C_" + itemPosition, activity);
        }
    }
}

/*
 * Builds the row view for one recent search and routes its clicks. The constructor lazily inflates
 * the row layout through SingleRecentSearchInflater, fills the source, destination and city-local
 * labels from the query, and registers itself as click listener on both the whole row and the
 * remove icon. onClick then dispatches to onRemove or onSelect depending on which view was
 * clicked.
 */
package app.alrobex;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.alroBex.models.LocalTrainRecentSearchQuery;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public class RecentSearchViewHolder implements View.OnClickListener {
    public final Lazy mainViewDelegate;
    public LocalTrainRecentSearchQuery query;

    public RecentSearchViewHolder(Context ctx, LocalTrainRecentSearchQuery query) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(query, "query");
        // The first getMainView call below triggers inflation; every later call returns that same
        // view, so all labels and listeners land on one row.
        this.mainViewDelegate = LazyKt.lazy(new SingleRecentSearchInflater(ctx));
        this.query = query;
        ((TextView) getMainView().findViewById(R.id.sourceStationTextView)).setText(query.getFromStation());
        ((TextView) getMainView().findViewById(R.id.destinationStationTextView)).setText(query.getToStation());
        ((TextView) getMainView().findViewById(R.id.whichLocalTextView)).setText(Intrinsics.stringPlus(query.getWhichCityLocal(), " Local"));
        getMainView().setOnClickListener(this);
        ((ImageView) getMainView().findViewById(R.id.irctcRecentSearchRemoveImage)).setOnClickListener(this);
    }

    public final View getMainView() {
        Object value = this.mainViewDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mainView>(...)");
        return (View) value;
    }

    @Override
    public void onClick(View clickedView) {
        Intrinsics.checkNotNullParameter(clickedView, "clickedView");
        // The remove icon has its own listener registration, so its clicks arrive with its id; any
        // other id, such as the row itself, counts as a selection.
        if (clickedView.getId() == R.id.irctcRecentSearchRemoveImage) {
            onRemove(this.query);
        } else if (this.query != null) {
            onSelect(this.query);
        }
    }

    public void onSelect(LocalTrainRecentSearchQuery query) {
        throw null;
    }

    public void onRemove(LocalTrainRecentSearchQuery query) {
        throw null;
    }
}

/*
 * Shows or hides a quiz widget whose root view and adapter come from Lazy values, resolved on
 * first use. show shuffles the items, passes them to the adapter and reveals the root.
 */
package quiz;

import android.view.View;

import in.braneren.trainmanandroidapp.homePage.quizWidget.model.QuizItem;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Lazy;

public final class QuizWidgetController {

    public Lazy rootView;

    public Lazy adapter;

    public final void show(final ArrayList<QuizItem> data, final int graphicView) {
        // Shuffles the caller's list in place; the adapter keeps this same list, so rows appear in
        // the shuffled order.
        Collections.shuffle(data);
        this.getAdapter().setItems(data, graphicView);
        this.getRootView().setVisibility(View.VISIBLE);
    }

    public final void hide() {
        this.getRootView().setVisibility(View.GONE);
    }

    public final View getRootView() {
        return (View)this.rootView.getValue();
    }

    public final QuizAdapter getAdapter() {
        return (QuizAdapter)this.adapter.getValue();
    }
}

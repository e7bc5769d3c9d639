/*
 * Abstract holder for a loading card's four views, each assigned once in the constructor after
 * ViewDataBinding receives the component, root view and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.custom_ui.LoadingDots;

public abstract class LoadingCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final LoadingDots loadingDots;
    public final TextView messageText;
    public final ProgressBar progressBar;

    /**
     * Parameter order differs from field order: progressBar comes first and cardView last.
     */
    public LoadingCardBinding(Object obj, View view, int i, ProgressBar progressBar, LoadingDots loadingDots, TextView textView, CardView cardView) {
        super(obj, view, i);
        this.progressBar = progressBar;
        this.loadingDots = loadingDots;
        this.messageText = textView;
        this.cardView = cardView;
    }
}

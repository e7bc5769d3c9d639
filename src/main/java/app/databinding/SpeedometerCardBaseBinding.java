/*
 * Abstract holder for the views of a speed card: the root, three ConstraintLayout panels, an icon
 * and label, two value texts with two arrow images, three label texts, a unit text and a
 * Speedometer view. Subclasses pass these in after looking them up, and each one is stored in a
 * public final field. The class adds no binding logic, so view content is set elsewhere through
 * these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.speedcheck.viewHolders.Speedometer;

public abstract class SpeedometerCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView speedIcon;
    @NonNull
    public final TextView speedLabel;
    @NonNull
    public final ConstraintLayout topPanel;
    @NonNull
    public final ConstraintLayout middlePanel;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final ImageView arrowOne;
    @NonNull
    public final ImageView arrowTwo;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final Speedometer speedometer;
    @NonNull
    public final TextView unitLabel;

    /**
     * Fifteen views in a fixed order. Several neighbouring parameters share a type, such as
     * valueOne and valueTwo or the three panels, so a swapped argument still compiles but points a
     * field at the wrong view.
     */
    public SpeedometerCardBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                         ConstraintLayout rootLayout, ImageView speedIcon, TextView speedLabel,
                                         ConstraintLayout topPanel, ConstraintLayout middlePanel,
                                         ConstraintLayout bottomPanel, TextView valueOne, TextView valueTwo,
                                         ImageView arrowOne, ImageView arrowTwo, TextView labelOne,
                                         TextView labelTwo, TextView labelThree, Speedometer speedometer,
                                         TextView unitLabel) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.speedIcon = speedIcon;
        this.speedLabel = speedLabel;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.arrowOne = arrowOne;
        this.arrowTwo = arrowTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.speedometer = speedometer;
        this.unitLabel = unitLabel;
    }
}

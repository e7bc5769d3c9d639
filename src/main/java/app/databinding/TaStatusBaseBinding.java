/*
 * Abstract holder for the views of a status screen: texts, a refresh button, a RecyclerView list,
 * a banner image, a track-status arrow and the root ConstraintLayout. TaStatusBinding supplies
 * them from its mapped slots, and this class stores each one in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TaStatusBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView congratulationsText;
    @NonNull
    public final ImageView refreshButton;
    @NonNull
    public final RecyclerView statusList;
    @NonNull
    public final TextView subText;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView ticketStatusText;
    @NonNull
    public final TextView trackStatusText;
    @NonNull
    public final ImageView trackStatusArrow;

    /**
     * Nine views in a fixed order. ticketStatusText and trackStatusText share a type, so swapping
     * them would compile unnoticed. The rootLayout passed here is the field that subclasses later
     * clear the tag on.
     */
    public TaStatusBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView congratulationsText, ImageView refreshButton, RecyclerView statusList,
                                  TextView subText, ImageView bannerImage, ConstraintLayout rootLayout,
                                  TextView ticketStatusText, TextView trackStatusText, ImageView trackStatusArrow) {
        super(bindingComponent, root, localFieldCount);
        this.congratulationsText = congratulationsText;
        this.refreshButton = refreshButton;
        this.statusList = statusList;
        this.subText = subText;
        this.bannerImage = bannerImage;
        this.rootLayout = rootLayout;
        this.ticketStatusText = ticketStatusText;
        this.trackStatusText = trackStatusText;
        this.trackStatusArrow = trackStatusArrow;
    }
}

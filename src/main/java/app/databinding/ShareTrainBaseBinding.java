/*
 * Abstract holder for the views of a share screen: a ComposeView, four icons and a train-name
 * text. ShareTrainBinding supplies them from its mapped slots, and this class only keeps the
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ShareTrainBaseBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView shareComposeView;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final TextView trainNameText;

    /**
     * The four ImageView parameters share one type, so their order alone decides which view each
     * field gets.
     */
    public ShareTrainBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                    ComposeView shareComposeView, ImageView secondaryIcon,
                                    ImageView shareIcon, ImageView arrowIcon, ImageView downloadIcon,
                                    TextView trainNameText) {
        super(bindingComponent, root, localFieldCount);
        this.shareComposeView = shareComposeView;
        this.secondaryIcon = secondaryIcon;
        this.shareIcon = shareIcon;
        this.arrowIcon = arrowIcon;
        this.downloadIcon = downloadIcon;
        this.trainNameText = trainNameText;
    }
}

/*
 * One final field stores the image view that a concrete subclass passes in, and no inflate method
 * is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a layout that exposes one offerItemImageView view.
 */
public abstract class ImageOnlyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView offerItemImageView;
    /**
     * Stores the view without a null check and passes _localFieldCount on unchanged.
     */
    public ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView offerItemImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerItemImageView = offerItemImageView;
    }

}

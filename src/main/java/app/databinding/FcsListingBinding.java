/*
 * Abstract binding for a layout whose one exposed view is a ComposeView. inflate passes the
 * default binding component to inflateWithBinding, which inflates that fixed layout through
 * inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public abstract class FcsListingBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    /**
     * Subclasses pass in the ComposeView found in the inflated layout, and localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    public FcsListingBinding(Object bindingComponent, View root, int localFieldCount,
                                ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }

    @NonNull
    public static FcsListingBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component was set as the default through DataBindingUtil, which can be
        // null.
        return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FcsListingBinding inflateWithBinding(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding created for this layout id is a subclass of this
        // class. With attachToRoot true, the new view is added to root.
        return (FcsListingBinding) inflateInternal(inflater,
                R.layout.fcs_listing_layout, root, attachToRoot, bindingComponent);
    }
}

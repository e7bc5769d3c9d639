/*
 * Holds the image and text views of the ta_oval layout and inflates that layout into a binding of
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public abstract class TaOvalBinding extends ViewDataBinding {
    public final android.widget.ImageView ovalImage;
    public final android.widget.TextView ovalText;

    public TaOvalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ovalImage
        , android.widget.TextView ovalText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ovalImage = ovalImage;
        this.ovalText = ovalText;
    }

    /**
     * Delegates with the app-wide default DataBindingComponent from DataBindingUtil.
     */
    public static TaOvalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.ta_oval through ViewDataBinding.inflateInternal and casts the result. root
     * and attachToRoot behave as in LayoutInflater.inflate. The cast fails if the binding made for
     * that layout is not a TaOvalBinding.
     */
    @Deprecated
    public static TaOvalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((TaOvalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ta_oval, root, attachToRoot, bindingComponent));
    }
}

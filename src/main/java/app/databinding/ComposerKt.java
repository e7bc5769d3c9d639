/*
 * Holds nine views of one layout as public final fields for a subclass that maps them. Among them
 * are a RecyclerView, a ProgressBar and an included sub-binding. It adds no binding logic, and
 * each field is set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ComposerKt extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;
    public final AppCompatImageView appCompatImageView;
    public final ImageView secondImageView;
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;
    /**
     * Stored like a view. A subclass that wants it rebound along with this binding must register
     * it as contained and forward to it, as PrisaNoBindingImpl2 does with its include.
     */
    public final IncludedContentBinding includedBinding;
    public final ConstraintLayout secondConstraintLayout;
    public final ProgressBar progressBar;

    /**
     * Parameters follow field order, so a subclass must pass its mapped slots in this sequence.
     * Two parameters are ImageViews and two are ConstraintLayouts, so passing a pair swapped still
     * compiles but binds the wrong views. The local field count goes to ViewDataBinding unchanged.
     */
    public ComposerKt(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textView
        , AppCompatImageView appCompatImageView
        , ImageView secondImageView
        , ConstraintLayout constraintLayout
        , RecyclerView recyclerView
        , IncludedContentBinding includedBinding
        , ConstraintLayout secondConstraintLayout
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.appCompatImageView = appCompatImageView;
        this.secondImageView = secondImageView;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.includedBinding = includedBinding;
        this.secondConstraintLayout = secondConstraintLayout;
        this.progressBar = progressBar;
    }
}

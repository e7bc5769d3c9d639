package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {
    public final android.widget.ImageView bulgeView;
    public final android.widget.ImageView irctcLogo;
    public final android.widget.TextView irctcText;
    public final android.widget.TextView bottomInfoText;
    public final android.widget.ImageView splashTitle;
    public final android.widget.ImageView splashLogo;

    /**
     * The order is bulge, logo, text, splash logo, bottom text, title. It holds four ImageViews,
     * so a reorder still compiles but swaps the images in SplashBindingImpl.
     */
    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bulgeView
        , android.widget.ImageView irctcLogo
        , android.widget.TextView irctcText
        , android.widget.ImageView splashLogo
        , android.widget.TextView bottomInfoText
        , android.widget.ImageView splashTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bulgeView = bulgeView;
        this.irctcLogo = irctcLogo;
        this.irctcText = irctcText;
        this.splashLogo = splashLogo;
        this.bottomInfoText = bottomInfoText;
        this.splashTitle = splashTitle;
    }
}

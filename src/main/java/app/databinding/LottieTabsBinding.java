/*
 * Abstract holder for ten views of a tabbed screen with a Lottie animation. Each view is assigned
 * once in the constructor after ViewDataBinding receives the component, root view and local field
 * count, and a subclass supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class LottieTabsBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final FrameLayout container;
    public final ConstraintLayout contentLayout;
    public final TabItem firstTab;
    public final TextView footerText;
    public final ConstraintLayout headerLayout;
    public final TabItem secondTab;
    public final TextView titleText;
    public final TabItem thirdTab;
    public final TabLayout tabLayout;

    /**
     * Parameters match by position, so same-typed pairs can be swapped without a compile error.
     * The first ConstraintLayout becomes headerLayout and the second becomes contentLayout. The
     * first TextView becomes titleText and the last becomes footerText. The three TabItems fill
     * firstTab, secondTab and thirdTab in order.
     */
    public LottieTabsBinding(Object obj, View view, int i, LottieAnimationView lottieAnimationView, FrameLayout frameLayout, ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TabItem tabItem, TabItem tabItem2, TabItem tabItem3, TabLayout tabLayout, TextView textView2) {
        super(obj, view, i);
        this.animationView = lottieAnimationView;
        this.container = frameLayout;
        this.headerLayout = constraintLayout;
        this.titleText = textView;
        this.contentLayout = constraintLayout2;
        this.firstTab = tabItem;
        this.secondTab = tabItem2;
        this.thirdTab = tabItem3;
        this.tabLayout = tabLayout;
        this.footerText = textView2;
    }
}

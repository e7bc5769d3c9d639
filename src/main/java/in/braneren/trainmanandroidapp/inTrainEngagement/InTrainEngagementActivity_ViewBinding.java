/*
 * Fills the activity's five annotated view fields from a source view by id and clears them again
 * on unbind. The constructor uses Utils.findRequiredView and findRequiredViewAsType, which throw
 * if an id is missing from the layout or, for the typed lookups, if the view has another class.
 * unbind nulls the same fields and drops the target. A second unbind throws IllegalStateException,
 * because the target has already been cleared.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class InTrainEngagementActivity_ViewBinding implements Unbinder {
    public InTrainEngagementActivity target;

    public InTrainEngagementActivity_ViewBinding(InTrainEngagementActivity target, View source) {
        this.target = target;

        target.toolbarInTrainEngagement = Utils.findRequiredViewAsType(source, R.id.toolbarInTrainEngagement, "field 'toolbarInTrainEngagement'", Toolbar.class);
        target.topIndicatorInTrainEngagement = Utils.findRequiredViewAsType(source, R.id.topIndicatorInTrainEngagement, "field 'topIndicatorInTrainEngagement'", TabLayout.class);
        target.viewPagerInTrainEngagement = Utils.findRequiredViewAsType(source, R.id.viewPagerInTrainEngagement, "field 'viewPagerInTrainEngagement'", ViewPager.class);

        target.runningStatusBottomSheet = Utils.findRequiredViewAsType(source, R.id.runningStatusBottomSheet, "field 'runningStatusBottomSheet'", LinearLayout.class);
        // Bound as a plain View, so no class check is made for this id.
        target.blurBack = Utils.findRequiredView(source, R.id.blurBack, "field 'blurBack'");
    }

    @Override
    public void unbind() {
        InTrainEngagementActivity target = this.target;
        // Keeps unbind to a single successful call per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarInTrainEngagement = null;
        target.topIndicatorInTrainEngagement = null;
        target.viewPagerInTrainEngagement = null;
        target.runningStatusBottomSheet = null;
        target.blurBack = null;
    }
}

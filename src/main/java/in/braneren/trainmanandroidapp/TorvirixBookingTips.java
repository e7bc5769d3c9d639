/*
 * Builds the screen in two layers: its own layout inside the base container, then the tips
 * fragment inside that layout's container. The layout is rebuilt on every creation. The fragment
 * is added only when there is no saved state, because otherwise the fragment manager brings it
 * back into the rebuilt container.
 */
package in.braneren.trainmanandroidapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.info.TorvirixTipsFragment;

import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;

/**
 * Torvirix booking tips opened from the tips screens. TorvirixTipsFragment holds the content and
 * loads its banner into the ad view of this activity's layout.
 */
public class TorvirixBookingTips extends BaseActivityBraneren {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout, with the fragment container and the banner, is added to the base container
        // before the fragment goes in, since the fragment looks the banner up in the activity.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout params are dropped and addView gives it
        // the container's defaults.
        View layout = inflater.inflate(R.layout.activity_torvirix_booking_tips, null, false);
        baseBranerenActivityMainLayoutContainer.addView(layout);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.torvirixBookingTipsFragmentContainer, new TorvirixTipsFragment())
                    .commit();
        }
    }
}

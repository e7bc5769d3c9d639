/*
 * On first creation onCreate adds TicketStatusFragment once; everything else the screen shows
 * comes from that fragment.
 */
package in.braneren.trainmanandroidapp;

import android.os.Bundle;

import app.info.TicketStatusFragment;

import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;

/**
 * Ticket status guide opened from the tips screens. It shows TicketStatusFragment, which holds
 * the content, its links and the screen-view tracking, inside the base activity's container.
 */
public class TicketStatus extends BaseActivityBraneren {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // The fragment is added straight to the container, with no layout of its own. commit
            // is asynchronous, so the fragment attaches after onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.baseBranerenActivityMainLayoutContainer, new TicketStatusFragment())
                    .commit();
        }
    }
}

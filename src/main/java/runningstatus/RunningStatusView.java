/*
 * Adds to StatusScreen the two calls that StatusFragment implements for its collaborators: a
 * context to work with, and a redraw of the route list.
 */
package runningstatus;

import android.content.Context;

/**
 * The running-status screen as its presenters, controllers and list rows see it.
 */
public interface RunningStatusView extends StatusScreen {

    Context getContext2();

    /**
     * Redraws the route after a change to the selected day.
     */
    void updateStation(boolean refresh);
}

/*
 * Declares the abstract base of the running-status tab and the callback contracts passed between
 * the screen, its dialogs, its presenters and the host activity. The nested StationActionListener
 * turns a confirmed station into an autoAskOffline call. The nested LocationPermissionListener
 * adds an empty onIdle hook, so implementers need fewer methods. The VIEW_TYPE values tag rows in
 * the station list, and StatusFragment appends one START row and one END row after the stations.
 */
package runningstatus;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;

import java.util.Date;

/**
 * The running-status tab's fragment type and the callbacks its dialogs and host use. StatusFragment
 * is the screen itself; the dependency injector fills callback.
 */
public abstract class RunningStatusFragment extends Fragment {

    /**
     * View types of the route list's rows: a station, the feedback row after the last station, and
     * the row at the very end. Any other value is a sponsored banner.
     */
    public static final int VIEW_TYPE_UNSET = 0;
    public static final int VIEW_TYPE_START = 1;
    public static final int VIEW_TYPE_END = 2;

    public ViewModelProvider.Factory callback;

    /**
     * Told when the user confirms being on the train at a station, after the unusual-delay check.
     */
    public interface StatusCallbacks {
        void onStationConfirmed(StationForRunningStatus station);
    }

    /**
     * Told when the location permission asked for from the explanation dialog is granted.
     */
    public interface StatusListener {
        void onLocationPermissionGranted();
    }

    /**
     * What the train detail page does for the running-status tab.
     */
    public interface JourneyDateListener {
        void onJourneyDateChanged(Date date);

        void toggleBottomSheet();

        void onDataLoadingStarted();

        void onDataLoadingFinished();

        void onRefreshRequested();
    }

    /**
     * The internet-mode presenter's permission hook.
     */
    public interface LocationPermissionListener extends StatusListener {
        default void onIdle() {
        }
    }

    /**
     * The internet-mode presenter's station hooks: once the user confirms the station, the offline
     * service is asked for.
     */
    public interface StationActionListener extends StatusCallbacks {
        void autoAskOffline(StationForRunningStatus station);

        void checkUnusualDelay(StationForRunningStatus station);

        /**
         * A Yes in StatusFragment.showStationMenu's dialog calls onStationConfirmed, and this
         * default forwards it straight to autoAskOffline.
         */
        @Override
        default void onStationConfirmed(StationForRunningStatus station) {
            autoAskOffline(station);
        }
    }
}

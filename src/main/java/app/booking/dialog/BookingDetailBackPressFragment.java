/*
 * Shows a leave-or-stay dialog during booking and reports the choice to the host activity. The
 * activity is looked up again on each tap rather than held by the fragment.
 */
package app.booking.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import in.braneren.trainmanandroidapp.R;

/**
 * Asks whether to leave the booking; the host activity, as a BackPressListener, hears the answer.
 */
public class BookingDetailBackPressFragment extends DialogFragment {

    /**
     * onLeave when the user leaves the booking, onLeaveListener when they stay on it.
     */
    public interface BackPressListener {
        void onLeave();

        void onLeaveListener();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Either button closes the dialog after its handler runs; closing it by back press or an
        // outside tap calls neither listener method.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.leave_booking_title)
                .setMessage(R.string.leave_booking_message)
                .setPositiveButton(R.string.leave_booking, (dialog, which) -> {
                    BackPressListener listener = getListener();
                    if (listener != null) {
                        listener.onLeave();
                    }
                })
                .setNegativeButton(R.string.stay_on_booking, (dialog, which) -> {
                    BackPressListener listener = getListener();
                    if (listener != null) {
                        listener.onLeaveListener();
                    }
                })
                .create();
    }

    /**
     * Null when the fragment is detached or the activity does not implement BackPressListener; the
     * buttons then only close the dialog.
     */
    public final BackPressListener getListener() {
        return getActivity() instanceof BackPressListener ? (BackPressListener) getActivity() : null;
    }
}

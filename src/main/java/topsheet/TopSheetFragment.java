/*
 * Creates a TopSheetDialog as this DialogFragment's dialog, using the fragment's required context
 * and its current theme.
 */
package topsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import in.braneren.trainmanandroidapp.topSheet.TopSheetDialog;

public class TopSheetFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TopSheetDialog(requireContext(), getTheme());
    }

}

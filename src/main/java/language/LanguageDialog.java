/*
 * Shows a bottom sheet whose rows are built at runtime, one TextView per entry in
 * language_sheet_names, and the tapped row's position is the index handed to LanguageHelper. The
 * listener lives only in a field set by newInstance, so a sheet the system recreates has none and
 * reports nothing. The chosen flag stops a cancel after a choice from also reporting false.
 */
package language;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.support.LanguageHelper;

import in.braneren.trainmanandroidapp.R;

/**
 * The language picker sheet: one row per language the app speaks, the current one in bold. A
 * tapped row becomes the app's language and the host hears true; closing the sheet without a
 * choice keeps the language and the host hears false.
 */
public class LanguageDialog extends BottomSheetDialogFragment {
    /**
     * Lets callers write LanguageDialog.companion.newInstance(listener), which forwards to the
     * static newInstance.
     */
    public static final Companion companion = new Companion();

    public interface LanguageSelectionListener {
        void onLangaugeSelectionSuccess(boolean languageSelected);
    }

    public static final class Companion {
        private Companion() {
        }

        public LanguageDialog newInstance(LanguageSelectionListener listener) {
            return LanguageDialog.newInstance(listener);
        }
    }

    private LanguageSelectionListener listener;
    private boolean chosen;

    public static LanguageDialog newInstance(LanguageSelectionListener listener) {
        LanguageDialog dialog = new LanguageDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.language_selection_sheet, container, false);
        LinearLayout options = root.findViewById(R.id.languageSheetOptions);
        String[] names = getResources().getStringArray(R.array.language_sheet_names);
        int current = LanguageHelper.getLanguageIndex();
        // This is 12 dp in pixels, with the fraction dropped by the cast: a density of 2.0 gives
        // 24, 1.5 gives 18 and 2.625 gives 31.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            TextView row = new TextView(requireContext());
            row.setText(names[i]);
            row.setTextSize(16);
            row.setPadding(0, padding, 0, padding);
            // Positions in the array are matched against LanguageHelper's index, so the array's
            // order must follow those indexes; an index outside the array bolds no row.
            row.setTypeface(null, i == current ? Typeface.BOLD : Typeface.NORMAL);
            row.setOnClickListener(v -> onLanguageClicked(index));
            options.addView(row);
        }
        return root;
    }

    private void onLanguageClicked(int index) {
        chosen = true;
        LanguageSelectionListener host = listener;
        LanguageHelper.setLanguageByIndex(index, requireActivity());
        if (host != null) {
            host.onLangaugeSelectionSuccess(true);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel runs when the user closes the sheet by back press or by tapping outside it, not
        // on dismiss() from code, so a dismiss from code without a choice reports nothing.
        if (!chosen && listener != null) {
            listener.onLangaugeSelectionSuccess(false);
        }
    }
}

/*
 * Builds a cancelable bottom sheet whose exit button finishes the host activity. The dialog is
 * created and wired once in the constructor, and refresh reuses it.
 */
package helpsupport;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.braneren.trainmanandroidapp.R;

public class CloseScreenSheet {

    public BottomSheetDialog dialog = null;

    public CloseScreenSheet(final Activity activity){
        dialog = new BottomSheetDialog(activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(activity).inflate(R.layout.close_screen_bottom_sheet_layout, null, false);
        dialog.setContentView(view);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity passed to the constructor closes the whole screen, not
                // only the sheet.
                activity.finish();
            }
        };

        view.findViewById(R.id.helpSupportExitButton).setOnClickListener(clickListener);
    }

    public void refresh(){
        // Dismissing first makes show() present the sheet afresh even if it is already open.
        dialog.dismiss();
        dialog.show();
    }
}

/*
 * Binds a date-of-birth row inside an existing view. It looks up the row's text and edit button,
 * forwards edit taps to an optional listener, and shows or hides that button.
 */
package app.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;

public class DobProfileRow {
    public View rootView;
    public TextView dobText;
    public Button editButton;
    public EditDobListener listener;

    public DobProfileRow(View v, EditDobListener l) {
        rootView = v;
        listener = l;
        // Views are looked up right away, so the passed view must already contain both ids.
        initViews();
    }

    public final void initViews(){
        dobText = rootView.findViewById(R.id.profileInfoRowValueDob);
        editButton = rootView.findViewById(R.id.editDobButtonUserProfile);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the tap do nothing.
                if (listener != null){
                    listener.onEditClick();
                }
            }
        });
    }

    // Separates the date parts with slashes for display
    public void setDobText(String date){
        // Every hyphen becomes " / ", so "1990-05-12" shows as "1990 / 05 / 12". A null date
        // throws here.
        dobText.setText(date.replaceAll("-"," / "));
    }

    public void hideEditButton(){
        // GONE also removes the button's layout space, unlike INVISIBLE.
        editButton.setVisibility(View.GONE);
    }
    public void showEditButton(){
        editButton.setVisibility(View.VISIBLE);
    }

    public interface EditDobListener{
        void onEditClick();
    }
}

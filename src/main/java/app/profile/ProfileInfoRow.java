/*
 * Drives one labeled profile row that switches between a read-only value, an edit field and verify
 * or verified markers. showText resets the row to plain display and fills both the value view and
 * the edit field with the same text, so a later showEditField reveals a prefilled field.
 * showTextWithVerifyState adds the verify state on top of that. Taps on the verify label reach the
 * listener with this row as the argument.
 */
package app.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;

public class ProfileInfoRow implements View.OnClickListener {

    public View rootView;
    public TextView labelView, valueView;
    public LinearLayout verifyLabel, verifiedLayout;
    public VerifyClickListener listener;
    public EditText editField;
    public LinearLayout statusLayout;

    public ProfileInfoRow(View v, VerifyClickListener listener1) {
        rootView = v;
        listener = listener1;
        // initViews runs from the constructor, so all six ids must exist in the passed view, or
        // the later calls hit null fields.
        initViews();
    }

    public final void initViews(){
        labelView = rootView.findViewById(R.id.profileInfoRowLabel);
        valueView = rootView.findViewById(R.id.profileInfoRowValue);
        verifyLabel = rootView.findViewById(R.id.profileInfoRowVerifyLabel);
        verifiedLayout = rootView.findViewById(R.id.profileInfoRowVerifiedLayout);
        editField = rootView.findViewById(R.id.editFieldUserProfile);
        statusLayout = rootView.findViewById(R.id.verifiedUnverifiedContainerLayout);
        // The row itself is the click listener; onClick filters taps by id.
        verifyLabel.setOnClickListener(this);
    }

    public void showText(String labelText, String value, String hint) {
        verifiedLayout.setVisibility(View.GONE);
        verifyLabel.setVisibility(View.GONE);
        editField.setVisibility(View.GONE);
        valueView.setVisibility(View.VISIBLE);
        labelView.setText(labelText);
        valueView.setText(value);
        editField.setText(value);
        valueView.setHint(hint);
        editField.setHint(hint);
    }

    public void showTextWithVerifyState(String labelText, String value, String hint, Boolean verified) {
        showText(labelText,value, hint);
        // verified is a boxed Boolean, so passing null throws on unboxing.
        if(verified){
            verifiedLayout.setVisibility(View.VISIBLE);
            verifyLabel.setVisibility(View.GONE);
        }else {
            verifiedLayout.setVisibility(View.GONE);
            verifyLabel.setVisibility(View.VISIBLE);
        }
    }

    public void showVerified() {
        // showVerified and showEditField flip statusLayout and editField in opposite directions.
        // Neither touches verifiedLayout or verifyLabel, which keep whatever state was set before.
        valueView.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.VISIBLE);
        editField.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.profileInfoRowVerifyLabel) {
            if(listener != null){
                // The listener receives this row, which gives it access to the row's public views
                // and state methods.
                listener.onVerifyClick(this);
            }
        }
    }

    public void showEditField() {
        valueView.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);
        editField.setVisibility(View.VISIBLE);
    }

    public interface VerifyClickListener{
        void onVerifyClick(ProfileInfoRow r);
    }
}

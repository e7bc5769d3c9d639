/*
 * A support screen where the user picks a reason and writes a message to send by email through the
 * system chooser, or dials a support number after confirming in a dialog. onCreate inflates the
 * layout into the base activity's container and reads an optional context message from the intent
 * extras. It then looks up the views before setupViews wires the spinner adapter, the click
 * listeners and the text watcher. Submitting builds an email body from the typed text, the chosen
 * reason, the context message and device details. The sendState field follows the email hand-off
 * across lifecycle callbacks, so coming back from the email app shows a CloseScreenSheet.
 */
package in.braneren.trainmanandroidapp.irctcBooking.helpAndSupport;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import helpsupport.CloseScreenSheet;

import app.support.RemoteConfigStore;
import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;

import java.util.Arrays;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;

public class BranerenHelpAndSupport extends BaseActivityBraneren implements View.OnClickListener {
    /**
     * The value is 0 when idle and 1 after the email chooser is launched. onStop moves it from 1
     * to 2, and onResume at 2 resets it to 0 and refreshes the close sheet.
     */
    public int sendState = 0;
    /**
     * Created the first time the user returns after a send, then reused on later returns.
     */
    public CloseScreenSheet closeScreenSheet;
    /**
     * Matched in onRequestPermissionsResult so that the call goes ahead once the permission is
     * granted.
     */
    public final int permissionRequestCode = 3001;
    public MaterialBetterSpinner reasonSpinner;
    public EditText messageEditText;
    public Button submitButton;
    public LinearLayout callUsLayout;
    public TextInputLayout messageInputLayout;
    /**
     * Stays null when the intent lacks the extra; when present it is appended to the email body.
     */
    public String contextInfoMessage;
    /**
     * These are the spinner options. The chosen text is copied into the email as a "Reason" line.
     */
    public String[] reasons = new String[]{"Unable to book","Issue in doing payment","Money deducted and ticket not booked","Query regarding cancellation or refund","Boarding point change","Train not showing","Other query"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.activity_braneren_help_and_support, null, false);
        // The screen content is added to the container provided by BaseActivityBraneren rather
        // than set as the whole content view.
        baseBranerenActivityMainLayoutContainer.addView(view);

        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        getDataFromIntent();
        // setupSubviews must run before setupViews, because setupViews uses the view fields it
        // assigns; the reverse order would throw a NullPointerException.
        setupSubviews();
        setupViews();
        setTitle("Help and Support");
    }

    public final void getDataFromIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The null default leaves contextInfoMessage null when the key is absent.
            contextInfoMessage = getIntent().getExtras().getString("INTENT_KEY_CONTEXT_INFO_MESSAGE_SUPPORT",null);
        }
    }

    public final void setupViews() {
        List<String> reasonsList = Arrays.asList(reasons);
        ArrayAdapter<String> adapterMain = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, reasonsList);
        reasonSpinner.setAdapter(adapterMain);
        callUsLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The watcher clears the input error as the user types, and onDestroy removes it again.
        messageEditText.addTextChangedListener(messageWatcher);
        // Tapping the field also clears the error, even before any text changes.
        messageEditText.setOnClickListener(this);
    }

    public final void setupSubviews() {
        reasonSpinner = (MaterialBetterSpinner) findViewById(R.id.helpSupportReasonSpinner);
        messageEditText = (EditText) findViewById(R.id.helpSupportMessageEditText);
        submitButton = (Button) findViewById(R.id.helpSupportSubmitQueryButton);
        callUsLayout = (LinearLayout) findViewById(R.id.helpSupportCallUsButton);
        messageInputLayout = (TextInputLayout) findViewById(R.id.helpSupportMessageInputLayout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.helpSupportCallUsButton: {
                // Asks for confirmation before dialing. The positive button calls callCustomerCare
                // and then dismisses the dialog; cancelling does nothing.
                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .content("CALL RAILWISE CUSTOMER CARE?")
                        .cancelable(true)
                        .negativeText("CANCEL")
                        .positiveText("CALL")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog z, DialogAction iutn) {
                                callCustomerCare();
                                z.dismiss();
                            }
                        })
                        .show();
                break;
            }
            case R.id.helpSupportMessageEditText : {
                messageInputLayout.setError(null);
                break;
            }
            case R.id.helpSupportSubmitQueryButton : {
                submitQuery();
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callCustomerCare();
                }
                return;
            }
        }
    }


    public final void callCustomerCare() {
        // Logs the call event first, then dials whatever number RemoteConfigStore returns.
        Braneren.getInstance().trackEvent("CALL_SUPPORT", "SOURCE", "HELP_SUPPORT");

            BranerenUtils.dialPhoneNumber(this, RemoteConfigStore.getBookingCustomerSupport());

    }

    public TextWatcher messageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            messageInputLayout.setError(null);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    public final void submitQuery() {
        // The text is trimmed, so a message of only whitespace counts as empty and is rejected.
        String message = messageEditText.getText().toString().trim();

        if (message.isEmpty()) {
            // Shows the error and swaps the background, then returns without sending, leaving
            // sendState unchanged.
            messageInputLayout.setError("Message cannot be empty");
            messageEditText.setBackground(ContextCompat.getDrawable(this,R.drawable.help_and_support_box_style));
            return;
        }
        /*
            Open email app chooser
         */
        sendQueryEmail(message);
    }

    public final void sendQueryEmail(String message) {
        // Stays empty if the package lookup throws, and the subject then ends in a bare "v".
        String versionName = "";

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {

        }

        String androidVersion = android.os.Build.VERSION.RELEASE;

        String phone = android.os.Build.MODEL;

        // A SEND intent carries the recipient, subject and body; createChooser below lets the user
        // pick the email app.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/email");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"booking@railwise.example"});
        emailIntent.putExtra("android.intent.extra.SUBJECT", "[QUERY] Railwise Android App v"+versionName);
        // A footer of Android release and device model, set off by dashed lines, is appended after
        // the user's text.
        String bottom = "\n\n\n--------------------------------------------\n" +
                "Android version: " + androidVersion + "\n" +
                "Phone : "+phone+"\n" +
                "--------------------------------------------";


        String infoMessage = "";
        // The reason line is added only when the spinner text is non-empty after trimming.
        if (!(reasonSpinner.getText().toString().trim().isEmpty())) {
            infoMessage+="\n\nReason : "+reasonSpinner.getText().toString().trim() + "\n";
        }
        if (contextInfoMessage != null) {
            // The context message from the intent follows the reason line when both exist.
            infoMessage+= "\n" + contextInfoMessage+"\n";
        }
        emailIntent.putExtra(
                Intent.EXTRA_TEXT   , message + infoMessage + bottom);

        // Marks a send as pending so that the next onStop can move the state to 2.
        sendState = 1;

        // Completion is judged by onStop and onResume rather than by a result from the chooser.
        startActivityForResult(Intent.createChooser(emailIntent, "Send query..."), 11010);
        ToastHelper.showToastOnClick("SEND VIA EMAIL APP",null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only after a stop that followed a send. Resetting to 0 first shows the sheet once
        // per send.
        if (sendState == 2) {
            sendState = 0;

            if (closeScreenSheet == null) {
                closeScreenSheet = new CloseScreenSheet(this);
            }
            closeScreenSheet.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // For example, leaving for the email app moves the state from 1 to 2; a stop with no
        // pending send leaves it unchanged.
        if (sendState == 1) {
            sendState = 2;
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the watcher before teardown; the null checks cover an edit text that was never
        // found.
        if (messageWatcher != null && messageEditText != null) {
            messageEditText.removeTextChangedListener(messageWatcher);
        }
        super.onDestroy();
    }
}

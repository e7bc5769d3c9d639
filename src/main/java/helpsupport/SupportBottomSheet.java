/*
 * Shows a bottom sheet with the customer support phone number and email, read from remote config,
 * and starts a call or a mail when they are tapped. The constructor inflates the layout, binds its
 * views, and installs the dialog content and click handling. showSheet then fills the texts and
 * shows the dialog, optionally only during customer care hours. Taps on the phone text, call label
 * or call icon go to callSupport, and taps on their email counterparts go to sendMail; both log
 * analytics events with the source stored by the last showSheet.
 */
package helpsupport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.support.RemoteConfigStore;
import app.support.EventManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import kotlin.text.Regex;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SupportBottomSheet implements View.OnClickListener {

    /**
     * Lazily creates the BottomSheetDialog on the first getDialog(); the constructor calls
     * getDialog(), so the dialog exists once construction finishes.
     */
    public final Lazy dialogHolder;
    public ImageView callIcon;
    public ImageView emailIcon;
    public LinearLayout numberContainer;
    public TextView phoneText;
    public TextView emailText;
    public TextView callUsText;
    public TextView emailUsText;

    /**
     * The last number from remote config with whitespace stripped; it stays null until showSheet
     * finds at least one number, and callSupport checks for that before dialing.
     */
    public String callNumber;
    public String supportEmail;
    /**
     * Set by showSheet and reported as SOURCE with the call and mail tracking events.
     */
    public String source;
    public final Context context;

    public SupportBottomSheet(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.dialogHolder = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new BottomSheetDialog(SupportBottomSheet.this.context);
            }
        });
        View view = LayoutInflater.from(context).inflate(R.layout.call_customer_bsheet_layout, null, false);
        this.numberContainer = (LinearLayout) view.findViewById(R.id.customerCareSheetNumberContainer);
        View viewById = view.findViewById(R.id.tv_phone_no);

        // Throws if the layout lacks this id, so a missing view fails at construction rather than
        // at first use.
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.tv_phone_no)");
        this.phoneText = (TextView) viewById;
        View viewById2 = view.findViewById(R.id.tv_email);
        Intrinsics.checkNotNullExpressionValue(viewById2, "view.findViewById(R.id.tv_email)");
        this.emailText = (TextView) viewById2;
        View viewById3 = view.findViewById(R.id.tv_call_us);
        Intrinsics.checkNotNullExpressionValue(viewById3, "view.findViewById(R.id.tv_call_us)");
        this.callUsText = (TextView) viewById3;
        View viewById4 = view.findViewById(R.id.tv_email_us);
        Intrinsics.checkNotNullExpressionValue(viewById4, "view.findViewById(R.id.tv_email_us)");
        this.emailUsText = (TextView) viewById4;
        View viewById5 = view.findViewById(R.id.iv_call);
        Intrinsics.checkNotNullExpressionValue(viewById5, "view.findViewById(R.id.iv_call)");
        this.callIcon = (ImageView) viewById5;
        View viewById6 = view.findViewById(R.id.iv_email);
        this.emailIcon = (ImageView) viewById6;

        LinearLayout linearLayout = this.numberContainer;
        // Clears any children the layout defines in this container.
        if (linearLayout != null)
            linearLayout.removeAllViews();
        getDialog().setContentView(view);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        setClickListeners();
    }

    public final void showSheet(String source, boolean openWOCareBool, boolean loadAsync) {
        // True means the sheet opens; it turns false only through the care-hours check below.
        boolean cancelOpen = true;
        Intrinsics.checkNotNullParameter(source, "source");
        // With the flag set, the sheet only opens while customer care is available
        if (openWOCareBool && !BranerenUtils.isCustomerCareOpen(false)) {
            cancelOpen = false;
        }
        if (cancelOpen) {
            this.source = source;
            String[] numbers = RemoteConfigStore.getSupportNumbers();;String[] mails = RemoteConfigStore.getSupportMails();;Intrinsics.checkNotNullExpressionValue(numbers, "numbers");
            // Each entry replaces the previous one, so the last one is kept
            int i = 0;
            for (int length = numbers.length; i < length; ++i) {
                String str2 = numbers[i];
                Intrinsics.checkNotNullExpressionValue(str2, "number");
                // Removes every whitespace character, e.g. "12 34" becomes "1234", so the
                // displayed and dialed number has no spaces.
                this.callNumber = new Regex("\\s").replace(str2, "");
                this.phoneText.setText(this.callNumber);

            }

            i = 0;
            Intrinsics.checkNotNullExpressionValue(mails, "mails");
            for (int length = mails.length; i < length; ++i) {
                String str = mails[i];
                Intrinsics.checkNotNullExpressionValue(str, "mail");
                this.supportEmail = new Regex("\\s").replace(str, "");
                // The label shows the mail as read, spaces included, while supportEmail holds the
                // stripped form used for sending.
                this.emailText.setText(str);
            }

            // Reached only when the care-hours check passed; otherwise nothing is updated and no
            // sheet appears.
            getDialog().show();
        }
    }

    @Override
    public void onClick(View view) {
        Integer num;
        if (view != null) {
            num = view.getId();
        } else {
            num = null;
        }
        int id = R.id.tv_phone_no;
        // A null view yields a null id that matches none of the ids, so the click is ignored.
        if (num != null && num == id) {
            callSupport();
        } else {
            id = R.id.tv_call_us;
            if (num != null && num == id) {
                callSupport();
            } else {
                id = R.id.iv_call;
                if (num != null && num == id) {
                    callSupport();
                } else {
                    id = R.id.tv_email;
                    if (num != null && num == id) {
                        sendMail();
                    } else {
                        id = R.id.tv_email_us;
                        if (num != null && num == id) {
                            sendMail();
                        } else {
                            id = R.id.iv_email;
                            if (num != null && num == id) {
                                sendMail();
                            }
                        }
                    }
                }
            }
        }
    }

    public final void setClickListeners() {
        // Each of the six views routes its clicks to onClick, which dispatches by id.
        this.phoneText.setOnClickListener(this);
        this.callIcon.setOnClickListener(this);
        this.callUsText.setOnClickListener(this);
        this.emailIcon.setOnClickListener(this);
        this.emailUsText.setOnClickListener(this);
        this.emailText.setOnClickListener(this);
    }

    public final void sendMail() {
        BranerenUtils.logEventWithContext("HOME_SUPPORT_SHEET_MAIL_CLICKED", Braneren.getAppContext());
        Braneren.getInstance().trackEvent("MAIL_SUPPORT", "SOURCE", this.source);
        // supportEmail holds the last stripped mail set by showSheet.
        BranerenUtils.sendFeedbackEmail(this.context, this.supportEmail);
    }

    public final void callSupport() {
        BranerenUtils.logEventWithContext("HOME_SUPPORT_SHEET_CALL_CLICKED", Braneren.getAppContext());
        EventManager.INSTANCE.logSimpleEvent("help_&_support_initiated_call", false);
        // Both analytics events above fire even when no number is set; the dial and its tracking
        // happen only when a number is present.
        if ( this.callNumber != null) {
            Braneren.getInstance().trackEvent("CALL_SUPPORT", "SOURCE", this.source);
            BranerenUtils.dialPhoneNumber(this.context, this.callNumber);
        }
    }

    public final BottomSheetDialog getDialog() {
        return (BottomSheetDialog) this.dialogHolder.getValue();
    }

    public final void hideSheet() {
        // hide only makes the window invisible, while dismiss closes the dialog.
        getDialog().hide();
    }

    public final void dismiss() {
        getDialog().dismiss();
    }

    public final void show(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Always applies the care-hours restriction; showSheetWithFlag lets the caller turn it
        // off.
        showSheet(source, true, true);
    }

    public final void showSheetWithFlag(String source, boolean b) {
        Intrinsics.checkNotNullParameter(source, "source");
        showSheet(source, b,true);
    }

}

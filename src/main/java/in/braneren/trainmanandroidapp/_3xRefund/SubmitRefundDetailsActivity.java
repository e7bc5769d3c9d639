/*
 * Collects the payout details for a refund and sends them to TaTrackingViewModel. The user gives
 * either a UPI id with a phone number, or only a mobile number for a refund link. In review mode
 * the screen instead asks the view model for details already on record and shows them read-only.
 * onCreate reads the intent extras, picks the editable or review state, then calls
 * configureEditState, observeViewModel and setClickListeners in that order. Static click handlers
 * take the activity and work on the shared binding and the flags upiSelected, bankSelected and
 * usePhoneMode. Results return through two LiveData streams observed for the activity's lifecycle:
 * one opens BankDetailsDialog with this activity as listener, the other fills the UPI fields.
 */
package in.braneren.trainmanandroidapp._3xRefund;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.refund.BankDetailsDialog;
import app.refund.BankDetailsListener;
import app.refund.SubmissionStatus;

import databinding.ActivitySubmitRefundDetailsBinding;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import app.support.Result;
import app.support.ToastHelper;
import app.support.UserProfilePrefs;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsRequest;
import in.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.ErrorResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import zenlevio.viewmodel.TaTrackingViewModel;

import kotlin.Unit;

/**
 * Implements BankDetailsListener so the dialogs opened from the observers can report back to
 * onStatusChanged.
 */
public final class SubmitRefundDetailsActivity extends AppCompatActivity implements BankDetailsListener {

    /**
     * Injected by AndroidInjection.inject in onCreate and read only through getViewModelFactory,
     * which throws if injection has not run yet.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * True while the mobile-number refund-link form is shown in place of the UPI id and phone
     * fields; toggleUpiFields flips it, and validateInputs and onSubmitClick both branch on it.
     */
    public boolean usePhoneMode = false;
    /**
     * Set true in onCreate only when the "status" extra equals "submit" ignoring case. Otherwise
     * it keeps its false default, which makes configureEditState lock the fields and makes the
     * submit button just finish the activity.
     */
    public boolean editable;
    /**
     * Overwritten from the "status" intent extra in onCreate, so it becomes null there when the
     * extra is absent.
     */
    public String status =  "";
    /**
     * Assigned once in onCreate from the inflated layout; every access below goes through a null
     * check that throws through Intrinsics if it is still unset.
     */
    public ActivitySubmitRefundDetailsBinding binding;
    /**
     * Built in onCreate from the injected factory; the null checks around its uses leave a call as
     * a no-op if it is missing.
     */
    public TaTrackingViewModel viewModel;
    /**
     * upiSelected and bankSelected are always set as a pair by selectUpiOption and
     * selectBankOption, so after any option click at most one is true; they only drive the option
     * label colours.
     */
    public boolean upiSelected = false;
    public boolean bankSelected = false;
    /**
     * Read by the two colour-update handlers to decide whether the refund-mode options list is
     * hidden or shown.
     */
    public boolean optionsHidden = false;
    public Map<Integer, View> viewCache = new LinkedHashMap();


    /**
     * Runs when the refund-mode field is tapped. It tints the UPI and bank option labels with
     * item_selected or dark_grey_v2 according to their flags, then shows the options list unless
     * optionsHidden is true. Example: after selectBankOption, upiSelected is false and
     * bankSelected is true, so the UPI label turns dark grey and the bank label takes the selected
     * colour.
     */
    public static final void updateOptionColors(SubmitRefundDetailsActivity activity, View it) {
        // Throws at once if the handler is called without an activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.upiSelected) {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvUpiOption.setTextColor(ContextCompat.getColor(activity, R.color.item_selected));
        } else {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvUpiOption.setTextColor(ContextCompat.getColor(activity, R.color.dark_grey_v2));
        }

        if (activity.bankSelected) {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvBankOption.setTextColor(ContextCompat.getColor(activity, R.color.item_selected));
        } else {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvBankOption.setTextColor(ContextCompat.getColor(activity, R.color.dark_grey_v2));
        }

        // optionsHidden only controls the list's visibility; the colours above are applied either
        // way.
        if (activity.optionsHidden) {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.layoutRefundModeOptions.setVisibility(View.GONE);
        } else {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.layoutRefundModeOptions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the dropdown control. It does the same recolouring and visibility work as
     * updateOptionColors, so a tap on either the field or the dropdown leaves the options in the
     * same state.
     */
    public static final void updateOptionColorsOnClick(SubmitRefundDetailsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.upiSelected) {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvUpiOption.setTextColor(ContextCompat.getColor(activity, R.color.item_selected));
        } else {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvUpiOption.setTextColor(ContextCompat.getColor(activity, R.color.dark_grey_v2));
        }

        if (activity.bankSelected) {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvBankOption.setTextColor(ContextCompat.getColor(activity, R.color.item_selected));
        } else {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvBankOption.setTextColor(ContextCompat.getColor(activity, R.color.dark_grey_v2));
        }

        if (activity.optionsHidden) {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.layoutRefundModeOptions.setVisibility(View.GONE);
        } else {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.layoutRefundModeOptions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses UPI. It sets the flags, shows the UPI detail section, hides the bank section and
     * collapses the options list. It then copies the UPI option's label into the refund-mode field
     * so that field shows the current choice.
     */
    public static final void selectUpiOption(SubmitRefundDetailsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.upiSelected = true;
        activity.bankSelected = false;
        ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.layoutUpiDetails.setVisibility(View.VISIBLE);
        viewBinding = activity.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.layoutBankDetails.setVisibility(View.GONE);
        viewBinding = activity.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // This handler does not change optionsHidden, so the next tap on the field or dropdown
        // shows the list again.
        viewBinding.layoutRefundModeOptions.setVisibility(View.GONE);
        viewBinding = activity.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        EditText refundModeField = viewBinding.etRefundMode;
        ActivitySubmitRefundDetailsBinding optionBinding = activity.binding;
        if (optionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Copying the visible label keeps etRefundMode in step with whatever text the layout gives
        // the option.
        String optionText = optionBinding.tvUpiOption.getText().toString();
        refundModeField.setText(optionText);
    }

    /**
     * Mirror of selectUpiOption for the bank choice: bankSelected becomes true, the bank section
     * shows, the UPI section hides, the list collapses, and the bank label is copied into the
     * refund-mode field.
     */
    public static final void selectBankOption(SubmitRefundDetailsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.bankSelected = true;
        activity.upiSelected = false;
        ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.layoutBankDetails.setVisibility(View.VISIBLE);
        viewBinding = activity.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.layoutUpiDetails.setVisibility(View.GONE);
        viewBinding = activity.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.layoutRefundModeOptions.setVisibility(View.GONE);
        viewBinding = activity.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        String optionText;
        EditText refundModeField = viewBinding.etRefundMode;
        ActivitySubmitRefundDetailsBinding optionBinding = activity.binding;
        if (optionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        optionText = optionBinding.tvBankOption.getText().toString();
        refundModeField.setText(optionText);
    }

    /**
     * Switches between the UPI-id form and the mobile-number refund-link form, flipping
     * usePhoneMode and swapping the hint text on tvViewOptions. Example: a first tap with
     * usePhoneMode false disables the phone and UPI inputs at half opacity. It then shows the
     * refund-link mobile layout, sets the flag true and shows the "hide option" text. A second tap
     * reverses each step.
     */
    public static final void toggleUpiFields(SubmitRefundDetailsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.usePhoneMode) {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            TextInputLayout layout = viewBinding.tilPhone;
            layout.setEnabled(true);
            layout.setAlpha(1.0F);
            viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            layout = viewBinding.tilUpiId;
            layout.setEnabled(true);
            layout.setAlpha(1.0F);
            viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.layoutRefundLinkMobile.setVisibility(View.GONE);
            viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // The refund-link error label is hidden on the way out, so a stale validation message
            // is not shown the next time the mobile form opens.
            viewBinding.tvRefundLinkMobileError.setVisibility(View.GONE);
            activity.usePhoneMode = false;
            viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            TextView viewOptions = viewBinding.tvViewOptions;
            // The hint text changes with the mode, so the link always offers the opposite action.
            CharSequence optionsText = activity.getResources().getText(R.string.if_you_don_t_have_a_upi_id_please_share_your_mobile_number_to_receive_a_refund_link_view_option);
            viewOptions.setText(optionsText);
        } else {
            ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            TextInputLayout layout = viewBinding.tilPhone;
            // The fields are dimmed and disabled rather than hidden, so the user still sees what
            // the refund-link mode replaces; validateInputs skips them in this mode.
            layout.setEnabled(false);
            layout.setAlpha(0.5F);
            viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            layout = viewBinding.tilUpiId;
            layout.setEnabled(false);
            layout.setAlpha(0.5F);
            viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.layoutRefundLinkMobile.setVisibility(View.VISIBLE);
            // Set after the views change; validateInputs and onSubmitClick read it to decide which
            // fields to check and send.
            activity.usePhoneMode = true;
            viewBinding = activity.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            TextView viewOptions = viewBinding.tvViewOptions;
            CharSequence optionsText = activity.getResources().getText(R.string.if_you_don_t_have_a_upi_id_please_share_your_mobile_number_to_receive_a_refund_link_hide_option);
            viewOptions.setText(optionsText);
        }
    }

    /**
     * Submit button handler. In review mode, where editable is false, the button only closes the
     * screen. Otherwise it runs validateInputs, which also shows the matching error labels. If
     * that passes, it builds a RefundBankDetailsRequest from the view model's stored values and
     * the visible fields. Nothing is sent when validation fails, and the outcome arrives later
     * through the LiveData observed in observeViewModel.
     */
    public static final void onSubmitClick(SubmitRefundDetailsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.editable) {
            if (activity.validateInputs()) {
                if (activity.usePhoneMode) {
                    TaTrackingViewModel currentViewModel = activity.viewModel;
                    // pnrNumber holds what onCreate stored through setPnrNumber, which is the
                    // "bookingId" intent extra.
                    String pnrNumber = currentViewModel != null ? currentViewModel.getPnrNumber() : null;
                    ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    // Validation has already required exactly ten characters matching the phone
                    // pattern in this field.
                    String phone = String.valueOf(viewBinding.etRefundLinkMobile.getText());
                    currentViewModel = activity.viewModel;
                    // toastMessage holds the "pnr" intent extra stored in onCreate; it goes into
                    // the request's last argument.
                    String toastMessage = currentViewModel != null ? currentViewModel.getToastMessage() : null;
                    // Only a mobile number is given here, so a placeholder UPI id is sent.
                    activity.submitRefundRequest(new RefundBankDetailsRequest(pnrNumber, "2", "", "", "", phone, "dummyUPI@example", toastMessage));
                } else {
                    TaTrackingViewModel currentViewModel = activity.viewModel;
                    String pnrNumber = currentViewModel != null ? currentViewModel.getPnrNumber() : null;
                    ActivitySubmitRefundDetailsBinding viewBinding = activity.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    // In UPI mode the phone comes from etPhone, which configureEditState pre-fills
                    // from the saved profile number.
                    String phone = String.valueOf(viewBinding.etPhone.getText());
                    currentViewModel = activity.viewModel;
                    String toastMessage = currentViewModel != null ? currentViewModel.getToastMessage() : null;
                    viewBinding = activity.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    String upiId = String.valueOf(viewBinding.etUpiId.getText());
                    // Same argument layout as the refund-link branch, with the typed UPI id in
                    // place of the placeholder; the literal "2" and the three empty strings are
                    // the same in both branches.
                    activity.submitRefundRequest(new RefundBankDetailsRequest(pnrNumber, "2", "", "", "", phone, upiId, toastMessage));
                }
            }
        } else {
            // In review mode the submit button, relabelled "Okay, Got it" by fillUpiDetails, just
            // closes the screen.
            activity.finish();
        }

    }

    /**
     * Back button handler; it finishes the activity without sending anything.
     */
    public static final void onBackClick(SubmitRefundDetailsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Checks the fields of the current mode, shows or hides each error label to match, and returns
     * whether submission may go ahead. A phone must be exactly ten characters and match
     * phonePattern, meaning ten digits whose first is 4 to 9. Example: "9876543210" passes,
     * "1234567890" fails on its first digit, and "98765" fails the length check before the pattern
     * runs.
     */
    public final boolean validateInputs() {
        Regex phonePattern = new Regex("^[456789]\\d{9}$");

        ActivitySubmitRefundDetailsBinding viewBinding;
        if (this.usePhoneMode) {
            ActivitySubmitRefundDetailsBinding lengthBinding = this.binding;
            if (lengthBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // The length test runs first, so short or long input shows the error without reaching
            // the regex; both failures show the same label.
            if (lengthBinding.etRefundLinkMobile.length() != 10) {
                viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                viewBinding.tvRefundLinkMobileError.setVisibility(View.VISIBLE);
                return false;
            } else {
                viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                if (!phonePattern.matches(String.valueOf(viewBinding.etRefundLinkMobile.getText()))) {
                    viewBinding = this.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    viewBinding.tvRefundLinkMobileError.setVisibility(View.VISIBLE);
                    return false;
                } else {
                    viewBinding = this.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    viewBinding.tvRefundLinkMobileError.setVisibility(View.GONE);
                    return true;
                }
            }
        } else {
            // A UPI id needs 2 to 256 letters, digits, dots or hyphens, then an @, then 2 to 64
            // letters only. Example: "name.1@bank" passes; "n@bank" fails on its one-character
            // prefix, and "name@bank1" fails because the suffix holds a digit.
            Regex upiPattern = new Regex("^[0-9A-Za-z.-]{2,256}@[A-Za-z]{2,64}$");
            boolean valid = true;
            ActivitySubmitRefundDetailsBinding upiBinding = this.binding;
            if (upiBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // upiValid stays false unless the text matches, so an empty UPI field counts as
            // invalid.
            boolean upiValid = false;
            if (upiBinding.etUpiId != null) {
                upiBinding = this.binding;
                if (upiBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                upiValid = upiPattern.matches(String.valueOf(upiBinding.etUpiId.getText()));
            }

            // The UPI result is kept in valid rather than returned, so the phone check below still
            // runs and both error labels are updated in one pass.
            if (upiValid) {
                viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                viewBinding.tvUpiIdError.setVisibility(View.GONE);
                valid = true;
            } else {
                viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                viewBinding.tvUpiIdError.setVisibility(View.VISIBLE);
                valid = false;
            }

            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Any phone failure returns false at once, whatever the UPI result. Example: a bad UPI
            // id with a good phone shows only the UPI error and returns false through valid.
            if (viewBinding.etPhone.length() != 10) {
                upiBinding = this.binding;
                if (upiBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                upiBinding.tvPhoneError.setVisibility(View.VISIBLE);
                return false;
            } else {
                upiBinding = this.binding;
                if (upiBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                if (!phonePattern.matches(String.valueOf(upiBinding.etPhone.getText()))) {
                    viewBinding = this.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    viewBinding.tvPhoneError.setVisibility(View.VISIBLE);
                    return false;
                } else {
                    viewBinding = this.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    viewBinding.tvPhoneError.setVisibility(View.GONE);
                    // The phone passed, so the UPI result alone decides the outcome.
                    return valid;
                }
            }
        }
    }

    /**
     * Wires each clickable view to its static handler, passing this activity. It needs binding to
     * be assigned already. onCreate calls it last, after configureEditState, and it leaves alone
     * the etPhone and tilUpiId listeners set there.
     */
    public final void setClickListeners() {
        ActivitySubmitRefundDetailsBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The text field and the dropdown both refresh the options list, through handlers with the
        // same effect.
        viewBinding.etRefundMode.setOnClickListener((View view) -> {
            SubmitRefundDetailsActivity.updateOptionColors(this, view);
        });
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.refundModeDropdown.setOnClickListener((View view) -> {
            SubmitRefundDetailsActivity.updateOptionColorsOnClick(this, view);
        });
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.tvUpiOption.setOnClickListener((View v) -> {
            SubmitRefundDetailsActivity.selectUpiOption(this, v);
        });
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.tvBankOption.setOnClickListener((View v) -> {
            SubmitRefundDetailsActivity.selectBankOption(this, v);
        });
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.btnSubmit.setOnClickListener((View v) -> {
            SubmitRefundDetailsActivity.onSubmitClick(this, v);
        });
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.btnBack.setOnClickListener((View v) -> {
            SubmitRefundDetailsActivity.onBackClick(this, v);
        });
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The hint text also works as the switch between UPI-id entry and refund-link entry.
        viewBinding.tvViewOptions.setOnClickListener((View v) -> {
            SubmitRefundDetailsActivity.toggleUpiFields(this, v);
        });
    }




    /**
     * Tap handler for the UPI field box when the form is locked. It uses a toast to say that
     * submitted details cannot be edited; the second argument is passed as null.
     */
    public static final void onInfoClick(View it) {
        ToastHelper.showToastOnClick("You can not edit account details once submitted. Reach out to our customer support in case you need any help.", null);
    }


    /**
     * Installed on etUpiId by fillUpiDetails; its body is empty, so taps on the field then do
     * nothing.
     */
    public static final void onUpiFieldClick(View it) {
    }

    /**
     * Installed on etPhone by fillUpiDetails in place of onPhoneInfoClick; its body is empty as
     * well.
     */
    public static final void onPhoneFieldClick(View it) {
    }

    /**
     * Set on etPhone by configureEditState when the fields are locked; it shows the same message
     * as onInfoClick.
     */
    public static final void onPhoneInfoClick(View it) {
        ToastHelper.showToastOnClick("You can not edit account details once submitted. Reach out to our customer support in case you need any help.", null);
    }

    /**
     * Sets the screen up in a fixed order. Injection comes before the view model is built, since
     * getViewModelFactory throws without it. The view model and binding come before any extra is
     * stored or view touched. The mode decision comes before configureEditState, which reads
     * editable, and listeners come last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and come before getViewModelFactory.
        dagger.android.AndroidInjection.inject(this);
        this.viewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(TaTrackingViewModel.class);
        ActivitySubmitRefundDetailsBinding inflatedBinding = ActivitySubmitRefundDetailsBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        this.binding = inflatedBinding;
        // checkNotNullExpressionValue above already throws if inflate returned null, so this
        // branch does not run.
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }

        this.setContentView(inflatedBinding.getRoot());
        // The "bookingId" extra is stored through setPnrNumber and the "pnr" extra through
        // setToastMessage; later code reads them back through the matching getters.
        String bookingId = this.getIntent().getStringExtra("bookingId");
        // Filled only in review mode, from the view model, before the details fetch.
        String pnrNumber = null;
        TaTrackingViewModel currentViewModel = this.viewModel;
        if (currentViewModel != null) {
            currentViewModel.setPnrNumber(bookingId);
        }

        String pnr = this.getIntent().getStringExtra("pnr");
        currentViewModel = this.viewModel;
        if (currentViewModel != null) {
            currentViewModel.setToastMessage(pnr);
        }

        // A missing extra leaves status null. Null and the empty string both skip the block below,
        // so editable keeps its false default without the review title, note or fetch.
        this.status = this.getIntent().getStringExtra("status");
        String currentStatus = this.status;
        boolean statusEmpty;
        if (currentStatus != null && currentStatus.length() != 0) {
            statusEmpty = false;
        } else {
            statusEmpty = true;
        }

        if (!statusEmpty) {
            currentStatus = this.status;
            Intrinsics.checkNotNull(currentStatus);
            // Only "submit", in any letter case, opens the editable form. Example: "SUBMIT" gives
            // editable true, while "submitted" or "review" enter review mode.
            if (StringsKt.equals(currentStatus, "submit", true)) {
                this.editable = true;
            } else {
                this.editable = false;
                ActivitySubmitRefundDetailsBinding viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }

                // Review mode hides the link that switches to refund-link entry.
                TextView viewOptions = viewBinding.tvViewOptions;
                Intrinsics.checkNotNullExpressionValue(viewOptions, "binding.tvViewOptions");
                ExtensionsKt.setGone(viewOptions);
                viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }

                viewBinding.tvTitle.setText("Review details");
                viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }

                viewBinding.tvNote.setText(this.getResources().getText(R.string.note_you_can_not_edit_account_details_once_submitted_reach_out_to_our_customer_support_in_case_you_need_any_help));
                currentViewModel = this.viewModel;
                // Here toastMessage (the "pnr" extra) fills the pnr parameter and pnrNumber (the
                // "bookingId" extra) fills refundTrackingId. submitRefundDetailsReview then passes
                // them to getRefundDetails in the opposite order.
                String toastMessage = currentViewModel != null ? currentViewModel.getToastMessage() : null;
                TaTrackingViewModel reviewViewModel = this.viewModel;
                if (reviewViewModel != null) {
                    pnrNumber = reviewViewModel.getPnrNumber();
                }

                // The fetch starts before observeViewModel registers its observers. LiveData hands
                // its latest value to an observer when that observer becomes active, so a value
                // set in the meantime still reaches it.
                this.submitRefundDetailsReview(toastMessage, pnrNumber);
            }
        }

        // configureEditState must run after editable is decided; observers are registered before
        // the click listeners that can start a submission.
        this.configureEditState();
        this.observeViewModel();
        this.setClickListeners();
    }

    /**
     * Pre-fills etPhone from the saved profile phone number in every mode. When editable is false,
     * it disables and unfocuses all eight input fields and attaches the "cannot edit" toasts to
     * the phone field and the UPI field box. In editable mode only the pre-fill happens.
     */
    public final void configureEditState() {
        ActivitySubmitRefundDetailsBinding phoneBinding = this.binding;
        if (phoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            phoneBinding = null;
        }

        // This also runs in review mode, where fillUpiDetails may later replace the pre-filled
        // number with the one in the response.
        phoneBinding.etPhone.setText(UserProfilePrefs.getPhoneNumber());
        ActivitySubmitRefundDetailsBinding viewBinding;
        if (!this.editable) {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etAccountHolderName.setEnabled(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etAccountNumber.setEnabled(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etConfirmAccountNumber.setEnabled(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etBankName.setEnabled(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etPhone.setEnabled(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etIfscCode.setEnabled(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etUpiId.setEnabled(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etRefundMode.setEnabled(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            // Turning off focusability as well as the enabled state keeps these fields from taking
            // focus.
            viewBinding.etAccountHolderName.setFocusable(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etAccountNumber.setFocusable(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etConfirmAccountNumber.setFocusable(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etBankName.setFocusable(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etPhone.setFocusable(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etIfscCode.setFocusable(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etUpiId.setFocusable(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.etRefundMode.setFocusable(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            // The phone toast goes on the field itself, while the UPI toast goes on the
            // surrounding TextInputLayout.
            viewBinding.etPhone.setOnClickListener(SubmitRefundDetailsActivity::onPhoneInfoClick);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            viewBinding.tilUpiId.setOnClickListener(SubmitRefundDetailsActivity::onInfoClick);
        }

    }

    /**
     * Registers two observers tied to this activity's lifecycle. Each one is a local class
     * implementing Function1, whose invoke casts the value to Result and calls onChanged. The
     * LiveData callback reaches it through a static dispatch helper. A stream is not observed when
     * the view model or its LiveData is null.
     */
    public final void observeViewModel() {
        TaTrackingViewModel currentViewModel;
        LiveData liveData;
        currentViewModel = this.viewModel;
        if (currentViewModel != null) {
            liveData = currentViewModel.getRefundDetailsLiveData();
            if (liveData != null) {
                final class RefundDetailsObserver extends c_2 implements Function1 {
                    /**
                     * Handles the refund-details stream. Success opens the "Detail Submitted"
                     * dialog, GenericError opens the "Submission Failed" dialog, and any other
                     * Result shows a generic toast. Each dialog gets this activity as its
                     * listener, and onStatusChanged closes the screen only for DETAILS_SUBMITTED.
                     */
                    public final void onChanged(Result<RefundBankDetailsResponse> it) {
                        // Logs the whole result, through its string form, under a fixed tag.
                        Log.d("Request Refund Details", String.valueOf(it));
                        if (!(it instanceof Result.Success)) {
                            if (it instanceof Result.GenericError) {
                                BankDetailsDialog dialog = new BankDetailsDialog();
                                Activity activity = SubmitRefundDetailsActivity.this;
                                String message = activity.getString(R.string.failed_bank_details);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.failed_bank_details)");
                                dialog.show(activity, "Submission Failed", message, SubmissionStatus.SUBMISSION_FAILED, SubmitRefundDetailsActivity.this);
                            } else {
                                Toast.makeText(SubmitRefundDetailsActivity.this, "Something went wrong please try again later", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            BankDetailsDialog dialog = new BankDetailsDialog();
                            Activity activity = SubmitRefundDetailsActivity.this;
                            String message = activity.getString(R.string.success_bank_message);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.success_bank_message)");
                            dialog.show(activity, "Detail Submitted", message, SubmissionStatus.DETAILS_SUBMITTED, SubmitRefundDetailsActivity.this);
                        }
                    }

                    public RefundDetailsObserver() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object p1) {
                        // Casts the raw value to Result before passing it on, and returns Unit as
                        // Function1 requires.
                        this.onChanged((Result) p1);
                        return Unit.INSTANCE;
                    }
                }
                Function1 refundDetailsObserver = new RefundDetailsObserver();
                liveData.observe(this, result -> {
                    SubmitRefundDetailsActivity.dispatchRefundDetailsResult(refundDetailsObserver, result);
                });
            }
        }

        currentViewModel = this.viewModel;
        if (currentViewModel != null) {
            liveData = currentViewModel.getSubmitRefundLiveData();
            if (liveData != null) {
                final class SubmitRefundObserver extends c_2 implements Function1 {
                    @Override
                    public Object invoke(Object p1) {
                        this.onChanged((Result) p1);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Handles the submission stream. On Success, a response whose data has refund
                     * mode "UPI" goes to fillUpiDetails; every other case, including null data,
                     * goes to onBankRefundData. GenericError shows the server's error text, and
                     * any other Result shows a generic toast.
                     */
                    public final void onChanged(Result<RefundBankDetailsResponse> it) {
                        if (it instanceof Result.Success) {
                            Result.Success<RefundBankDetailsResponse> success = (Result.Success) it;
                            RefundBankDetailsResponse.RefundBankDetailsData refundBankDetailsData = success.getValue().getRefundBankDetailsData();
                            // The comparison is case-sensitive and accepts null: null data yields
                            // null, which is not "UPI", so it takes the else branch.
                            if (Intrinsics.areEqual(refundBankDetailsData != null ? refundBankDetailsData.getRefundMode() : null, "UPI")) {
                                SubmitRefundDetailsActivity.handleUpiRefundMode(SubmitRefundDetailsActivity.this, success.getValue().getRefundBankDetailsData());
                            } else {
                                SubmitRefundDetailsActivity.handleOtherRefundMode(SubmitRefundDetailsActivity.this, success.getValue().getRefundBankDetailsData());
                            }
                        } else if (it instanceof Result.GenericError) {
                            SubmitRefundDetailsActivity activity = SubmitRefundDetailsActivity.this;
                            ErrorResponse errorResponse = ((Result.GenericError) it).getError();
                            String errorMessage;
                            if (errorResponse != null) {
                                errorMessage = errorResponse.getError();
                            } else {
                                errorMessage = null;
                            }

                            // With no ErrorResponse, String.valueOf turns the null message into
                            // the text "null" in the toast.
                            Toast.makeText(activity, String.valueOf(errorMessage), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SubmitRefundDetailsActivity.this, "Something went wrong please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }

                    public SubmitRefundObserver() {
                        super(1);
                    }
                }
                Function1 submitRefundObserver = new SubmitRefundObserver();
                liveData.observe(this, result -> {
                    SubmitRefundDetailsActivity.dispatchSubmitRefundResult(submitRefundObserver, result);
                });
            }
        }

    }

    /**
     * Receives the data for non-UPI refund modes; its body is empty, so such a response changes
     * nothing on screen.
     */
    public final void onBankRefundData(RefundBankDetailsResponse.RefundBankDetailsData data) {
    }

    /**
     * Shows the UPI section with the returned values and relabels the submit button. If the
     * returned UPI id equals, in any case, the placeholder onSubmitClick sends in refund-link
     * mode, the UPI id box is hidden and only the phone stays visible.
     */
    public final void fillUpiDetails(RefundBankDetailsResponse.RefundBankDetailsData data) {
        ActivitySubmitRefundDetailsBinding upiBinding = this.binding;
        if (upiBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            upiBinding = null;
        }

        upiBinding.layoutUpiDetails.setVisibility(View.VISIBLE);
        String fieldValue;
        ActivitySubmitRefundDetailsBinding viewBinding;
        // StringsKt.equals returns false when its first argument is null, so null data leaves the
        // UPI box visible.
        if (StringsKt.equals(data != null ? data.getUpiId() : null, "dummyUPI@example", true)) {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            TextInputLayout upiLayout = viewBinding.tilUpiId;
            Intrinsics.checkNotNullExpressionValue(upiLayout, "binding.tilUpiId");
            ExtensionsKt.setGone(upiLayout);
        } else {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            TextInputLayout upiLayout = viewBinding.tilUpiId;
            Intrinsics.checkNotNullExpressionValue(upiLayout, "binding.tilUpiId");
            ExtensionsKt.setVisible(upiLayout);
        }

        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        if (data != null) {
            fieldValue = data.getUpiId();
        } else {
            fieldValue = null;
        }

        viewBinding.etUpiId.setText(fieldValue);
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        if (data != null) {
            fieldValue = data.getPhone();
        } else {
            fieldValue = null;
        }

        viewBinding.etPhone.setText(fieldValue);
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        // Only the label changes; whether the button sends or closes still depends on editable,
        // which this method does not touch.
        viewBinding.btnSubmit.setText("Okay, Got it");
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        // These replace any listener already on the two fields, including the toast that
        // configureEditState set on etPhone.
        viewBinding.etUpiId.setOnClickListener(SubmitRefundDetailsActivity::onUpiFieldClick);
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        viewBinding.etPhone.setOnClickListener(SubmitRefundDetailsActivity::onPhoneFieldClick);
    }

    /**
     * Bridges the LiveData observer lambda to the Function1 observer: it checks that the observer
     * is not null and forwards the value unchanged.
     */
    public static final void dispatchRefundDetailsResult(Function1 observer, Object value) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(value);
    }

    /**
     * Same bridge, used for the submission stream.
     */
    public static final void dispatchSubmitRefundResult(Function1 observer, Object value) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(value);
    }

    /**
     * Static entry used by the submission observer for non-UPI data; it forwards to
     * onBankRefundData.
     */
    public static final void handleOtherRefundMode(SubmitRefundDetailsActivity activity,
            RefundBankDetailsResponse.RefundBankDetailsData data) {
        activity.onBankRefundData(data);
    }

    /**
     * Static entry for UPI data; it forwards to fillUpiDetails.
     */
    public static final void handleUpiRefundMode(SubmitRefundDetailsActivity activity,
            RefundBankDetailsResponse.RefundBankDetailsData data) {
        activity.fillUpiDetails(data);
    }

    /**
     * Returns the injected factory, or throws an UninitializedPropertyAccessException naming the
     * field; the null return after the throw is never reached.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * Asks the view model to fetch the stored refund details, passing refundTrackingId first and
     * pnr second; with no view model nothing is fetched. The answer comes back through the
     * LiveData observed in observeViewModel.
     */
    public final void submitRefundDetailsReview(String pnr, String refundTrackingId) {
        TaTrackingViewModel currentViewModel = this.viewModel;
        if (currentViewModel != null) {
            currentViewModel.getRefundDetails(refundTrackingId, pnr);
        }

    }

    /**
     * Hands the finished request to the view model; the result comes back through the observed
     * LiveData, not as a return value.
     */
    public final void submitRefundRequest(RefundBankDetailsRequest details) {
        TaTrackingViewModel currentViewModel = this.viewModel;
        if (currentViewModel != null) {
            currentViewModel.submitRefundDetails(details);
        }

    }

    /**
     * Receives the status reported to this listener. Only DETAILS_SUBMITTED closes the screen, so
     * after SUBMISSION_FAILED the form stays open and can be submitted again.
     */
    @Override
    public void onStatusChanged(SubmissionStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SubmissionStatus.DETAILS_SUBMITTED) {
            this.finish();
        }

    }

}

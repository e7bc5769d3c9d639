/*
 * Presents a bottom sheet dialog that collects a mobile number or email address and a date of
 * birth, then asks the view model to recover the user id. Injection in onCreate supplies the
 * factory. onViewCreated then builds the view model, resets it, wires the listeners and subscribes
 * the observers, in that order. Edits to either field rerun validation, which writes the view
 * model's form-valid flag, and an observer copies that flag onto the proceed button. The close
 * button and a successful recovery both dismiss the dialog through the shared success flag.
 */
package app.irctc.forgot;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import hu.LambdaBase;
import kotlin.Unit;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import dagger.android.support.AndroidSupportInjection;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Bottom Sheet to Forgot IRCTC user id
 * Taking inputs - Mobile/Email & DOB
 */
public final class ForgotIrctcIdBottomSheet extends BottomSheetDialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Maps resource ids to views so repeated lookups skip findViewById. It is filled lazily by
     * _$_findCachedViewById, which stores only ids that resolved to a view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Assigned in onViewCreated and null before that. Every method here that touches it checks for
     * null first, so an earlier call does nothing.
     */
    public IrctcIdFillBottomsheetVM viewModel;

    /**
     * Set by AndroidSupportInjection.inject in onCreate, which must run before onViewCreated reads
     * it.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Returns the injected factory, or throws the uninitialized-property exception when injection
     * has not run. The trailing return null is never reached, because that call throws.
     */
    public final ViewModelProvider.Factory getViewModelFactory$app_release() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * Rebuilds the form-valid flag from the current text of both fields. It is called after every
     * edit to either field.
     */
    public final void validateForm() {
        MutableLiveData<String> mutableLiveData;
        IrctcIdFillBottomsheetVM irctcIdFillBottomsheetVM = viewModel;
        MutableLiveData<Boolean> mutableLiveData2 = null;
        if (irctcIdFillBottomsheetVM != null) {
            mutableLiveData = irctcIdFillBottomsheetVM.getErrorMessage();
        } else {
            mutableLiveData = null;
        }
        if (mutableLiveData != null) {
            // Resets the error message to empty before revalidating. The error observer ignores
            // empty strings, so this never sets an error on any field.
            mutableLiveData.setValue("");
        }
        IrctcIdFillBottomsheetVM irctcIdFillBottomsheetVM2 = viewModel;
        if (irctcIdFillBottomsheetVM2 != null) {
            mutableLiveData2 = irctcIdFillBottomsheetVM2.isFormValid();
        }
        if (mutableLiveData2 != null) {
            // The flag is true only when both parts pass. For example, text matching neither the
            // mobile nor the email check gives false even with a birth date filled, and the
            // validity observer then disables the proceed button.
            mutableLiveData2.setValue(isValidMobileOrEmail(((EditText) _$_findCachedViewById(R.id.mobile_email_et)).getText().toString()) && BranerenUtils.hasValue(((EditText) _$_findCachedViewById(R.id.dob_et)).getText().toString()));
        }
    }

    /**
     * Accepts the text if either check passes. Text that fails the mobile-number check but matches
     * the email pattern is still valid.
     */
    public final boolean isValidMobileOrEmail(String value) {
        return BranerenUtils.isValidMobileNumber(value) || BranerenUtils.matchesEmailPattern(value);
    }

    public final void showDatePicker() {
        // Changes the JVM-wide default locale before the picker is built, which affects later
        // locale-sensitive calls beyond this dialog.
        Locale.setDefault(Locale.US);
        Calendar calendarFrom = Calendar.getInstance();
        // Calendar field 1 is YEAR, so this is today minus 135 years, the earliest selectable
        // birth date.
        calendarFrom.add(1, -135);
        Calendar calendarTo = Calendar.getInstance();
        // Today minus 18 years, used as both the latest selectable date and the initial selection.
        calendarTo.add(1, -18);
        // Fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH. With current year Y, the
        // range runs from Y-135 to Y-18 on today's month and day. The chosen date comes back
        // through onDateSet, because this fragment is the callback.
        new SpinnerDatePickerDialogBuilder()
                .context(requireContext())
                .callback(this)
                .showTitle(true)
                .dialogTheme(5)
                .defaultDate(calendarTo.get(1), calendarTo.get(2), calendarTo.get(5))
                .maxDate(calendarTo.get(1), calendarTo.get(2), calendarTo.get(5))
                .minDate(calendarFrom.get(1), calendarFrom.get(2), calendarFrom.get(5))
                .build()
                .show();
    }

    /**
     * Must run once the view exists, since every lookup goes through getView. onViewCreated calls
     * it after assigning the view model.
     */
    public final void setupListeners() {
        ((ImageView) _$_findCachedViewById(R.id.close_iv)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public final void onClick(View view) {
                ForgotIrctcIdBottomSheet.onCloseClicked(ForgotIrctcIdBottomSheet.this, view);
            }
        });
        ((EditText) _$_findCachedViewById(R.id.dob_et)).setOnFocusChangeListener((View.OnFocusChangeListener) new View.OnFocusChangeListener() {
            public final void onFocusChange(View view, boolean z) {
                ForgotIrctcIdBottomSheet.onDobFocusChanged(ForgotIrctcIdBottomSheet.this, view, z);
            }
        });
        ((EditText) _$_findCachedViewById(R.id.mobile_email_et)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the button state follows the current contents of the
                // field.
                ForgotIrctcIdBottomSheet.revalidateForm(ForgotIrctcIdBottomSheet.this);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        ((EditText) _$_findCachedViewById(R.id.dob_et)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Also fires when onDateSet writes the chosen date, so picking a date revalidates
                // the form without any typing.
                ForgotIrctcIdBottomSheet.revalidateForm(ForgotIrctcIdBottomSheet.this);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        ((Button) _$_findCachedViewById(R.id.proceed_button)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public final void onClick(View view) {
                ForgotIrctcIdBottomSheet.onProceedClicked(ForgotIrctcIdBottomSheet.this, view);
            }
        });
    }

    public static final void revalidateForm(ForgotIrctcIdBottomSheet forgotIrctcIdBottomSheet) {
        forgotIrctcIdBottomSheet.validateForm();
    }

    /**
     * Closes the sheet by setting the success flag to true, which the success observer turns into
     * a dismiss. This class handles a user close and a completed recovery the same way.
     */
    public static final void onCloseClicked(ForgotIrctcIdBottomSheet forgotIrctcIdBottomSheet, View view) {
        MutableLiveData<Boolean> mutableLiveData;
        Intrinsics.checkNotNullParameter(forgotIrctcIdBottomSheet, "this$0");
        IrctcIdFillBottomsheetVM irctcIdFillBottomsheetVM = forgotIrctcIdBottomSheet.viewModel;
        if (irctcIdFillBottomsheetVM != null) {
            mutableLiveData = irctcIdFillBottomsheetVM.isSuccess();
        } else {
            mutableLiveData = null;
        }
        if (mutableLiveData != null) {
            mutableLiveData.setValue(Boolean.TRUE);
        }
    }

    /**
     * Opens the picker only when the field gains focus (z true), not when it loses focus.
     */
    public static final void onDobFocusChanged(ForgotIrctcIdBottomSheet forgotIrctcIdBottomSheet, View view, boolean z) {
        Intrinsics.checkNotNullParameter(forgotIrctcIdBottomSheet, "this$0");
        if (z) {
            forgotIrctcIdBottomSheet.showDatePicker();
        }
    }

    /**
     * Logs an analytics event, then passes the raw text of both fields to the view model. No
     * validation happens here; only the button's enabled state gates this path.
     */
    public static final void onProceedClicked(ForgotIrctcIdBottomSheet forgotIrctcIdBottomSheet, View view) {
        Intrinsics.checkNotNullParameter(forgotIrctcIdBottomSheet, "this$0");
        BranerenUtils.logEvent("book_form_bottomsheet_send_irctc_id");
        IrctcIdFillBottomsheetVM irctcIdFillBottomsheetVM = forgotIrctcIdBottomSheet.viewModel;
        if (irctcIdFillBottomsheetVM != null) {
            irctcIdFillBottomsheetVM.recoverIRCTCId(((EditText) forgotIrctcIdBottomSheet._$_findCachedViewById(R.id.mobile_email_et)).getText().toString(), ((EditText) forgotIrctcIdBottomSheet._$_findCachedViewById(R.id.dob_et)).getText().toString());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must come before anything reads viewModelFactory, which onViewCreated does.
        AndroidSupportInjection.inject(this);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the app's custom bottom sheet
        // theme.
        setStyle(0, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.forgot_irctc_id_bottom_sheet_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        IrctcIdFillBottomsheetVM irctcIdFillBottomsheetVM = new ViewModelProvider(this, getViewModelFactory$app_release()).get(IrctcIdFillBottomsheetVM.class);
        viewModel = irctcIdFillBottomsheetVM;
        if (irctcIdFillBottomsheetVM != null) {
            // Runs before the observers subscribe. LiveData delivers its current value on
            // subscription, so the observers first see whatever reset leaves.
            irctcIdFillBottomsheetVM.reset();
        }
        // Listeners go in before observers. Both rely on the view model already being assigned
        // above.
        setupListeners();
        observeViewModel();
    }

    /**
     * Subscribes three observers, for the error message, form validity and success, each guarded
     * against a null view model or LiveData. The fragment itself is the lifecycle owner for all of
     * them.
     */
    public final void observeViewModel() {
        LiveData<Boolean> liveData;
        LiveData<String> liveData2;
        IrctcIdFillBottomsheetVM irctcIdFillBottomsheetVM = viewModel;
        if (!(irctcIdFillBottomsheetVM == null || (liveData2 = irctcIdFillBottomsheetVM.getErrorMessage()) == null)) {
            final class ErrorMessageObserver extends LambdaBase implements Function1 {
                public ErrorMessageObserver() {
                    super(1);
                }

                public final void invoke(String message) {
                    // Shows the error on the user id field. Nothing happens if that view is
                    // missing or the message is null or empty.
                    int userIdEt = R.id.user_id_et;
                    if ((EditText) _$_findCachedViewById(userIdEt) != null && message != null && message.length() > 0) {
                        ((EditText) _$_findCachedViewById(userIdEt)).setError(message);
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((String) obj);
                    return Unit.INSTANCE;
                }
            }
            final Function1 errorMessageObserver = new ErrorMessageObserver();
            liveData2.observe(this, obj -> ForgotIrctcIdBottomSheet.dispatchErrorMessage(errorMessageObserver, obj));
        }
        IrctcIdFillBottomsheetVM irctcIdFillBottomsheetVM2 = viewModel;
        if (!(irctcIdFillBottomsheetVM2 == null || (liveData = irctcIdFillBottomsheetVM2.isFormValid()) == null)) {
            final class FormValidityObserver extends LambdaBase implements Function1 {
                public FormValidityObserver() {
                    super(1);
                }

                /**
                 * Enables the proceed button exactly when the form-valid flag is true.
                 */
                public final void invoke(Boolean isValid) {
                    Button button = (Button) _$_findCachedViewById(R.id.proceed_button);
                    button.setEnabled(isValid);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((Boolean) obj);
                    return Unit.INSTANCE;
                }
            }
            final Function1 formValidityObserver = new FormValidityObserver();
            liveData.observe(this, obj -> ForgotIrctcIdBottomSheet.dispatchFormValidity(formValidityObserver, obj));
        }
        IrctcIdFillBottomsheetVM irctcIdFillBottomsheetVM3 = viewModel;
        if (irctcIdFillBottomsheetVM3 != null) {
            LiveData<Boolean> isSuccess = irctcIdFillBottomsheetVM3.isSuccess();
            if (isSuccess != null) {
                final class SuccessObserver extends LambdaBase implements Function1 {
                    public SuccessObserver() {
                        super(1);
                    }

                    public final void invoke(Boolean success) {
                        // Only a true value dismisses; false leaves the sheet open. getDialog can
                        // return null, hence the check.
                        if (success) {
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        invoke((Boolean) obj);
                        return Unit.INSTANCE;
                    }
                }
                final Function1 successObserver = new SuccessObserver();
                isSuccess.observe(this, obj -> ForgotIrctcIdBottomSheet.dispatchSuccess(successObserver, obj));
            }
        }
    }

    /**
     * Adapts each LiveData callback to its Function1 wrapper. The not-null check throws if the
     * wrapper is null.
     */
    public static final void dispatchErrorMessage(Function1 observer, Object obj) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(obj);
    }

    public static final void dispatchFormValidity(Function1 observer, Object obj) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(obj);
    }

    public static final void dispatchSuccess(Function1 observer, Object obj) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(obj);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear goes straight into GregorianCalendar, which takes a zero-based month,
        // matching the zero-based month handed to the builder. Setting the text then triggers the
        // date field's text watcher.
        String formatDayMonthYearDash = BranerenUtils.formatDayMonthYearDash(new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime());
        ((EditText) _$_findCachedViewById(R.id.dob_et)).setText(formatDayMonthYearDash);
    }

    /**
     * Returns the cached view for id i, or else finds it in the current root view and caches it.
     * It returns null without caching when the view is not created yet or has no such id. Callers
     * cast and dereference the result directly.
     */
    public View _$_findCachedViewById(int i) {
        View view;
        Map<Integer, View> map = this.viewCache;
        View view2 = map.get(Integer.valueOf(i));
        if (view2 != null) {
            return view2;
        }
        View view3 = getView();
        if (view3 == null || (view = view3.findViewById(i)) == null) {
            return null;
        }
        map.put(Integer.valueOf(i), view);
        return view;
    }
}

/*
 * Drives a user details form with inputs for first name, last name, birth date, gender, marital
 * status, occupation and nationality. Each value goes to a fragment-scoped BookingFormViewModel,
 * and the view model's per-field error and validity LiveData come back as field errors and the
 * proceed button's state. onViewCreated first sets an activity-scoped IrctcSignupViewModel as
 * navigator, then runs setupViews, which prefills from UserProfilePrefs and registers observers on
 * the view lifecycle. The two name fields validate through debounced text watchers, attached in
 * onResume and removed in onStop; the other inputs validate on click or selection. Each observed
 * validity change re-runs validateForm, enables or dims the proceed button and reports to the host
 * through Callback2.
 */
package app.userdetails;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import kotlin.jvm.functions.Function0;

import in.IrctcSignupViewModel;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupForm;

import app.support.UserProfilePrefs;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import app.ui3.DebouncedTextWatcher;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class UserDetailsFormFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Memoizes views found by id for _$_findCachedViewById. It is emptied in onDestroyView, so a
     * recreated view hierarchy is looked up afresh instead of reusing detached views.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Resolves the view model on the first getViewModel call. It is scoped to this fragment
     * through ViewModelProvider(this), so the same instance and its field inputs outlive view
     * recreation while the fragment lives.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new Function0<BookingFormViewModel>() {
        @Override
        public final BookingFormViewModel invoke() {
            return new ViewModelProvider(UserDetailsFormFragment.this).get(BookingFormViewModel.class);
        }
    });
    /**
     * Holds the host context cast in onAttach; it receives validity updates and proceed clicks.
     */
    public Callback2 callback;
    /**
     * Created in setupFirstName and setupLastName during onViewCreated, so both watchers already
     * exist when onResume attaches them.
     */
    public DebouncedTextWatcher firstNameWatcher;
    public DebouncedTextWatcher lastNameWatcher;

    public static final int ITEM_SPACING = 8;
    public static final Companion Companion = new Companion();

    /**
     * Contract the host context must implement; onAttach throws if it does not.
     */
    public interface Callback2 {
        void onFormValidityChanged(boolean isValid);
        void onProceed();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds the fragment with no arguments; initial values come from UserProfilePrefs and the
         * view model instead.
         */
        public final UserDetailsFormFragment newInstance() {
            return new UserDetailsFormFragment();
        }
    }

    /**
     * Shows the message from the first-name error LiveData as the field's error, painted in
     * soothing_red.
     */
    public static final void showFirstNameError$lambda$1(UserDetailsFormFragment this$0, String it) {
        ((MaterialEditText) this$0._$_findCachedViewById(R.id.userDetailsFormFirstName)).setErrorColor(this$0.getResources().getColor(R.color.soothing_red));
        ((MaterialEditText) this$0._$_findCachedViewById(R.id.userDetailsFormFirstName)).setError(it);
    }

    /**
     * Runs on every first-name validity change. The proceed button is recomputed for both
     * outcomes, but the error text is cleared only when valid, so an invalid state keeps whatever
     * message the error LiveData last set.
     */
    public static final void onFirstNameValidityChanged$lambda$2(UserDetailsFormFragment this$0, Boolean it) {
        this$0.updateProceedButton();
        if (it.booleanValue()) {
            ((MaterialEditText) this$0._$_findCachedViewById(R.id.userDetailsFormFirstName)).setError(null);
        }
    }

    public static final void showDobError$lambda$4(UserDetailsFormFragment this$0, String it) {
        ((MaterialEditText) this$0._$_findCachedViewById(R.id.userDetailsFormDOB)).setErrorColor(this$0.getResources().getColor(R.color.soothing_red));
        ((MaterialEditText) this$0._$_findCachedViewById(R.id.userDetailsFormDOB)).setError(it);
    }

    /**
     * Same pattern as the first-name handler, applied to the DOB field.
     */
    public static final void onDobValidityChanged$lambda$5(UserDetailsFormFragment this$0, Boolean it) {
        this$0.updateProceedButton();
        if (it.booleanValue()) {
            ((MaterialEditText) this$0._$_findCachedViewById(R.id.userDetailsFormDOB)).setError(null);
        }
    }

    public static final void showLastNameError$lambda$7(UserDetailsFormFragment this$0, String it) {
        ((MaterialEditText) this$0._$_findCachedViewById(R.id.userDetailsFormLastName)).setErrorColor(this$0.getResources().getColor(R.color.soothing_red));
        ((MaterialEditText) this$0._$_findCachedViewById(R.id.userDetailsFormLastName)).setError(it);
    }

    /**
     * Same pattern as the first-name handler, applied to the last-name field.
     */
    public static final void onLastNameValidityChanged$lambda$8(UserDetailsFormFragment this$0, Boolean it) {
        this$0.updateProceedButton();
        if (it.booleanValue()) {
            ((MaterialEditText) this$0._$_findCachedViewById(R.id.userDetailsFormLastName)).setError(null);
        }
    }

    public static final void showOccupationError$lambda$10(UserDetailsFormFragment this$0, String it) {
        ((MaterialBetterSpinner) this$0._$_findCachedViewById(R.id.userDetailsFormOccupation)).setErrorColor(this$0.getResources().getColor(R.color.soothing_red));
        ((MaterialBetterSpinner) this$0._$_findCachedViewById(R.id.userDetailsFormOccupation)).setError(it);
    }

    /**
     * Same pattern, applied to the occupation spinner.
     */
    public static final void onOccupationValidityChanged$lambda$11(UserDetailsFormFragment this$0, Boolean it) {
        this$0.updateProceedButton();
        if (it.booleanValue()) {
            ((MaterialBetterSpinner) this$0._$_findCachedViewById(R.id.userDetailsFormOccupation)).setError(null);
        }
    }

    /**
     * The observers use getViewLifecycleOwner, so this must run after the view exists, and they
     * stop when the view is destroyed. The prefill happens only when the view model holds no
     * first-name input, so a retained value is not overwritten; an empty fname leaves the field
     * blank.
     */
    public final void setupFirstName(String fname) {
        getViewModel().getOriginField().getErrorMessage().observe(getViewLifecycleOwner(), s -> showFirstNameError$lambda$1(this, s));
        getViewModel().getOriginField().getValidState().observe(getViewLifecycleOwner(), b -> onFirstNameValidityChanged$lambda$2(this, b));
        // Validates only after typing settles, and reads the field's current text rather than the
        // keystroke that triggered the callback.
        this.firstNameWatcher = new DebouncedTextWatcher(new Handler(Looper.getMainLooper()), new DebouncedTextWatcher.TextSettledListener() {
            @Override // app.ui3.DebouncedTextWatcher.TextSettledListener
            public void onTextSettled() {
                // The debounced callback can fire after the view is gone. The lookup then yields
                // null because the cache is cleared and getView is null, so validation is skipped.
                if (UserDetailsFormFragment.this._$_findCachedViewById(R.id.userDetailsFormFirstName) == null) {
                    return;
                }
                BookingFormViewModel viewModelOf = UserDetailsFormFragment.viewModelOf(UserDetailsFormFragment.this);
                UserDetailsFormFragment userDetailsFormFragment = UserDetailsFormFragment.this;
                int firstNameId = R.id.userDetailsFormFirstName;
                viewModelOf.validateOrigin(String.valueOf(((MaterialEditText) userDetailsFormFragment._$_findCachedViewById(firstNameId)).getText()));
            }
        });
        CharSequence currentFirstName = getViewModel().getOriginField().getInput();
        if (currentFirstName == null || currentFirstName.length() == 0) {
            if (fname == null || fname.length() == 0) {
                return;
            }
            ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormFirstName)).setText(fname);
            getViewModel().validateOrigin(fname);
        }
    }

    /**
     * Mirrors setupFirstName for the last name, routed through getOriginValidity and
     * setOriginValidity.
     */
    public final void setupLastName(String lname) {
        getViewModel().getOriginValidity().getErrorMessage().observe(getViewLifecycleOwner(), s -> showLastNameError$lambda$7(this, s));
        getViewModel().getOriginValidity().getValidState().observe(getViewLifecycleOwner(), b -> onLastNameValidityChanged$lambda$8(this, b));
        this.lastNameWatcher = new DebouncedTextWatcher(new Handler(Looper.getMainLooper()), new DebouncedTextWatcher.TextSettledListener() {
            @Override // app.ui3.DebouncedTextWatcher.TextSettledListener
            public void onTextSettled() {
                if (UserDetailsFormFragment.this._$_findCachedViewById(R.id.userDetailsFormLastName) == null) {
                    return;
                }
                BookingFormViewModel viewModelOf = UserDetailsFormFragment.viewModelOf(UserDetailsFormFragment.this);
                UserDetailsFormFragment userDetailsFormFragment = UserDetailsFormFragment.this;
                int lastNameId = R.id.userDetailsFormLastName;
                viewModelOf.setOriginValidity(String.valueOf(((MaterialEditText) userDetailsFormFragment._$_findCachedViewById(lastNameId)).getText()));
            }
        });
        CharSequence currentLastName = getViewModel().getOriginValidity().getInput();
        if (currentLastName == null || currentLastName.length() == 0) {
            if (lname == null || lname.length() == 0) {
                return;
            }
            ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormLastName)).setText(lname);
            getViewModel().setOriginValidity(lname);
        }
    }

    /**
     * The listener is registered before check, so checking the male button fires it once and
     * pushes that button's label into validateName.
     */
    public final void setupGender() {
        ((RadioGroup) _$_findCachedViewById(R.id.userDetailsFormGenderGroup)).setOnCheckedChangeListener((group, checkedId) -> setupGender$lambda$14(this, group, checkedId));
        ((RadioGroup) _$_findCachedViewById(R.id.userDetailsFormGenderGroup)).check(R.id.userDetailsFormGenderMale);
    }

    /**
     * Passes the label text of the checked RadioButton to the view model, not its id.
     */
    public static final void setupGender$lambda$14(UserDetailsFormFragment this$0, RadioGroup radioGroup, int checkedId) {
        BookingFormViewModel viewModel = this$0.getViewModel();
        View findViewById = radioGroup.findViewById(checkedId);
        viewModel.validateName(((RadioButton) findViewById).getText().toString());
    }

    /**
     * Works like setupGender, but with the married button as the default and validateDestination
     * as the target.
     */
    public final void setupMarital() {
        ((RadioGroup) _$_findCachedViewById(R.id.userDetailsFormMartialGroup)).setOnCheckedChangeListener((group, checkedId) -> setupMarital$lambda$15(this, group, checkedId));
        ((RadioGroup) _$_findCachedViewById(R.id.userDetailsFormMartialGroup)).check(R.id.userDetailsFormMarried);
    }

    public static final void setupMarital$lambda$15(UserDetailsFormFragment this$0, RadioGroup radioGroup, int checkedId) {
        BookingFormViewModel viewModel = this$0.getViewModel();
        View findViewById = radioGroup.findViewById(checkedId);
        viewModel.validateDestination(((RadioButton) findViewById).getText().toString());
    }

    /**
     * A birth date that is still invalid is validated with null before the picker opens. The
     * picker is then shown either way, and a chosen date arrives in onDateSet.
     */
    public static final void setupDob$lambda$16(UserDetailsFormFragment this$0, View view) {
        if (!this$0.getViewModel().isBirthDateValid()) {
            this$0.getViewModel().validateBirthDate(null);
        }
        this$0.showDatePicker();
    }

    // Birth dates are limited to between 135 and 18 years ago.
    public final void showDatePicker() {
        // Calendar field 1 is YEAR, 2 is MONTH (zero-based) and 5 is DAY_OF_MONTH. If today is day
        // d of month m in year Y, the picker allows d/m/(Y-135) through d/m/(Y-18).
        Calendar minCal = Calendar.getInstance();
        minCal.add(1, -135);
        Calendar maxCal = Calendar.getInstance();
        maxCal.add(1, -18);
        // The default date equals the max date, so the picker opens at the youngest allowed age.
        new SpinnerDatePickerDialogBuilder().context(getContext()).callback(this).showTitle(true).dialogTheme(5).defaultDate(maxCal.get(1), maxCal.get(2), maxCal.get(5)).maxDate(maxCal.get(1), maxCal.get(2), maxCal.get(5)).minDate(minCal.get(1), minCal.get(2), minCal.get(5)).build().show();
    }

    @Override // com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month arrives zero-based from the picker, which matches GregorianCalendar's
        // constructor, so no adjustment is needed.
        Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
        ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormDOB)).setText(BranerenUtils.formatDayMonthYearDash(calendar.getTime()));
        // The field displays dash-formatted text, while the prefs value handled in setupDob is
        // slash-formatted; the view model receives a Date in both cases.
        getViewModel().validateBirthDate(calendar.getTime());
    }

    /**
     * Registers the DOB error and validity observers, prefills from prefs, then makes the field
     * open the date picker on click.
     */
    public final void setupDob() {
        getViewModel().getBirthDateField().getErrorMessage().observe(getViewLifecycleOwner(), s -> showDobError$lambda$4(this, s));
        getViewModel().getBirthDateField().getValidState().observe(getViewLifecycleOwner(), b -> onDobValidityChanged$lambda$5(this, b));
        CharSequence currentBirthDate = getViewModel().getBirthDateField().getInput();
        if (currentBirthDate == null || currentBirthDate.length() == 0) {
            // The prefs birthdate is used only when the view model has no input yet. The raw prefs
            // string is shown as is and parsed with parseSlashDate for validation.
            CharSequence birthdate = UserProfilePrefs.getBirthdate();
            if (!(birthdate == null || birthdate.length() == 0)) {
                ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormDOB)).setText(birthdate);
                getViewModel().validateBirthDate(BranerenUtils.parseSlashDate(UserProfilePrefs.getBirthdate()));
            }
        }
        ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormDOB)).setOnClickListener(view -> setupDob$lambda$16(this, view));
    }

    public final void setupOccupation() {
        Context context = getContext();
        // Adapter positions equal indexes into IrctcSignupForm.occupations, which the item click
        // listener relies on.
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_item_layout, IrctcSignupForm.occupations);
        ((MaterialBetterSpinner) _$_findCachedViewById(R.id.userDetailsFormOccupation)).setAdapter(adapter);
        getViewModel().getReturnDateField().getErrorMessage().observe(getViewLifecycleOwner(), s -> showOccupationError$lambda$10(this, s));
        getViewModel().getReturnDateField().getValidState().observe(getViewLifecycleOwner(), b -> onOccupationValidityChanged$lambda$11(this, b));
        ((MaterialBetterSpinner) _$_findCachedViewById(R.id.userDetailsFormOccupation)).setOnItemClickListener((parent, view, position, id) -> setupOccupation$lambda$19$lambda$17(this, parent, view, position, id));
        CharSequence currentOccupation = getViewModel().getReturnDateField().getInput();
        if (currentOccupation == null || currentOccupation.length() == 0) {
            // With no stored input, the last occupation entry is preselected and validated.
            String selected = IrctcSignupForm.occupations[IrctcSignupForm.occupations.length - 1];
            ((MaterialBetterSpinner) _$_findCachedViewById(R.id.userDetailsFormOccupation)).setText(selected);
            BookingFormViewModel viewModel = getViewModel();
            viewModel.validateReturnDate(selected);
        }
    }

    /**
     * position indexes the same occupations array that backs the adapter.
     */
    public static final void setupOccupation$lambda$19$lambda$17(UserDetailsFormFragment this$0, AdapterView parent, View view, int position, long id) {
        ((MaterialBetterSpinner) this$0._$_findCachedViewById(R.id.userDetailsFormOccupation)).setText(IrctcSignupForm.occupations[position]);
        this$0.getViewModel().validateReturnDate(IrctcSignupForm.occupations[position]);
    }

    /**
     * Proceed clicks do nothing while no callback is set.
     */
    public static final void setupProceedButton$lambda$18(UserDetailsFormFragment this$0, View view) {
        Callback2 callback2 = this$0.callback;
        if (callback2 == null) {
            return;
        }
        callback2.onProceed();
    }

    /**
     * Example: a stored name "alpha beta gamma" splits into three words, giving first name "alpha"
     * and last name "betagamma"; a single word leaves the last name empty. Setup then runs first
     * name, last name, birth date, gender, marital, occupation and nationality, and finally sets
     * the proceed button listener.
     */
    public final void setupViews() {
        CharSequence name = UserProfilePrefs.getName();
        String firstName = "";
        String lastName = "";
        // The first word is the first name; the remaining words, joined without spaces, form the last name.
        if (!(name == null || name.length() == 0)) {
            // Splitting on a single space with no limit keeps empty pieces. Consecutive spaces
            // therefore add nothing to the last name, and a leading space makes the first name
            // empty: " x" gives first "" and last "x".
            List<String> names = StringsKt.split(name, new String[]{" "}, false, 0);
            firstName = names.get(0);
            for (int i = 1, length = names.size(); i < length; i++) {
                lastName = lastName + names.get(i);
            }
        }
        setupFirstName(firstName);
        setupLastName(lastName);
        setupDob();
        setupGender();
        setupMarital();
        setupOccupation();
        setupNationality();
        ((Button) _$_findCachedViewById(R.id.userDetailsFormProceedBtn)).setOnClickListener(view -> setupProceedButton$lambda$18(this, view));
    }

    /**
     * Runs unconditionally on each setupViews call, overwriting the field with the localized
     * indian string and validating it through validateClass.
     */
    public final void setupNationality() {
        String nation = getString(R.string.indian);
        ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormNationality)).setText(nation);
        getViewModel().validateClass(nation);
    }

    /**
     * When bit 0 of mask is set, the caller's focus flag is replaced by false before delegating to
     * validateForm.
     */
    public static boolean validateFormDefault(UserDetailsFormFragment userDetailsFormFragment, boolean focusOnFirstInvalid, int mask, Object marker) {
        if ((mask & 1) != 0) {
            focusOnFirstInvalid = false;
        }
        return userDetailsFormFragment.validateForm(focusOnFirstInvalid);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, returning false and, when
     * focusOnFirstInvalid is true, focusing that input; it returns true only when every check
     * passes. Example: with valid first and last names but an invalid birth date, the third check
     * fails, focus goes to DOB, and the later checks never run.
     */
    public final boolean validateForm(boolean focusOnFirstInvalid) {
        if (!getViewModel().isOriginFieldValid()) {
            if (focusOnFirstInvalid) {
                ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormFirstName)).requestFocus();
            }
            return false;
        }
        if (!getViewModel().isOriginValidityValid()) {
            if (focusOnFirstInvalid) {
                ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormLastName)).requestFocus();
            }
            return false;
        }
        if (!getViewModel().isBirthDateValid()) {
            if (focusOnFirstInvalid) {
                ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormDOB)).requestFocus();
            }
            return false;
        }
        if (!getViewModel().isNameValid()) {
            if (focusOnFirstInvalid) {
                ((RadioGroup) _$_findCachedViewById(R.id.userDetailsFormGenderGroup)).requestFocus();
            }
            return false;
        }
        if (!getViewModel().isReturnDateFieldValid()) {
            if (focusOnFirstInvalid) {
                ((RadioGroup) _$_findCachedViewById(R.id.userDetailsFormMartialGroup)).requestFocus();
            }
            return false;
        }
        if (getViewModel().isReturnDateValid()) {
            return true;
        }
        if (focusOnFirstInvalid) {
            ((MaterialBetterSpinner) _$_findCachedViewById(R.id.userDetailsFormOccupation)).requestFocus();
        }
        return false;
    }

    /**
     * Called from the field validity observers with mask 1, so no focus moves while the user
     * types. A disabled button is also drawn at half opacity.
     */
    public final void updateProceedButton() {
        boolean valid = validateFormDefault(this, false, 1, null);
        ((Button) _$_findCachedViewById(R.id.userDetailsFormProceedBtn)).setEnabled(valid);
        ((Button) _$_findCachedViewById(R.id.userDetailsFormProceedBtn)).setAlpha(valid ? 1.0f : 0.5f);
        Callback2 callback2 = this.callback;
        if (callback2 == null) {
            return;
        }
        callback2.onFormValidityChanged(valid);
    }

    /**
     * Requires setupViews to have created both watchers; runs on each onResume.
     */
    public final void attachTextWatchers() {
        ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormFirstName)).addTextChangedListener(this.firstNameWatcher);
        ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormLastName)).addTextChangedListener(this.lastNameWatcher);
    }

    /**
     * Runs in onStop, so text changes on a stopped fragment no longer start debounced validation
     * until onResume reattaches the watchers.
     */
    public final void detachTextWatchers() {
        ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormFirstName)).removeTextChangedListener(this.firstNameWatcher);
        ((MaterialEditText) _$_findCachedViewById(R.id.userDetailsFormLastName)).removeTextChangedListener(this.lastNameWatcher);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_user_details_form, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof Callback2)) {
            throw new IllegalStateException("callback cannot be null");
        }
        this.callback = (Callback2) context;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The navigator comes from the activity-scoped IrctcSignupViewModel, while the form view
        // model stays fragment-scoped. It is set before setupViews triggers the first validations.
        BookingFormViewModel viewModel = getViewModel();
        FragmentActivity activity = getActivity();
        viewModel.setNavigator(new ViewModelProvider(activity).get(IrctcSignupViewModel.class));
        setupViews();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        attachTextWatchers();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        detachTextWatchers();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // After the cache is cleared, later lookups fall back to getView, which is null once the
        // view is destroyed.
        this.viewCache.clear();
    }

    public final BookingFormViewModel getViewModel() {
        return (BookingFormViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Returns the cached view when present; otherwise it searches the current root view and caches
     * only a non-null hit. It returns null before onCreateView and after onDestroyView.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            view = rootView == null ? null : rootView.findViewById(id);
            if (view != null) {
                map.put(Integer.valueOf(id), view);
            }
        }
        return view;
    }

    /**
     * Static accessor the anonymous watcher listeners use to reach the view model.
     */
    public static final BookingFormViewModel viewModelOf(UserDetailsFormFragment $this) {
        return $this.getViewModel();
    }
}

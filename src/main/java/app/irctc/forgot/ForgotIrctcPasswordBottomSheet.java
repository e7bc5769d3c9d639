/*
 * Shows a bottom sheet where the user enters a user ID and mobile number and asks for a new
 * password to be sent to that mobile. onCreate injects the view-model factory, and onViewCreated
 * gets and resets the view model, reads the prefilled ID argument, attaches listeners and
 * observers, and then fills the ID. Each text edit calls updateProceedState, which clears the
 * error message and writes input validity into isError; an observer turns that into the proceed
 * button's enabled state. The view model's LiveData is the shared state: a non-empty errorMessage
 * shows the error row, and a true isSuccess dismisses the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Create it through Companion.newInstance so the user ID argument is present. It relies on
 * AndroidSupportInjection being able to supply the members injector that sets viewModelFactory.
 */
public final class ForgotIrctcPasswordBottomSheet extends BottomSheetDialogFragment {

    /**
     * Constants
     */

    @NotNull
    public static final String ARG_USER_ID;

    public static final int MAX_LENGTH = 7 + 1;

    /**
     * Holds views found by _$_findCachedViewById, keyed by view ID. The shown code only ever adds
     * entries to it.
     */
    @NotNull
    public Map<Integer, View> viewCache;

    /**
     * Set by readArguments. It is null when there are no arguments or the key is absent, and
     * fillPrefilledUserId writes it into the ID field.
     */
    @Nullable
    public String prefilledUserId;


    /**
     * Set during AndroidSupportInjection.inject in onCreate. Read it through
     * getViewModelFactory$app_release, which throws while it is unset.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Null until onViewCreated assigns it, which is why every use checks it first.
     */
    public IrctcIdFillBottomsheetVM viewModel;

    /**
     * Companion Object
     */
    @NotNull
    public static final ForgotIrctcPasswordBottomSheet.Companion companion = new ForgotIrctcPasswordBottomSheet.Companion(null);

    /**
     * Inner Companion Class
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the ID under ARG_USER_ID, the same key readArguments reads back. For example,
         * newInstance("abc") gives a sheet whose ID field opens showing "abc". A null ID fails the
         * not-null check before any bundle is built.
         */
        @NotNull
        public final ForgotIrctcPasswordBottomSheet newInstance(@NotNull String prefilledUserId) {
            Intrinsics.checkNotNullParameter(prefilledUserId, "prefilledUserId");
            Bundle bundle = new Bundle();
            bundle.putString(companion.getArgKey(), prefilledUserId);
            ForgotIrctcPasswordBottomSheet fragment = new ForgotIrctcPasswordBottomSheet();
            fragment.setArguments(bundle);

            return fragment;
        }

        /**
         * The static companion field uses this constructor with a null marker, and it simply
         * delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final String getArgKey() {
            return getArgUserIdKey();
        }

    }


    /**
     * Injection runs here, before onViewCreated reads viewModelFactory. Style 0 is
     * DialogFragment's normal style, with the custom bottom-sheet theme applied.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
        this.setStyle(0, in.braneren.trainmanandroidapp.R.style.CustomBottomSheetDialogTheme);
    }


    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Enables vector drawables from resources process-wide before inflating. attachToRoot is
        // false because the dialog attaches the returned view itself.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        return inflater.inflate(in.braneren.trainmanandroidapp.R.layout.forgot_irctc_password_bottom_sheet_layout, container, false);
    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to this fragment, so later calls with the same owner return the
        // existing view model instead of a new one.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, this.getViewModelFactory$app_release());
        Class<IrctcIdFillBottomsheetVM> modelClass = IrctcIdFillBottomsheetVM.class;

        viewModel = viewModelProvider.get(modelClass);
        IrctcIdFillBottomsheetVM vm = this.viewModel;
        if (vm != null) {
            // reset runs on every view creation, including when the provider hands back an already
            // existing view model.
            vm.reset();
        }

        // Listeners are attached before the prefill, so setting a prefilled ID fires the ID
        // watcher and refreshes the proceed state.
        this.readArguments();
        this.setupListeners();
        this.observeViewModel();
        this.fillPrefilledUserId();
    }

    /**
     * Called by both text watchers. Input counts as acceptable when the ID has more than 2
     * characters and BranerenUtils.isValidMobileNumber accepts the mobile text. For example, "ab"
     * fails because its length is 2, while "abc" with an accepted number yields true.
     */
    public final void updateProceedState() {
        MutableLiveData<String> errorMessage = null;
        IrctcIdFillBottomsheetVM vm = this.viewModel;

        if (vm!=null){
            errorMessage = vm.getErrorMessage();
        }

        if(errorMessage!=null){
            // An empty string makes the error observer hide the error row, so any edit clears a
            // shown error.
            errorMessage.setValue("");
        }

        MutableLiveData<Boolean> isError = null;
        vm = this.viewModel;

        if (vm != null) {
            isError = vm.isError();
        }

        if (isError != null) {
            // True here means the input is acceptable; observeViewModel passes this value straight
            // to the proceed button's setEnabled.
            isError.setValue(((EditText)this._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.user_id_et)).getText().length() > 2 && BranerenUtils.isValidMobileNumber(((EditText)this._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.mobile_number_et)).getText().toString()));
        }

    }

    /**
     * This must run after the view exists, because _$_findCachedViewById looks views up through
     * getView. It also has to run before fillPrefilledUserId so the ID watcher sees the prefill.
     */
    public final void setupListeners() {
        ForgotIrctcPasswordBottomSheet self = this;

        ((ImageView)this._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.close_iv)).setOnClickListener((v) -> onCloseClicked$lambda$3(self, v));


        EditText user_id = (EditText) this._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.user_id_et);
        // Throws if the layout has no user_id_et, which stops setup before any listener is
        // attached.
        Intrinsics.checkNotNullExpressionValue(user_id, "user_id_et");

        user_id.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            // Refreshes on every change. A null Editable fails the
            // not-null check.
            public void afterTextChanged(@Nullable Editable s) {
                Integer length = null;
                if(s!=null){
                    length= s.length();
                }
                Intrinsics.checkNotNull(length);
                refreshProceedState(ForgotIrctcPasswordBottomSheet.this);

            }

            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }
        });

        EditText mobile_number = (EditText) this._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.mobile_number_et);
        // Same check for mobile_number_et; the watcher added below refreshes the proceed state
        // just as the ID watcher does.
        Intrinsics.checkNotNullExpressionValue(mobile_number, "mobile_number_et");

        mobile_number.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(@Nullable Editable s) {
                // Refreshes on every change, so an invalid number disables proceed.
                refreshProceedState(ForgotIrctcPasswordBottomSheet.this);

            }

            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }
        });

        ((Button)this._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.proceed_button)).setOnClickListener((v) -> onProceedClicked(self, v));
    }

    /**
     * Observes the view model's live data and updates the views from it.
     */
    public final void observeViewModel() {
        // Each observer is a Function1 that is adapted into a LiveData observer through a static
        // invoke helper. Every observer is bound to the fragment's own lifecycle.
        IrctcIdFillBottomsheetVM vm = this.viewModel;
        if (vm != null) {
            LiveData isError = vm.isError();
            if (isError != null) {
                Function1 enableObserver = new Function1() {
                    public Object invoke(Object value) {
                        this.invoke((Boolean)value);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Boolean it) {
                        Button proceedButton = (Button)ForgotIrctcPasswordBottomSheet.this._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.proceed_button);
                        // A null value emitted on isError would throw here.
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        proceedButton.setEnabled(it);
                    }
                };
                isError.observe(this, o -> invokeEnableObserver(enableObserver, o));
            }
        }

        vm = this.viewModel;
        if (vm != null) {
            LiveData errorMessage = vm.getErrorMessage();
            if (errorMessage != null) {
                Function1 errorObserver = new Function1() {
                    public Object invoke(Object value) {
                        this.invoke((String)value);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(String error) {
                        // Null or empty text hides the row with INVISIBLE, which keeps its layout
                        // space. Any other text shows the row and puts the text in errorTV.
                        if (error != null && error.length() > 0) {
                            ((LinearLayout)ForgotIrctcPasswordBottomSheet.this._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.errorLayout)).setVisibility(View.VISIBLE);
                            ((TextView)ForgotIrctcPasswordBottomSheet.this._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.errorTV)).setText((CharSequence)error);
                        } else {
                            ((LinearLayout)ForgotIrctcPasswordBottomSheet.this._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.errorLayout)).setVisibility(View.INVISIBLE);
                        }

                    }
                };
                errorMessage.observe(this, o -> invokeErrorObserver(errorObserver, o));
            }
        }

        vm = this.viewModel;
        if (vm != null) {
            LiveData isSuccess = vm.isSuccess();
            if (isSuccess != null) {
                Function1 dismissObserver = new Function1() {
                    public Object invoke(Object value) {
                        this.invoke((Boolean)value);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Boolean it) {
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        // Only true dismisses the dialog; false does nothing, and null throws at
                        // the check above.
                        if (it) {
                            Dialog dialog = ForgotIrctcPasswordBottomSheet.this.getDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                    }
                };
                isSuccess.observe(this, o -> invokeDismissObserver(dismissObserver, o));
            }
        }

    }

    /**
     * Static bridge that lets the anonymous watchers call updateProceedState on the sheet.
     */
    public static final void refreshProceedState(ForgotIrctcPasswordBottomSheet sheet) {
        sheet.updateProceedState();
    }

    public static final String getArgUserIdKey() {
        return ARG_USER_ID;
    }

    /**
     * Constructor
     */
    public ForgotIrctcPasswordBottomSheet() {
        super();
        // The cache is created here so _$_findCachedViewById can use it from the first lookup.
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Close does not dismiss directly; it sets isSuccess to true, and the dismiss observer then
     * closes the dialog. Nothing happens while viewModel is null.
     */
    public static final void onCloseClicked$lambda$3(ForgotIrctcPasswordBottomSheet this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        IrctcIdFillBottomsheetVM vm = this$0.viewModel;
        MutableLiveData<Boolean> isSuccess = null;
        if ( vm != null) {
            isSuccess = vm.isSuccess();
        }

        if (isSuccess != null) {
            isSuccess.setValue(true);
        }

    }


    /**
     * Logs the event, then sends the current text of both fields. The button is enabled only while
     * updateProceedState judged the input acceptable.
     */
    public static final void onProceedClicked(ForgotIrctcPasswordBottomSheet this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BranerenUtils.logEvent("book_form_send_new_pass");
        IrctcIdFillBottomsheetVM vm = this$0.viewModel;
        if (vm != null) {
            vm.sendPasswordToMobile(((EditText)this$0._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.user_id_et)).getText().toString(), ((EditText)this$0._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.mobile_number_et)).getText().toString());
        }

    }

    /**
     * Used as a LiveData observer body. It checks that the function is non-null, then forwards the
     * emitted value to it, as the two helpers below also do.
     */
    public static final void invokeEnableObserver(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    public static final void invokeErrorObserver(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    public static final void invokeDismissObserver(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Throws UninitializedPropertyAccessException if read before injection has set the factory.
     */
    @NotNull
    public final ViewModelProvider.Factory getViewModelFactory$app_release() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        return factory;
    }

    /**
     * Must run before fillPrefilledUserId, which reads prefilledUserId.
     */
    public final void readArguments() {
        Bundle arguments = this.getArguments();
        String userId;
        if (arguments == null) {
            userId = null;
        } else {
            String value = arguments.getString(ARG_USER_ID);
            userId = value;
        }

        this.prefilledUserId = userId;
    }

    /**
     * A null ID sets empty text, and setting the text fires the ID watcher, which refreshes the
     * proceed state.
     */
    public final void fillPrefilledUserId() {
        ((EditText)this._$_findCachedViewById(in.braneren.trainmanandroidapp.R.id.user_id_et)).setText((CharSequence)this.prefilledUserId);
    }

    /**
     * On a cache miss, it searches the current view and caches the view it finds. It returns null
     * when there is no view yet or the ID is absent, and a miss is not cached, so later calls try
     * again.
     */
    @Nullable
    public View _$_findCachedViewById(int param) {
        Map<Integer, View> viewCache = this.viewCache;
        View v = viewCache.get(param);
        if (v == null) {
            View parentView = this.getView();
            v = null;
            if (parentView != null) {
                View paramView = parentView.findViewById(param);
                if (paramView != null) {
                    viewCache.put(param, paramView);
                    v = paramView;
                }
            }
        }

        return v;
    }

    static {
        // Bundle key shared by newInstance, getArgKey and readArguments.
        ARG_USER_ID = "ARGS_USER_ID";
    }
}

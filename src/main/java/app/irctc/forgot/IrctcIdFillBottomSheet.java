/*
 * Shows a bottom sheet that collects a user id, checks its length and passes the user's choices to
 * the hosting Activity. onAttach requires the host to implement IrctcIdFillBottomsheetListener,
 * and onCreate injects the ViewModel factory. onViewCreated then gets and resets the ViewModel,
 * reads arguments, fills views, wires listeners and subscribes to LiveData, in that order. The
 * ViewModel's isError value drives the proceed button, isSuccess set to true closes the dialog,
 * and the linked-accounts list feeds a horizontal RecyclerView whose adapter calls
 * onAccountSelected to fill the id field.
 */
package app.irctc.forgot;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import in.braneren.trainmanandroidapp.R;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.irctc.linking.LinkedAccountsAdapter;
import app.ui2.ExtensionsKt;

public final class IrctcIdFillBottomSheet extends BottomSheetDialogFragment implements
        LinkedAccountsAdapter.AccountSelectionListener {

    /**
     * Holds newInstance, which puts the user id into the fragment's arguments, so the framework
     * restores it when it recreates the fragment.
     */
    public static final Companion Companion = new Companion();

    /**
     * Prefilled id read by readArguments; it is null when no arguments or no id were passed.
     */
    public String userId;
    public IrctcIdFillBottomsheetListener listener;
    private static final String ARGS_USER_ID = "ARGS_USER_ID";

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public IrctcIdFillBottomsheetVM viewModel;
    /**
     * Maps view ids to views already found by _$_findCachedViewById; only non-null lookups are
     * stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Built on the first getAdapter call with this fragment as the selection listener, so
     * initViews and the linked-accounts observer share one adapter.
     */
    public final Lazy<LinkedAccountsAdapter> adapter = LazyKt.lazy(() ->
            new LinkedAccountsAdapter(IrctcIdFillBottomSheet.this));


    public static final class Companion {
        public Companion() {}

        /**
         * For example, newInstance("abc") stores "abc" under ARGS_USER_ID, and readArguments reads
         * it back into userId.
         */
        public final IrctcIdFillBottomSheet newInstance(String userId) {
            Bundle args = new Bundle();
            args.putString(ARGS_USER_ID, userId);
            IrctcIdFillBottomSheet f = new IrctcIdFillBottomSheet();
            f.setArguments(args);
            return f;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener fails here, so the sheet can only be
        // attached to a context that implements it.
        if (context instanceof IrctcIdFillBottomsheetListener) {
            listener = (IrctcIdFillBottomsheetListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement IrctcIdFillBottomsheetListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory field must be set before onViewCreated builds the ViewModel, so injection
        // happens here, ahead of any view work.
        AndroidSupportInjection.inject(this);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        return inflater.inflate(R.layout.irctc_id_fill_bottom_sheet_layout,
                container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // The ViewModel is scoped to this fragment, not to the Activity, so it is not shared with
        // other screens.
        ViewModelProvider viewModelProvider = new ViewModelProvider(IrctcIdFillBottomSheet.this, getViewModelFactory$app_release());
        viewModel = viewModelProvider.get(IrctcIdFillBottomsheetVM.class);
        if (viewModel != null) {
            // reset runs before any observer is attached, so whatever state it sets is in place
            // when the observers first receive values.
            viewModel.reset();
        }
        
        // readArguments must run before initViews, which copies userId into the field. Observers
        // attach last and get the latest LiveData value once the fragment is started, so the
        // validity that initViews sets still reaches the button.
        readArguments();
        initViews();
        setupClickListeners();
        observeViewModel();
    }

    public final void readArguments() {
        Bundle bundle = getArguments();
        userId = bundle != null ? bundle.getString(ARGS_USER_ID) : null;
    }

    public final void setupClickListeners() {
        // Forgot User ID
        _$_findCachedViewById(R.id.forgot_user_id).setOnClickListener(v -> {
            if (listener != null) {
                listener.onForgotUserId();
            }
            if (viewModel != null) {
                viewModel.isSuccess().setValue(true);
            }
        });

        // Forgot Password
        _$_findCachedViewById(R.id.forgot_password).setOnClickListener(v -> {
            if (listener != null) {
                listener.onForgotPassword();
            }
            if (viewModel != null) {
                viewModel.isSuccess().setValue(true);
            }
        });

        // Create ID Button
        _$_findCachedViewById(R.id.create_id_button).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCreateIdClicked();
            }
            if (viewModel != null) {
                viewModel.isSuccess().setValue(true);
            }
        });

        // Close button
        _$_findCachedViewById(R.id.close_iv).setOnClickListener(v -> {
            // Close only sets isSuccess, so the dialog closes without any listener call.
            if (viewModel != null) {
                viewModel.isSuccess().setValue(true);
            }
        });

        EditText userIdEt = (EditText) _$_findCachedViewById(R.id.user_id_et);
        userIdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // An id of at least three characters enables the proceed button
                if (viewModel != null) {
                    // For example, "ab" yields false and keeps proceed disabled, while "abc"
                    // yields true and enables it.
                    viewModel.isError().setValue(String.valueOf(s).length() >= 3);
                }
                // Any non-empty text enables the forgot-password link, so a single character
                // enables the link but not proceed.
                setForgotPasswordEnabled(s!=null && s.length()>0);
            }
        });
        // Proceed button
        _$_findCachedViewById(R.id.proceed_button).setOnClickListener(v -> {
            if (viewModel != null) {
                // Sends the current text and the listener; the ViewModel reports the outcome
                // through the listener and its LiveData.
                viewModel.verifyUserIdAndProceed(userIdEt.getText().toString(), listener);
            }
        });
    }

    public final void observeViewModel() {

        if (viewModel != null) {
            viewModel.getErrorMessage().observe(this, (error) -> {
                // Null or empty messages are ignored, so only a real message is shown on the
                // field.
                if (error != null && error.length() > 0) {
                    EditText etUserId = (EditText) _$_findCachedViewById(R.id.user_id_et);
                    etUserId.setError(error);
                }
            });
        }
        // Observe isError for button state
        if (viewModel != null) {
            viewModel.isError().observe(this, (isValid) -> {
                Button button = (Button) _$_findCachedViewById(R.id.proceed_button);
                // A true value enables proceed and false disables it.
                button.setEnabled(isValid);
            });
        }
        // Observe isSuccess for dismissal
        if (viewModel != null) {
            viewModel.isSuccess().observe(this, (isSuccess) -> {
                // Only true dismisses; getDialog is null if the fragment is not showing as a
                // dialog.
                if (isSuccess) {
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                }
            });
        }
        // Observe linked accounts
        if (viewModel != null) {
            viewModel.getLinkedAccounts().observe(this, (accounts) -> {
                // An empty list hides both the heading and the list; a non-empty list shows both
                // and is handed to the adapter.
                if (accounts.isEmpty()) {
                    ExtensionsKt.setGone(_$_findCachedViewById(R.id.linked_irctc_accounts_rv));
                    ExtensionsKt.setGone(_$_findCachedViewById(R.id.linked_irctc_heading_tv));
                } else {
                    ExtensionsKt.setVisible(_$_findCachedViewById(R.id.linked_irctc_accounts_rv));
                    ExtensionsKt.setVisible(_$_findCachedViewById(R.id.linked_irctc_heading_tv));
                    getAdapter().setLinkedAccounts(accounts);
                }
            });
        }
    }

    public final void initViews() {
        RecyclerView rv = (RecyclerView) _$_findCachedViewById(R.id.linked_irctc_accounts_rv);
        // Shows the accounts side by side in a horizontal row, not reversed.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.HORIZONTAL, false));
        rv.setAdapter(getAdapter());

        EditText etUserId = (EditText) _$_findCachedViewById(R.id.user_id_et);
        etUserId.setText(userId);
        // The text watcher is added later, in setupClickListeners, so this setText does not fire
        // it. The proceed state is therefore seeded here directly: a prefilled "ab" leaves the
        // button disabled and "abcd" enables it.
        if (userId != null) {
            if (viewModel != null) {
                viewModel.isError().setValue(userId.length() >= 3);
            }
        }
    }

    public final void setForgotPasswordEnabled(boolean enabled) {
        TextView forgotPassword = (TextView) _$_findCachedViewById(R.id.forgot_password);
        forgotPassword.setEnabled(enabled);
        // Uses dark_blue when the link is enabled and dark_grey4 when it is disabled.
        forgotPassword.setTextColor(ContextCompat.getColor(forgotPassword.getContext(),enabled?R.color.dark_blue:R.color.dark_grey4));
    }

    /**
     * Cost effective way to find view by id.
     * This method caches the view so that it can be
     * reused for later use for same view
     */
    public View _$_findCachedViewById(int id) {
        // Returns null if the fragment has no view yet or the id is not in the layout; repeat
        // lookups are served from viewCache.
        View view = viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) return null;
            view = rootView.findViewById(id);
            if (view != null) viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Read by onViewCreated to build the ViewModelProvider; it is null until injection runs in
     * onCreate.
     */
    public final ViewModelProvider.Factory getViewModelFactory$app_release() {
        return viewModelFactory;
    }

    public final IrctcIdFillBottomsheetVM getViewModel() {
        return viewModel;
    }

    @Override
    public void onAccountSelected(String userId) {
        // Setting the text fires the text watcher, so picking an account updates proceed and the
        // forgot-password link as typing would.
        EditText etUserId = (EditText) _$_findCachedViewById(R.id.user_id_et);
        etUserId.setText(userId);
    }
    public final LinkedAccountsAdapter getAdapter() {
        // The first call builds the adapter, and later calls return that same instance.
        return adapter.getValue();
    }
}

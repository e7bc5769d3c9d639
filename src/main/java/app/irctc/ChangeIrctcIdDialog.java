/*
 * Bottom sheet that steps the user through choosing a user id, swapping child fragments in one
 * container as a view model scoped to the sheet changes. An empty bundle starts with
 * ChangeIrctcIdFragment; a non-empty one, or proceedEnabled turning true, shows
 * VerifyChangedIrctcIdFragment built from that bundle. observeViewModel ties three LiveData flags
 * to actions: a failed send tells the listener and dismisses, submitEnabled passes the view
 * model's userId to onIdSelected, and proceedEnabled moves to the verify step. The observers need
 * the view lifecycle, so they are registered in onViewCreated, after a rebuilt sheet restores its
 * bundle and listener.
 */
package app.irctc;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChangeIrctcIdDialog extends BottomSheetDialogFragment {
    /**
     * Built through the marker constructor, which only calls the no-argument one.
     */
    public static final ChangeIrctcIdDialogFactory factory = new ChangeIrctcIdDialogFactory(null);
    public static final int SPAN_COUNT = 8;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public ChangeIrctcIdListener listener;
    public Bundle bundle;
    /**
     * Created on the first getViewModel call and reused after; ViewModelProvider(this) ties it to
     * this sheet, so it must not be read before the fragment is attached.
     */
    public final Lazy viewModelHolder;

    public static final class ChangeIrctcIdDialogFactory {
        public ChangeIrctcIdDialogFactory() {
        }

        public ChangeIrctcIdDialogFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ChangeIrctcIdDialog newInstance(ChangeIrctcIdListener listener) {
            Bundle bundle = new Bundle();
            // Mask 2 replaces the null bundle with a new empty Bundle, so the sheet opens at the
            // first step, ChangeIrctcIdFragment.
            ChangeIrctcIdDialog dialog = new ChangeIrctcIdDialog(listener, null, 2, null);
            dialog.setArguments(bundle);
            return dialog;
        }

        public final ChangeIrctcIdDialog newInstanceWithBundle(ChangeIrctcIdListener listener, Bundle bundle) {
            Bundle args = new Bundle();
            // The bundle must be non-null, because it is copied into the arguments here and
            // onViewCreated calls isEmpty on it; a non-empty one starts at the verify step.
            args.putAll(bundle);
            ChangeIrctcIdDialog dialog = new ChangeIrctcIdDialog(listener, bundle);
            dialog.setArguments(args);
            return dialog;
        }
    }

    public interface ChangeIrctcIdListener {
        void onDismissRequested();

        void onIdSelected(String idStr);
    }

    public ChangeIrctcIdDialog(ChangeIrctcIdListener listener, Bundle bundle) {
        this.listener = listener;
        this.bundle = bundle;
        this.viewModelHolder = LazyKt.lazy(() -> new ViewModelProvider(ChangeIrctcIdDialog.this).get(IrctcAccountViewModel.class));
    }

    // The system uses this one when it rebuilds the sheet, for example after a rotation;
    // onViewCreated then takes the bundle back from the arguments.
    public ChangeIrctcIdDialog() {
        this(null, null);
    }

    // Bit 2 of i set means the bundle was left out and starts empty
    public ChangeIrctcIdDialog(ChangeIrctcIdListener listener, Bundle bundle, int i, DefaultConstructorMarker marker) {
        this(listener, (i & 2) != 0 ? new Bundle() : bundle);
    }

    public static final ChangeIrctcIdDialog newInstance(ChangeIrctcIdListener listener) {
        return factory.newInstance(listener);
    }

    public final IrctcAccountViewModel getViewModel() {
        return (IrctcAccountViewModel) this.viewModelHolder.getValue();
    }

    public final void observeViewModel() {
        // Each observer acts only on true; a false value is ignored, so resetting a flag never
        // undoes a step.
        getViewModel().getOtpSendFailed().observe(getViewLifecycleOwner(), dismiss -> {
            if (dismiss) {
                ChangeIrctcIdDialog.this.getListener().onDismissRequested();
                ChangeIrctcIdDialog.this.dismiss();
            }
        });
        getViewModel().getSubmitEnabled().observe(getViewLifecycleOwner(), open -> {
            if (open) {
                // The user id must be set before submitEnabled turns true, or checkNotNull throws;
                // the sheet is not dismissed here, so what follows is up to the listener.
                Object userId = ChangeIrctcIdDialog.this.getViewModel().getUserId().getValue();
                Intrinsics.checkNotNull(userId);
                ChangeIrctcIdDialog.this.getListener().onIdSelected((String) userId);
            }
        });
        getViewModel().getProceedEnabled().observe(getViewLifecycleOwner(), open -> {
            if (open) {
                FragmentTransaction beginTransaction = ChangeIrctcIdDialog.this.getChildFragmentManager().beginTransaction();

                // replace removes whatever step fragment is in the container, and nothing is added
                // to the back stack, so the first step is not kept beneath the verify step.
                FragmentTransaction transaction = beginTransaction.replace(
                        R.id.container_dialog_change_irctc_id,
                        VerifyChangedIrctcIdFragment.Companion.newInstance(ChangeIrctcIdDialog.this.bundle));
                transaction.commit();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_change_irctc_id_dialog, container, false);
        Dialog dialog = getDialog();

        // getDialog is null when the fragment is not shown as a dialog, and each window step is
        // skipped then.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the inflated layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // -1 is MATCH_PARENT, filling the window in both directions.
                window2.setLayout(-1, -1);
            }
        }

        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A rebuilt sheet has only its arguments, and its listener is the host activity, which
        // every screen that opens this sheet is.
        if (this.bundle == null) {
            this.bundle = requireArguments();
            this.listener = (ChangeIrctcIdListener) requireActivity();
        }
        // Registered before the flag is set below, and bound to the view lifecycle, which exists
        // only from onCreateView on.
        observeViewModel();
        if (this.bundle.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            ChangeIrctcIdFragment fragment = new ChangeIrctcIdFragment();
            int i = R.id.container_dialog_change_irctc_id;
            transaction.replace(i, fragment).commit();
        } else {
            // Setting proceedEnabled runs its observer, which opens the verify step with this
            // bundle, so a restored flow takes the same path as a proceed from the first step.
            getViewModel().getProceedEnabled().setValue(true);
            getViewModel().setResendPending(true);
        }
    }

    /**
     * Null on a rebuilt sheet until onViewCreated casts the host activity into it.
     */
    public final ChangeIrctcIdListener getListener() {
        return this.listener;
    }

}

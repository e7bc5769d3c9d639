/*
 * Bottom sheet that loads and shows refund notes for a booking through an activity-scoped
 * TaTrackingViewModel. onCreate injects the view-model factory, obtains the view model and copies
 * the fragment arguments into it. onCreateView then inflates the binding, subscribes to the view
 * model's refund LiveData, wires both buttons to dismiss and asks the view model to fetch details.
 * Each Result is routed to showRefundDetails on success or to a toast on error. Callers build
 * instances with Factory.newInstance so that the pnr and booking id argument keys are filled.
 */
package app.refund.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RefundStatusBottomSheetBinding;
import app.support.Result;
import app.zenlevio.ui.NoteListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.ErrorResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import zenlevio.viewmodel.TaTrackingViewModel;

import kotlin.Unit;

public final class RefundStatusBottomSheet extends BottomSheetDialogFragment {
    /**
     * Argument key written by Factory.newInstance; readArguments stores its value through
     * setPnrNumber.
     */
    public static final String BOOKING_ID_KEY = "booking_id";
    public static final int STABLE = 8;
    public static final String PNR_KEY = "pnr";
    /**
     * Assigned in onCreateView; every accessor below throws UninitializedPropertyAccessException
     * if it is read before then.
     */
    public RefundStatusBottomSheetBinding binding;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Obtained with the host activity as ViewModelStoreOwner, so this fragment shares the instance
     * with anything else in that activity requesting TaTrackingViewModel with the same factory.
     */
    public TaTrackingViewModel viewModel;
    public Map<Integer, View> viewsById = new LinkedHashMap();
    /**
     * Factory(DefaultConstructorMarker) ignores its argument and only delegates to the no-arg
     * constructor.
     */
    public static final Factory factory = new Factory(null);

    public static final String getBookingIdKey() {
        return BOOKING_ID_KEY;
    }

    public static final String getPnrKey() {
        return PNR_KEY;
    }

    /**
     * Throws if injection has not run yet; the trailing return null is never reached.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * String.valueOf turns a null data object or a null sub-note into the text "null". When the
     * note list is null, the adapter and layout manager are left untouched, so any earlier list
     * stays on screen.
     */
    public final void showRefundDetails(RefundBankDetailsResponse.RefundBankDetailsData refundDetailsData) {
        RefundStatusBottomSheetBinding currentBinding = this.binding;
        RefundStatusBottomSheetBinding listBinding = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.subNoteText.setText(String.valueOf(refundDetailsData == null ? null : refundDetailsData.getSubNote()));
        ArrayList<String> note = refundDetailsData == null ? null : refundDetailsData.getNote();
        if (note != null) {
            RefundStatusBottomSheetBinding adapterBinding = this.binding;
            if (adapterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                adapterBinding = null;
            }
            adapterBinding.noteList.setAdapter(new NoteListAdapter(note));
            RefundStatusBottomSheetBinding layoutBinding = this.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                listBinding = layoutBinding;
            }
            listBinding.noteList.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
    }

    /**
     * The pnr argument is stored through setToastMessage and the booking_id argument through
     * setPnrNumber; onCreateView later passes both back to getRefundDetails in that order. A null
     * view model skips each step, and missing arguments store null.
     */
    public final void readArguments() {
        TaTrackingViewModel taTrackingViewModel = this.viewModel;
        if (taTrackingViewModel != null) {
            Bundle arguments = getArguments();
            taTrackingViewModel.setToastMessage(arguments == null ? null : arguments.getString(PNR_KEY));
        }
        TaTrackingViewModel taTrackingViewModel2 = this.viewModel;
        if (taTrackingViewModel2 == null) {
            return;
        }
        Bundle arguments2 = getArguments();
        taTrackingViewModel2.setPnrNumber(arguments2 != null ? arguments2.getString(BOOKING_ID_KEY) : null);
    }

    /**
     * Returns without observing when the view model or its refund LiveData is null, so no result
     * will ever be shown in that case.
     */
    public final void observeRefundDetails() {
        LiveData<Result<RefundBankDetailsResponse>> submitRefundLiveData;
        TaTrackingViewModel taTrackingViewModel = this.viewModel;
        if (taTrackingViewModel == null || (submitRefundLiveData = taTrackingViewModel.getSubmitRefundLiveData()) == null) {
            return;
        }
        // Adapts the Kotlin Function1 shape to the three Result cases: Success renders the data,
        // GenericError toasts the server message, and any other subtype gets a fixed message.
        final class RefundResultCallback extends c_2 implements Function1 {
            public final void onResult(Result<RefundBankDetailsResponse> result) {
                if (result instanceof Result.Success) {
                    RefundStatusBottomSheet.this.showRefundDetails(
                            ((RefundBankDetailsResponse) ((Result.Success) result).getValue()).getRefundBankDetailsData());
                } else if (result instanceof Result.GenericError) {
                    Context context = RefundStatusBottomSheet.this.getContext();
                    ErrorResponse response = ((Result.GenericError) result).getError();
                    // A null ErrorResponse produces the toast text "null" via String.valueOf.
                    Toast.makeText(context, String.valueOf(response != null ? response.getError() : null), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RefundStatusBottomSheet.this.getContext(),
                            "Something went wrong please try again later", Toast.LENGTH_SHORT).show();
                }
            }

            public RefundResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onResult((Result) obj);
                return Unit.INSTANCE;
            }
        }
        final Function1 refundResultCallback = new RefundResultCallback();
        // The fragment itself is the lifecycle owner, so delivery stops when the fragment is
        // destroyed; forwardResult bridges the LiveData Observer to the Function1.
        submitRefundLiveData.observe(this, obj -> forwardResult(refundResultCallback, obj));
    }

    /**
     * Static bridge used by the observer lambda; it rejects a null callback before invoking it.
     */
    public static final void forwardResult(Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }

    /**
     * Both the close and dismiss buttons route to dismiss(); requires binding to be set, so it
     * must run after inflation in onCreateView.
     */
    public final void bindClickListeners() {
        RefundStatusBottomSheetBinding closeBinding = this.binding;
        RefundStatusBottomSheetBinding dismissBinding = null;
        if (closeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            closeBinding = null;
        }
        closeBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RefundStatusBottomSheet.onCloseButtonClick(RefundStatusBottomSheet.this, view);
            }
        });
        RefundStatusBottomSheetBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dismissBinding = currentBinding;
        }
        dismissBinding.dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RefundStatusBottomSheet.onDismissButtonClick(RefundStatusBottomSheet.this, view);
            }
        });
    }

    public static final void onCloseButtonClick(RefundStatusBottomSheet this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    public static final void onDismissButtonClick(RefundStatusBottomSheet this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection must precede the view-model lookup below, otherwise getViewModelFactory
        // throws.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        this.viewModel = new ViewModelProvider(requireActivity, getViewModelFactory()).get(TaTrackingViewModel.class);
        // Runs only after viewModel is assigned; earlier, its null checks would drop the
        // arguments.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        TaTrackingViewModel taTrackingViewModel;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflated view is not attached to container, which only supplies layout parameters.
        ViewDataBinding inflatedBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.refund_status_bottom_sheet, container, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater, \u2026_sheet, container, false)");
        this.binding = (RefundStatusBottomSheetBinding) inflatedBinding;
        // The observer is registered before getRefundDetails starts the fetch.
        observeRefundDetails();
        bindClickListeners();
        // pnrNumber holds the booking_id argument and toastMessage holds the pnr argument, both
        // copied in readArguments.
        if (this.viewModel != null && (taTrackingViewModel = this.viewModel) != null) {
            String pnrNumber = taTrackingViewModel.getPnrNumber();
            TaTrackingViewModel taTrackingViewModel2 = this.viewModel;
            taTrackingViewModel.getRefundDetails(pnrNumber, taTrackingViewModel2 == null ? null : taTrackingViewModel2.getToastMessage());
        }
        RefundStatusBottomSheetBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        return currentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Only checks the view parameter for null; all setup already happened in onCreate and
        // onCreateView.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Builds argument-carrying instances; the key getters return the same constants as the outer
     * static getters.
     */
    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final String getBookingIdKey() {
            return RefundStatusBottomSheet.BOOKING_ID_KEY;
        }

        public final String getPnrKey() {
            return RefundStatusBottomSheet.PNR_KEY;
        }

        /**
         * Either value may be null; readArguments then stores null in the view model.
         */
        public final RefundStatusBottomSheet newInstance(String pnr, String bookingId) {
            Bundle bundle = new Bundle();
            bundle.putString(getPnrKey(), pnr);
            bundle.putString(getBookingIdKey(), bookingId);
            RefundStatusBottomSheet refundStatusBottomSheet = new RefundStatusBottomSheet();
            refundStatusBottomSheet.setArguments(bundle);
            return refundStatusBottomSheet;
        }
    }
}

/*
 * Bottom sheet that shows TA details for a registered PNR, built from parcelables passed as
 * newInstance arguments. onAttach picks up a ZenleVioListener from the parent fragment or the
 * context. onCreateView reads the arguments, builds the presenter with that listener, pushes the
 * data into it through bindData, and mounts Compose content that draws through the presenter. The
 * presenter, the register data and the static data are shared state. bindData acts only when all
 * three are set, so setRegisterPnrData calls made before onCreateView just store the data.
 */
package app.postbooking.zenlevio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.AssureTripBottomSheetData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.ZenleVioDictData;

import io.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostBookingPnrTaDetailsBottomSheet extends BottomSheetDialogFragment {

    public static final Companion Companion = new Companion();

    private static final String ARGS_TA_DATA = "ARGS_TA_DATA";
    private static final String ARGS_STATIC_DATA = "ARGS_STATIC_DATA";
    private static final String ARGS_REG_PNR_DATA = "ARGS_REG_PNR_DATA";

    /**
     * Set in onAttach only when the host implements the interface, and read once when the
     * presenter is built.
     */
    public ZenleVioListener listener;
    /**
     * Null until onCreateView. The methods that use it check for null, so calls made earlier are
     * ignored.
     */
    public PostBookingPnrTaDetailsBottomSheetUi presenter;
    public RegisterAndValidatePnrData registerPnrData;
    public AssureTripBottomSheetData staticData;

    /**
     * Static accessor that DetailsContentLambda uses during composition. It may return null.
     */
    public static final PostBookingPnrTaDetailsBottomSheetUi getPresenter(PostBookingPnrTaDetailsBottomSheet sheet) {
        return sheet.presenter;
    }

    /**
     * Asks the presenter to hide the sheet but keeps the reference. Does nothing before
     * onCreateView.
     */
    public final void releasePresenter() {
        if (presenter != null) {
            presenter.hideSheet();
        }
    }

    /**
     * Ends the loading state of the sheet's call to action once the payment it started has been
     * handed to the gateway. Before onCreateView this does nothing.
     */
    public final void stopLoading() {
        if (presenter != null) {
            PostBookingPnrTaDetailsBottomSheetUi.setBooleanState(presenter.loading, false);
        }
    }

    /**
     * A null argument is ignored, so the current data is kept rather than cleared.
     */
    public final void updateRegisterData(RegisterAndValidatePnrData registerData) {
        if (registerData != null) {
            setRegisterPnrData(registerData);
        }
    }

    public static final class Companion {
        @NotNull
        public final PostBookingPnrTaDetailsBottomSheet newInstance(@NotNull ZenleVioDictData zenleVioDictData, @NotNull RegisterAndValidatePnrData registerPnrData, @NotNull AssureTripBottomSheetData bottomSheetStaticData) {
            Bundle args = new Bundle();
            args.putParcelable(ARGS_TA_DATA, zenleVioDictData);
            args.putParcelable(ARGS_STATIC_DATA, bottomSheetStaticData);
            args.putParcelable(ARGS_REG_PNR_DATA, registerPnrData);

            // The data travels in the argument Bundle, so a sheet that the fragment framework
            // recreates can read it again in onCreateView.
            PostBookingPnrTaDetailsBottomSheet sheet = new PostBookingPnrTaDetailsBottomSheet();
            sheet.setArguments(args);
            return sheet;
        }

        public Companion() {
        }
    }

    public final void bindData() {
        AssureTripBottomSheetData bottomSheetData = staticData;
        // Both data parts are needed. With either one missing, the presenter keeps whatever it
        // last received.
        if (bottomSheetData == null || registerPnrData == null) return;

        PostBookingPnrTaDetailsBottomSheetUi presenterLocal = presenter;
        if (presenterLocal == null) return;

        presenterLocal.updateBottomSheetData(bottomSheetData, registerPnrData);
    }

    /**
     * Stores the data and rebinds at once, so a sheet that is already showing updates without
     * being recreated.
     */
    public final void setRegisterPnrData(RegisterAndValidatePnrData registerPnrData) {
        this.registerPnrData = registerPnrData;
        bindData();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // If the host does not implement ZenleVioListener, listener stays null and
        // the presenter is later built with null.
        // The host is the fragment that shows the sheet (the PNR page), else the activity.
        Object host = getParentFragment() != null ? getParentFragment() : context;
        if (host instanceof ZenleVioListener) {
            this.listener = (ZenleVioListener) host;
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
        // State 3 is BottomSheetBehavior's expanded state, so the sheet opens fully instead of at
        // its peek height.
        dialog.getBehavior().setState(3);
        return dialog;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.compose_view_holder, (ViewGroup) null, false);
        // Reading from the arguments here overwrites any register data stored by
        // updateRegisterData before the view was created.
        this.registerPnrData = (RegisterAndValidatePnrData) this.requireArguments().getParcelable(ARGS_REG_PNR_DATA);
        this.staticData = (AssureTripBottomSheetData) this.requireArguments().getParcelable(ARGS_STATIC_DATA);
        // onAttach runs before this, so listener already holds the host if it implements
        // ZenleVioListener. A new presenter is made on each view creation.
        presenter = new PostBookingPnrTaDetailsBottomSheetUi(listener);
        // Must come after the presenter is created, because bindData returns early while presenter
        // is null.
        bindData();
        ComposeView composeView = view.findViewById(R.id.compose_view);
        // The outer content wraps the inner DetailsContentLambda in AppTheme, and the inner one
        // draws through the presenter.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1324371157, true, new Function2() {

            public final void renderContent(@Nullable Composer s, int i) {
                // When the changed flags in i, masked with 11, equal 2 and s.d() is true, s.l()
                // runs in place of the body.
                if ((i & 11) == 2 && s.d()) {
                    s.l();
                } else {
                    if (ComposerKt.x()) {
                        ComposerKt.traceEventStart(-1324371157, i, -1, "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheet.onCreateView.<anonymous> (PostBookingPnrTADetailsBottomSheet.kt:52)");
                    }
                    AppTheme.themeContent(false,
                            (Function2) ComposableLambdaKt.composableLambda(s, -1000824238, true, new DetailsContentLambda(PostBookingPnrTaDetailsBottomSheet.this)), s, 48, 1);
                    if (ComposerKt.x()) {
                        ComposerKt.H();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                renderContent((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }));
        return view;
    }
}

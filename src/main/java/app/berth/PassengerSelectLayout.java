/*
 * Builds the Jetpack Compose screen for choosing booking travellers. mainLayout stores the
 * SelectTravellerViewModel and lays out the content in a constraint-style layout, and the other
 * composables draw the delete dialog, the list, an add row, a note and a proceed button. Each user
 * action goes through a function field that reads the model via getViewModel and does nothing
 * while it is null, so mainLayout must have run before these callbacks take effect. Shared state
 * lives in the view model: the current traveller MutableState, several LiveData values and the
 * selection. getFirstTimeOfferText and markProceedPending separately read and write the listing
 * strike-through offer values in RemoteConfigStore.
 */
package app.berth;

import android.content.Context;

import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;
import androidx.lifecycle.MutableLiveData;

import app.support.RemoteConfigStore;

import h.a0_2;
import h.d0_2;
import h.f0_2;
import h.t_2;

import kotlin.jvm.internal.Ref.LongRef;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

import io.AppTypography;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import m1.o_2;

import p.b2_2;

import app.di6.SelectTravellerViewModel;

import kotlin.Unit;

import v.a1_2;
import v.c1_2;
import v.i0_2;
import v.y1_2;

import z0.k_2;
import z0.w_2;

/**
 * Has no constructor logic; its only state is the proceedPending flag and the viewModel reference,
 * both public and so also writable from outside.
 */
public final class PassengerSelectLayout {
    /**
     * Set to true by markProceedPending and read by isProceedPending; nothing in this class sets
     * it back to false.
     */
    public boolean proceedPending;
    /**
     * Null until mainLayout assigns it; while null, every callback below skips its view-model work
     * without error.
     */
    public SelectTravellerViewModel viewModel;
    /**
     * Hands the tapped traveller to the edit flow by posting it to the view model's edit event
     * LiveData; postValue may be called off the main thread, and if several values are posted
     * before delivery, observers receive only the latest.
     */
    public final kotlin.jvm.functions.Function1<IrctcBookingTravellerDetailObject, Unit> onEditTraveller = callEditTravellerTo -> {
        SelectTravellerViewModel selectTravellerViewModel = getViewModel();
        androidx.lifecycle.MutableLiveData<IrctcBookingTravellerDetailObject> mutableLiveData = selectTravellerViewModel == null ? null : selectTravellerViewModel.getEditTravellerEvent();
        if (mutableLiveData != null) {
            mutableLiveData.postValue(callEditTravellerTo);
        }
        return Unit.INSTANCE;
    };
    /**
     * Makes the tapped traveller the current one by writing the view model's traveller
     * MutableState; unlike the LiveData posts, setValue takes effect at once, so Compose readers
     * of that state recompose with the new value.
     */
    public final kotlin.jvm.functions.Function1<IrctcBookingTravellerDetailObject, Unit> onTravellerSelected = callTravellerSelectedTo -> {
        SelectTravellerViewModel selectTravellerViewModel = getViewModel();
        androidx.compose.runtime.MutableState<IrctcBookingTravellerDetailObject> mutableState = selectTravellerViewModel == null ? null : selectTravellerViewModel.getTravellerObjectLive();
        if (mutableState != null) {
            mutableState.setValue(callTravellerSelectedTo);
        }
        return Unit.INSTANCE;
    };
    /**
     * Deletes through the view model, then replaces the current traveller with a new empty object
     * so the state no longer refers to the deleted one. The model is fetched twice, so each step
     * is skipped on its own if it is null.
     */
    public final kotlin.jvm.functions.Function1<IrctcBookingTravellerDetailObject, Unit> onDeleteTraveller = callDeleteTravellerTo -> {
        SelectTravellerViewModel selectTravellerViewModel = getViewModel();
        if (selectTravellerViewModel != null) {
            selectTravellerViewModel.deleteExistingTraveller(callDeleteTravellerTo);
        }
        SelectTravellerViewModel selectTravellerViewModel2 = getViewModel();
        androidx.compose.runtime.MutableState<IrctcBookingTravellerDetailObject> mutableState = selectTravellerViewModel2 == null ? null : selectTravellerViewModel2.getTravellerObjectLive();
        if (mutableState != null) {
            mutableState.setValue(new IrctcBookingTravellerDetailObject());
        }
        return Unit.INSTANCE;
    };
    /**
     * Resets the current traveller to a new IrctcBookingTravellerDetailObject, the same reset
     * onDeleteTraveller ends with, but deletes nothing; deleteTravellerDialog hands both lambdas
     * to the dialog.
     */
    public final kotlin.jvm.functions.Function1<IrctcBookingTravellerDetailObject, Unit> onAddTraveller = callAddTravellerTo -> {
        SelectTravellerViewModel selectTravellerViewModel = getViewModel();
        androidx.compose.runtime.MutableState<IrctcBookingTravellerDetailObject> mutableState = selectTravellerViewModel == null ? null : selectTravellerViewModel.getTravellerObjectLive();
        if (mutableState != null) {
            mutableState.setValue(new IrctcBookingTravellerDetailObject());
        }
        return Unit.INSTANCE;
    };
    /**
     * Forwards a checkbox change. The flag arrives boxed as Boolean and is unboxed for
     * updateSelection, which takes the flag first and the traveller second, the reverse of this
     * lambda's parameter order.
     */
    public final kotlin.jvm.functions.Function2<IrctcBookingTravellerDetailObject, Boolean, Unit> onPassengerCheckChanged = (callPassengerCheckChanged, isChecked) -> {
        SelectTravellerViewModel selectTravellerViewModel = getViewModel();
        if (selectTravellerViewModel != null) {
            selectTravellerViewModel.updateSelection(isChecked.booleanValue(), callPassengerCheckChanged);
        }
        return Unit.INSTANCE;
    };
    /**
     * Posts the toggle state to the view model's continue-enabled LiveData, so that value follows
     * the most recent toggle.
     */
    public final kotlin.jvm.functions.Function1<Boolean, Unit> onSavedTravellersToggle = isChecked -> {
        SelectTravellerViewModel selectTravellerViewModel = getViewModel();
        androidx.lifecycle.MutableLiveData<Boolean> mutableLiveData = selectTravellerViewModel == null ? null : selectTravellerViewModel.getContinueEnabled();
        if (mutableLiveData != null) {
            mutableLiveData.postValue(isChecked);
        }
        return Unit.INSTANCE;
    };

    /**
     * Root composable. It records viewModel for the callbacks and paints the whole area white. It
     * also keeps three objects across recompositions: a measurer, a scope and a remeasure flag
     * starting at false. The layout helper turns these into a measure policy and an
     * onHelpersChanged callback. SelectTravellersContent receives the scope, that callback, the
     * view model and this instance, while the semantics modifier receives the measurer.
     */
    public final void mainLayout(final SelectTravellerViewModel viewModel, final Context applicationContext, v.rNbefBm4csEueC8IfO0e $composer, final int $changed) {
        v.rNbefBm4csEueC8IfO0e composer = $composer.AVMVmQOLFDkRwO472xlc(1667963324);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.I(1667963324, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.SelectBookingPassengerLayout.mainLayout (SelectBookingPassengerLayout.kt:54)");
        }
        // Written during composition because the callbacks run later, outside composition, and
        // must see the current model; recomposing with a different model replaces it.
        this.viewModel = viewModel;
        g0.VFGsL1HFGzQl0udxEw7m modifier = androidx.compose.foundation.BackgroundKt.background$default(f0_2.yluVGtbtEmdg5UfKe5jx(g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm,
                0.0F, 1, null), androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, composer, 0),
                null, 2, null);
        composer.xvepTbJpDDbNQL6JMFCE(-270266960);
        // Remembered constraint-layout state: measurer, scope and remeasure flag.
        composer.xvepTbJpDDbNQL6JMFCE(-3687241);
        // Each of the three blocks below reads the next slot and creates and stores its object
        // only when the slot still holds the empty marker, so the measurer, scope and flag are
        // built on first composition and reused afterwards. Compose matches slots by position, so
        // the three blocks must stay in this order.
        Object rememberedMeasurer = composer.lYLMVnxNO9ZXK165x0aC();
        v.rNbefBm4csEueC8IfO0e.VxRXsyOxXfCDNa9IUTN5 companion = v.rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC;
        if (rememberedMeasurer == companion.ZDlzPmLD4e98BCm404bC()) {
            rememberedMeasurer = new b2.c_2();
            composer.r(rememberedMeasurer);
        }
        composer.v();
        b2.c_2 measurer = (b2.c_2) rememberedMeasurer;
        composer.xvepTbJpDDbNQL6JMFCE(-3687241);
        Object rememberedScope = composer.lYLMVnxNO9ZXK165x0aC();
        if (rememberedScope == companion.ZDlzPmLD4e98BCm404bC()) {
            rememberedScope = new b2.ehxz8DtE1h8kfhK6ql40();
            composer.r(rememberedScope);
        }
        composer.v();
        b2.ehxz8DtE1h8kfhK6ql40 scope = (b2.ehxz8DtE1h8kfhK6ql40) rememberedScope;
        composer.xvepTbJpDDbNQL6JMFCE(-3687241);
        Object rememberedRemeasure = composer.lYLMVnxNO9ZXK165x0aC();
        if (rememberedRemeasure == companion.ZDlzPmLD4e98BCm404bC()) {
            // The remeasure flag is created with initial value false and then stored in its slot.
            rememberedRemeasure = v.l1_2.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
            composer.r(rememberedRemeasure);
        }
        composer.v();
        kotlin.Pair<w_2, kotlin.jvm.functions.Function0<Unit>> measureResult = b2.AOvrItB5lSfdYzSxhsPs.QglxIKBL2OnJG1owdFq0(257,
                scope, (i0_2) rememberedRemeasure, measurer, composer, 4544);
        // component1 is the measure policy for the layout call below; component2 is passed into
        // the content so it can report helper changes.
        w_2 measurePolicy = measureResult.component1();
        kotlin.jvm.functions.Function0<Unit> onHelpersChanged = measureResult.component2();
        // The content is a tracked composable lambda that captures the scope, onHelpersChanged,
        // the view model and this layout instance.
        k_2.ZDlzPmLD4e98BCm404bC(androidx.compose.ui.semantics.SemanticsModifierKt.semantics$default(modifier, false, new SemanticsLambda(measurer), 1, null),
                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -819890231, true,
                new SelectTravellersContent(scope, 0, onHelpersChanged, viewModel, this)), measurePolicy, composer, 48, 0);
        composer.v();
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 endRestartGroup = composer.h();
        if (endRestartGroup != null) {
            // Restarts this composable with the same arguments on recomposition.
            endRestartGroup.ZDlzPmLD4e98BCm404bC((restartComposer, changedFlags) -> {
                // Re-enters with the same captured arguments and the lowest bit of $changed set.
                mainLayout(viewModel, applicationContext, (v.rNbefBm4csEueC8IfO0e) restartComposer, $changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows the delete dialog only while the view model has a current traveller whose name is
     * non-null. With no model, no traveller or a null name, it emits nothing but still sets up its
     * restart lambda. The dialog receives onDeleteTraveller and onAddTraveller, and both end by
     * replacing the current traveller with a new object.
     */
    public final void deleteTravellerDialog(v.rNbefBm4csEueC8IfO0e $composer, final int $changed) {
        v.rNbefBm4csEueC8IfO0e composer = $composer.AVMVmQOLFDkRwO472xlc(-1143960645);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.I(-1143960645, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.SelectBookingPassengerLayout.DeleteTravellerDialog (SelectBookingPassengerLayout.kt:167)");
        }
        SelectTravellerViewModel currentViewModel = this.viewModel;
        IrctcBookingTravellerDetailObject traveller = null;
        androidx.compose.runtime.MutableState<IrctcBookingTravellerDetailObject> travellerState;
        IrctcBookingTravellerDetailObject currentTraveller;
        String name;
        // A null-safe chain: if the model, its state holder or the held value is missing, name
        // stays null and the dialog is skipped.
        if (currentViewModel != null && (travellerState = currentViewModel.getTravellerObjectLive()) != null && (currentTraveller = travellerState.getValue()) != null) {
            name = currentTraveller.name;
        } else {
            name = null;
        }
        if (name != null) {
            // The traveller is read again through the model field instead of reusing
            // currentTraveller; requireNonNull throws NullPointerException if this second read
            // yields null.
            SelectTravellerViewModel dialogViewModel = this.viewModel;
            if (dialogViewModel != null) {
                androidx.compose.runtime.MutableState<IrctcBookingTravellerDetailObject> dialogTravellerState = dialogViewModel.getTravellerObjectLive();
                if (dialogTravellerState != null) {
                    traveller = dialogTravellerState.getValue();
                }
            }
            Objects.requireNonNull(traveller);
            DeleteDialogKt.DeleteDialog(traveller, this.onDeleteTraveller, this.onAddTraveller);
        }
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 endRestartGroup = composer.h();
        if (endRestartGroup != null) {
            endRestartGroup.ZDlzPmLD4e98BCm404bC((restartComposer, changedFlags) -> {
                // Goes through the static helper callDeleteTravellerDialog, which calls
                // deleteTravellerDialog on this same instance.
                callDeleteTravellerDialog(this, (v.rNbefBm4csEueC8IfO0e) restartComposer, $changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws the traveller list in a LazyColumn whose items come from TravellerListContent, which
     * receives the full list, the selected subset and this layout. A null traveller_list emits
     * nothing; an empty non-null list still builds an empty LazyColumn.
     */
    public final void passengerListLayout(final List<? extends IrctcBookingTravellerDetailObject> traveller_list, final ArrayList<IrctcBookingTravellerDetailObject> list_of_selected_travellers, final g0.VFGsL1HFGzQl0udxEw7m modifier, v.rNbefBm4csEueC8IfO0e $composer, final int $changed) {
        v.rNbefBm4csEueC8IfO0e composer = $composer.AVMVmQOLFDkRwO472xlc(1374389479);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.I(1374389479, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.SelectBookingPassengerLayout.PassengerListLayout (SelectBookingPassengerLayout.kt:243)");
        }
        if (traveller_list != null) {
            androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(t_2.y8gHik9grzakt3PHzDLq(modifier, 0.0F,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2), 0.0F, 0.0F, 13, null), null, null, false, null,
                    null, null, false, new TravellerListContent(traveller_list, list_of_selected_travellers, this), composer, 0, 254);
        }
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 endRestartGroup = composer.h();
        if (endRestartGroup != null) {
            endRestartGroup.ZDlzPmLD4e98BCm404bC((restartComposer, changedFlags) -> {
                // Re-enters with the same list, selection and modifier, and the lowest bit of
                // $changed set.
                passengerListLayout(traveller_list, list_of_selected_travellers, modifier, (v.rNbefBm4csEueC8IfO0e) restartComposer, $changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws a full-width clickable row with an add icon and the add-traveller title. A tap posts
     * TRUE to the view model's error-visible LiveData; with no view model the tap does nothing.
     */
    public final void addTravellerButton(final g0.VFGsL1HFGzQl0udxEw7m modifier, v.rNbefBm4csEueC8IfO0e $composer, final int $changed) {
        v.rNbefBm4csEueC8IfO0e composer = $composer.AVMVmQOLFDkRwO472xlc(-852962590);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.I(-852962590, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.SelectBookingPassengerLayout.AddTravellerButton (SelectBookingPassengerLayout.kt:174)");
        }
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment = alignment.m5rlUb3XzK43WfqV5DT5();
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.pMdIRV1uyTNWXDM0VTdG();
        g0.VFGsL1HFGzQl0udxEw7m fullWidthModifier = f0_2.h(f0_2.y16ucfmlvSJtvNtQx38P(modifier, 0.0F, 1, null), alignment.GJX8bf3bPROxde7wxeVF(),
                false, 2, null);
        // The side inset of 20 is converted once for each side, and the vertical inset of 24 is
        // used both above and below.
        float horizontalPadding = 20;
        float startPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
        float endPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
        float verticalPadding = 24;
        g0.VFGsL1HFGzQl0udxEw7m paddedModifier = t_2.yluVGtbtEmdg5UfKe5jx(fullWidthModifier, startPadding,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(verticalPadding), endPadding,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(verticalPadding));
        // 8 is the corner radius for both the clip and the border, so their outlines share one
        // shape; the icon modifier reuses it as well.
        float smallSize = 8;
        kotlin.jvm.functions.Function0<kotlin.Unit> onAddTravellerClick = () -> {
            SelectTravellerViewModel selectTravellerViewModel = getViewModel();
            if (selectTravellerViewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> addTravellerRequested = selectTravellerViewModel.getErrorVisible();
                if (addTravellerRequested != null) {
                    addTravellerRequested.postValue(Boolean.TRUE);
                }
            }
            return kotlin.Unit.INSTANCE;
        };
        // Modifier order matters here. The padded area is clipped to the rounded shape before the
        // white background is drawn, so the background stays inside the corners. The border, 1
        // wide in dark_grey2, uses the same shape, and the click handler is attached last so it
        // covers the whole row.
        g0.VFGsL1HFGzQl0udxEw7m rowModifier = androidx.compose.foundation.ClickableKt.clickable$default(f0_2.SF0bjlBVpZQNUUl6OUzm(androidx.compose.foundation.BorderKt.border(androidx.compose.foundation.BackgroundKt.background$default(androidx.compose.ui.draw.ClipKt.clip(paddedModifier,
                androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSize))),
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, composer, 0), null, 2, null),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(1),
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.dark_grey2, composer, 0),
                androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSize))),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(48)), false, null, null, onAddTravellerClick, 7,
                null);
        // Inlined Row layout: measure policy, node creation and content.
        composer.xvepTbJpDDbNQL6JMFCE(693286680);
        // The row's measure policy is built from the arrangement and the vertical alignment chosen
        // at the top of the method.
        w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(arrangement, verticalAlignment, composer, 54);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        // The density, layout direction and view configuration read here are written into the row
        // node by the updater calls below, together with the measure policy.
        x1.qlNx0DiGYsDzmM5nyJ1I density = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        x1.d_2 layoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 viewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> rowContent = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(nodeFactory);
        } else {
            composer.p();
        }
        composer.e();
        v.rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, rowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        rowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        // The null content description passed to Image marks the icon as decorative for
        // accessibility services; the title text next to it carries the meaning.
        androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_add_traveller_v2,
                composer, 0);
        g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        androidx.compose.foundation.ImageKt.Image(painter, null,
                f0_2.j(t_2.cwKx34ZsrV2tSMUV0KxI(androidx.compose.ui.draw.ClipKt.clip(modifierCompanion,
                androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4))),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSize)), null, false, 3, null), null, null, 0.0F, null, composer,
                56, 120);
        String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.add_traveller_camel,
                composer, 0);
        long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.dark_grey2, composer,
                0);
        o_2 fontWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
        m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
        long fontSize = x1.f_2.xvepTbJpDDbNQL6JMFCE(18);
        // The colour slot of the style is left at 0L because the title colour is passed to the
        // text call separately as textColor.
        h1.t_2 textStyle = new h1.t_2(0L, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null,
                null, null, 0L, null, 262105, null);
        b2_2.LEeq4qrHU5M8V3lU4Nz5(title, f0_2.j(modifierCompanion, null, false, 3, null), textColor, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, null, textStyle, composer, 48, 0, 32760);
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 endRestartGroup = composer.h();
        if (endRestartGroup != null) {
            endRestartGroup.ZDlzPmLD4e98BCm404bC((restartComposer, changedFlags) -> {
                // Re-enters with the same modifier and the lowest bit of $changed set.
                addTravellerButton(modifier, (v.rNbefBm4csEueC8IfO0e) restartComposer, $changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws a note card. By default it shows the saved-travellers prompt in text_dark_grey on
     * text_normal_light_color at size 18. When the list is non-null and empty and
     * show_pending_note is true, it shows the add-at-least-one-traveller note in
     * darkest_grey_constant on light_blue_background at size 12, and posts TRUE to the
     * error-visible LiveData. For example, an empty list with the flag set gives the reminder,
     * while a list of two travellers, or a null list, keeps the default prompt.
     */
    public final void SelectSavedTravellerNote(final List<? extends IrctcBookingTravellerDetailObject> list_of_travellers, final boolean show_pending_note, final g0.VFGsL1HFGzQl0udxEw7m modifier, v.rNbefBm4csEueC8IfO0e $composer, final int $changed) {
        v.rNbefBm4csEueC8IfO0e composer = $composer.AVMVmQOLFDkRwO472xlc(568317718);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.I(568317718, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.SelectBookingPassengerLayout.SelectSavedTravellerNote (SelectBookingPassengerLayout.kt:208)");
        }
        // Mutable holders start with the defaults so the branch below can overwrite them;
        // SavedTravellerNoteContent reads whatever values they hold once the branch has run.
        hu.o_2 string = new hu.o_2();
        string.a = R.string.select_from_saved_travellers;
        hu.o_2 background = new hu.o_2();
        background.a = R.color.text_normal_light_color;
        hu.o_2 string_color = new hu.o_2();
        string_color.a = R.color.text_dark_grey;
        LongRef font_size = new LongRef();
        font_size.element = x1.f_2.xvepTbJpDDbNQL6JMFCE(18);
        // An empty traveller list with the pending note switches to the highlighted reminder.
        if (list_of_travellers != null && list_of_travellers.size() == 0 && show_pending_note) {
            string.a = R.string.note_please_add_atleast_1_traveller_to_proceed_with_the_booking;
            background.a = R.color.light_blue_background;
            font_size.element = x1.f_2.xvepTbJpDDbNQL6JMFCE(12);
            string_color.a = R.color.darkest_grey_constant;
            SelectTravellerViewModel selectTravellerViewModel = this.viewModel;
            if (selectTravellerViewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> addTravellerRequested = selectTravellerViewModel.getErrorVisible();
                // The post runs during composition, so each recomposition that takes this branch
                // posts TRUE again.
                if (addTravellerRequested != null) {
                    addTravellerRequested.postValue(Boolean.TRUE);
                }
            }
        }
        p.VFGsL1HFGzQl0udxEw7m.ZDlzPmLD4e98BCm404bC(f0_2.h(modifier,
                g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.GJX8bf3bPROxde7wxeVF(), false, 2, null), null, 0L, 0L,
                null, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4),
                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 2063787411, true,
                new SavedTravellerNoteContent(string, string_color, font_size, background)), composer, 1769472, 30);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 endRestartGroup = composer.h();
        if (endRestartGroup != null) {
            endRestartGroup.ZDlzPmLD4e98BCm404bC((restartComposer, changedFlags) -> {
                SelectSavedTravellerNote(list_of_travellers, show_pending_note, modifier, (v.rNbefBm4csEueC8IfO0e) restartComposer, $changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds the first-time-offer text from the two listing strike-through values in
     * RemoteConfigStore. A null or empty value counts as 0.0, and if either amount is 0.0 the
     * result is the empty string. Otherwise, a userRewardAmount strictly above the after-login
     * amount picks the eligible message, and any other amount picks the add-cash message. Example:
     * with after-login "50", before-login "100" and a reward of 75, the result starts "Flat
     * Rs.100.0 OFF" and says eligible of Rs.50.0; a reward of 50 gives the add-cash text.
     */
    public final String getFirstTimeOfferText(double userRewardAmount) {
        String firstTimeOfferText = "";
        try {
            String firstTimeOfferAfterLoginString = RemoteConfigStore.getListingStrikeThroughAfterLoginOffer();
            String firstTimeOfferBeforeLoginString = RemoteConfigStore.getListingStrikeThroughBeforeLoginOffer();
            double firstTimeOfferAfterLoginDouble;
            if (firstTimeOfferAfterLoginString == null || firstTimeOfferAfterLoginString.length() == 0) {
                firstTimeOfferAfterLoginDouble = 0.0;
            } else {
                firstTimeOfferAfterLoginDouble = Double.parseDouble(firstTimeOfferAfterLoginString);
            }
            double firstTimeOfferBeforeLoginDouble;
            if (firstTimeOfferBeforeLoginString == null || firstTimeOfferBeforeLoginString.length() == 0) {
                firstTimeOfferBeforeLoginDouble = 0.0;
            } else {
                firstTimeOfferBeforeLoginDouble = Double.parseDouble(firstTimeOfferBeforeLoginString);
            }
            // Both amounts must be non-zero, although negative amounts pass this check; a double
            // always prints with a decimal part, so 100 appears as 100.0.
            if (firstTimeOfferAfterLoginDouble != 0.0 && firstTimeOfferBeforeLoginDouble != 0.0) {
                if (userRewardAmount > firstTimeOfferAfterLoginDouble) {
                    return "Flat Rs." + firstTimeOfferBeforeLoginDouble + " OFF is for first time user.\nYou are eligible of Rs." + firstTimeOfferAfterLoginDouble + " OFF for this\nbooking";
                }
                return "Flat Rs." + firstTimeOfferBeforeLoginDouble + " OFF is for first time user.\nAvail Rs." + firstTimeOfferAfterLoginDouble + " OFF by adding cash in\nyour ZP wallet";
            }
        } catch (Exception ignored) {
        }
        return firstTimeOfferText;
    }

    /**
     * Flags that a proceed is pending and writes two empty strings through
     * saveListingStrikeThroughOffers, on the same store whose strike-through getters
     * getFirstTimeOfferText reads.
     */
    public final void markProceedPending() {
        this.proceedPending = true;
        RemoteConfigStore.saveListingStrikeThroughOffers("", "");
    }

    /**
     * Draws a full-width upper-case proceed label, centred, with a background colour chosen from
     * the selection. The colour is grey_border when list_of_selected_travellers is non-null and
     * empty, and orange_primary otherwise, including when the list is null. The click handler
     * calls proceedWithSelected whatever the colour is, and does nothing when no view model is
     * set.
     */
    public final void proceedButton(final ArrayList<IrctcBookingTravellerDetailObject> list_of_selected_travellers, v.rNbefBm4csEueC8IfO0e $composer, final int $changed) {
        v.rNbefBm4csEueC8IfO0e composer = $composer.AVMVmQOLFDkRwO472xlc(-1895245438);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.I(-1895245438, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.SelectBookingPassengerLayout.ProceedButton (SelectBookingPassengerLayout.kt:271)");
        }
        boolean proceedDisabled = list_of_selected_travellers != null && list_of_selected_travellers.size() == 0;
        int buttonColor = proceedDisabled ? R.color.grey_border : R.color.orange_primary;
        // Locale.ROOT keeps the upper-casing independent of the device locale, so a locale such as
        // Turkish does not change how letters like i are mapped.
        String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.proceed, composer, 0).toUpperCase(Locale.ROOT);
        o_2 fontWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
        long fontSize = x1.f_2.xvepTbJpDDbNQL6JMFCE(18);
        m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
        long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.pureWhite, composer, 0);
        h1.t_2 textStyle = new h1.t_2(textColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null,
                null, null, 0L, null, 262104, null);
        g0.VFGsL1HFGzQl0udxEw7m buttonBackground = androidx.compose.foundation.BackgroundKt.background$default(f0_2.y16ucfmlvSJtvNtQx38P(g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm,
                0.0F, 1, null), androidx.compose.ui.res.ColorResources_androidKt.colorResource(buttonColor, composer, 0), null, 2, null);
        // 16 is applied above and below the label, so the button's height is the text height plus
        // this padding.
        float verticalPadding = 16;
        kotlin.jvm.functions.Function0<kotlin.Unit> onProceedClick = () -> {
            SelectTravellerViewModel modelInstance = getViewModel();
            if (modelInstance != null) {
                modelInstance.proceedWithSelected();
            }
            return kotlin.Unit.INSTANCE;
        };
        b2_2.LEeq4qrHU5M8V3lU4Nz5(label,
                androidx.compose.foundation.ClickableKt.clickable$default(f0_2.h(t_2.y8gHik9grzakt3PHzDLq(buttonBackground, 0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(verticalPadding), 0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(verticalPadding), 5, null), null, false, 3, null),
                androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource(), null, false, null, null, onProceedClick, 28,
                null), 0L, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.TextAlign.box(androidx.compose.ui.text.style.TextAlign.Companion.getCenter()),
                0L, 0, false, 0, null, textStyle, composer, 0, 0, 32252);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 endRestartGroup = composer.h();
        if (endRestartGroup != null) {
            endRestartGroup.ZDlzPmLD4e98BCm404bC((restartComposer, changedFlags) -> {
                // Re-enters with the same selection list and the lowest bit of $changed set.
                proceedButton(list_of_selected_travellers, (v.rNbefBm4csEueC8IfO0e) restartComposer, $changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Static accessor that returns the instance's callback field; it hands out the same lambda
     * object on each call.
     */
    public static final kotlin.jvm.functions.Function2 getOnPassengerCheckChanged(PassengerSelectLayout layout) {
        return layout.onPassengerCheckChanged;
    }

    /**
     * Static delegate to deleteTravellerDialog; that method's restart lambda re-enters through
     * here.
     */
    public static final void callDeleteTravellerDialog(PassengerSelectLayout layout, v.rNbefBm4csEueC8IfO0e composer, int changed) {
        layout.deleteTravellerDialog(composer, changed);
    }

    /**
     * Returns the edit callback, which posts to the view model's edit event.
     */
    public static final kotlin.jvm.functions.Function1 getOnEditTraveller(PassengerSelectLayout layout) {
        return layout.onEditTraveller;
    }

    /**
     * Returns the toggle callback, which posts to the continue-enabled LiveData.
     */
    public static final kotlin.jvm.functions.Function1 getOnSavedTravellersToggle(PassengerSelectLayout layout) {
        return layout.onSavedTravellersToggle;
    }

    /**
     * Returns the callback that makes a traveller the current one.
     */
    public static final kotlin.jvm.functions.Function1 getOnTravellerSelected(PassengerSelectLayout layout) {
        return layout.onTravellerSelected;
    }

    /**
     * The callbacks call this each time they run, because they were built when the instance was
     * created, before mainLayout stored a model, and so must read the latest value here.
     */
    public final SelectTravellerViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Becomes true only through markProceedPending or a direct write to the public field.
     */
    public final boolean isProceedPending() {
        return this.proceedPending;
    }
}

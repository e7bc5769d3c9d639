/*
 * Composable body of the traveller selection screen. Inside a constraint scope it draws the app
 * bar, the add-traveller button, the saved-traveller note, the passenger list, the delete dialog
 * and a balloon tooltip. Each one is placed with scope.WexanDBwYVK6yMxDvq50(base, guide,
 * constraintLambda). The traveller lists come from viewModel through null-safe reads. The three
 * constraint lambdas that depend on guides are cached in the composer and rebuilt only when their
 * guides change. onChanged fires when the scope's change id differs after drawing.
 */
package app.berth;

import com.skydoves.balloon.Balloon;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

import java.util.ArrayList;
import java.util.List;

import v.i0_2;

import app.di6.SelectTravellerViewModel;

public final class SelectTravellersContent extends hu.c_2 implements kotlin.jvm.functions.Function2 {

    public final b2.ehxz8DtE1h8kfhK6ql40 scope;
    public final kotlin.jvm.functions.Function0 onChanged;
    public final SelectTravellerViewModel viewModel;
    public final PassengerSelectLayout layout;
    public final int changed;

    public SelectTravellersContent(b2.ehxz8DtE1h8kfhK6ql40 scope,
                                   int changed,
                                   kotlin.jvm.functions.Function0 onChanged,
                                   SelectTravellerViewModel viewModel,
                                   PassengerSelectLayout layout) {
        super(2);
        this.scope = scope;
        this.onChanged = onChanged;
        this.viewModel = viewModel;
        this.layout = layout;
        this.changed = changed;
    }

    public final void renderTravellerSelector(v.rNbefBm4csEueC8IfO0e composer, int changed) {
        List<IrctcBookingTravellerDetailObject> allTravellers;
        if ((changed & 0xB) == 2 && composer.d()) {
            composer.l();
        } else {
            // Read before anything is placed, so that the value read again at the end shows
            // whether this pass altered the scope.
            int scopeChangesId = this.scope.pMdIRV1uyTNWXDM0VTdG();

            b2.ehxz8DtE1h8kfhK6ql40 scopeRef = this.scope;
            scopeRef.LEeq4qrHU5M8V3lU4Nz5();

            int changedBits = this.changed;
            // Example: if this.changed is 0x80, then 0x80 >> 3 is 0x10, masking with 0x70 keeps
            // 0x10, and ORing 8 gives innerChanged = 0x18. Because bit 8 is set, (innerChanged &
            // 0xE) is not 0, so masked stays 0x18.
            int changedInput = changedBits >> 3;
            int innerChanged = changedInput & 0x70 | 8;
            int masked = (innerChanged & 0xE) == 0 ? innerChanged | (composer.y(this.scope) ? 4 : 2) : innerChanged;
            // Continuing the example: 0x18 & 0x5B is 0x18, which is not 18, so the content is
            // drawn. With this.changed = 0, masked is 8, and 8 & 0x5B is 8, so it is drawn as
            // well.
            if ((masked & 0x5B) == 18 && composer.d()) {
                composer.l();
            } else {
                // The guides returned here are passed on to the children; each child's position
                // comes from the guide paired with it below.
                b2.ehxz8DtE1h8kfhK6ql40.qKw7xn25CG61VD12bShC guides = this.scope.QglxIKBL2OnJG1owdFq0();
                b2.qKw7xn25CG61VD12bShC topGuide = guides.ZDlzPmLD4e98BCm404bC();
                guides.pMdIRV1uyTNWXDM0VTdG();
                b2.qKw7xn25CG61VD12bShC listGuide = guides.LEeq4qrHU5M8V3lU4Nz5();
                b2.qKw7xn25CG61VD12bShC toggleGuide = guides.WexanDBwYVK6yMxDvq50();
                b2.qKw7xn25CG61VD12bShC deleteGuide = guides.xvepTbJpDDbNQL6JMFCE();
                b2.qKw7xn25CG61VD12bShC tooltipGuide = guides.QglxIKBL2OnJG1owdFq0();
                guides.lYLMVnxNO9ZXK165x0aC();

                SelectTravellerViewModel vm = this.viewModel;
                // If viewModel, its state holder or the holder's value is null, allTravellers ends
                // up null, and the same is true for selected below.
                i0_2<List<IrctcBookingTravellerDetailObject>> allTravellersState =
                        vm != null ? vm.getAllTravellersLive() : null;
                allTravellers = allTravellersState != null ? allTravellersState.getValue() : null;

                vm = this.viewModel;
                i0_2<ArrayList<IrctcBookingTravellerDetailObject>> selectedState =
                        vm != null ? vm.getSelectedTravellers() : null;
                ArrayList<IrctcBookingTravellerDetailObject> selected =
                        selectedState != null ? selectedState.getValue() : null;

                g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 base = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;

                AppBarKt.AppBar("Select Travellers", this.scope.WexanDBwYVK6yMxDvq50(base, topGuide,
                        ConstrainFirstLambda.INSTANCE), PassengerSelectLayout.getOnSavedTravellersToggle(this.layout),
                        composer, 6);

                PassengerSelectLayout layout = this.layout;

                // Caching pattern: the group opened with this key is closed by composer.v(). A new
                // ConstrainLambda is built and stored with composer.r only when composer.y reports
                // that topGuide changed, or when the stored slot equals the composer's
                // ZDlzPmLD4e98BCm404bC() sentinel. Otherwise the stored object is reused across
                // recompositions.
                composer.xvepTbJpDDbNQL6JMFCE(1157296644);
                boolean changedTopGuide = composer.y(topGuide);
                Object topGuideLambda = composer.lYLMVnxNO9ZXK165x0aC();
                if (changedTopGuide || topGuideLambda == v.rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                    topGuideLambda = new ConstrainLambda(topGuide);
                    composer.r(topGuideLambda);
                }
                composer.v();

                layout.addTravellerButton(this.scope.WexanDBwYVK6yMxDvq50(base, listGuide,
                        (kotlin.jvm.functions.Function1) topGuideLambda), composer, 0x40);

                layout = this.layout;

                // This read has no null check, so it needs a non-null viewModel, a non-null
                // loading state and a non-null value; unboxing a null Boolean throws
                // NullPointerException.
                boolean loading = this.viewModel.getLoadingState().getValue().booleanValue();
                composer.xvepTbJpDDbNQL6JMFCE(1157296644);
                boolean changedListGuide = composer.y(listGuide);
                Object listGuideLambda = composer.lYLMVnxNO9ZXK165x0aC();
                if (changedListGuide || listGuideLambda ==
                        v.rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                    // This block is positioned against toggleGuide, and its cached constraint
                    // lambda depends on listGuide.
                    listGuideLambda = new AnchorStartConstraints(listGuide);
                    composer.r(listGuideLambda);
                }
                composer.v();

                layout.SelectSavedTravellerNote(allTravellers, loading, this.scope.WexanDBwYVK6yMxDvq50(base,
                        toggleGuide, (kotlin.jvm.functions.Function1) listGuideLambda), composer, 4104);

                layout = this.layout;

                // This group checks two guides, so AnchorEndConstraints is rebuilt if either
                // toggleGuide or tooltipGuide changes.
                composer.xvepTbJpDDbNQL6JMFCE(511388516);
                boolean changedToggle = composer.y(toggleGuide);
                boolean changedTooltip = composer.y(tooltipGuide);
                Object endGuideLambda = composer.lYLMVnxNO9ZXK165x0aC();
                if (changedToggle || changedTooltip || endGuideLambda ==
                        v.rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                    endGuideLambda = new AnchorEndConstraints(toggleGuide, tooltipGuide);
                    composer.r(endGuideLambda);
                }
                composer.v();

                // The passenger list receives both the full list and the selection, and either may
                // be null when viewModel or its state is null.
                layout.passengerListLayout(allTravellers, selected, this.scope.WexanDBwYVK6yMxDvq50(base,
                        deleteGuide, (kotlin.jvm.functions.Function1) endGuideLambda), composer, 4168);

                PassengerSelectLayout.callDeleteTravellerDialog(this.layout, composer, 8);

                // The builder from rememberBalloonBuilder is configured by BalloonConfig, which
                // holds a reference to this layout.
                BalloonConfig balloonConfig = new BalloonConfig(this.layout);
                Balloon.Builder balloon = com.skydoves.balloon.compose.RememberBalloonBuilderKt.rememberBalloonBuilder(
                        null, balloonConfig, composer, 0, 1);

                // The tooltip anchor uses the shared ParentEdgeConstraints instance, so no cache
                // group is needed here.
                g0.VFGsL1HFGzQl0udxEw7m tooltipModifier = this.scope.WexanDBwYVK6yMxDvq50(base, tooltipGuide,
                        ParentEdgeConstraints.INSTANCE);

                TooltipContentBinder contentBinder = new TooltipContentBinder(this.layout, selected);
                // The balloon's content is the composable lambda keyed 944834202 that wraps
                // TooltipContentBinder, which is given the current selection.
                com.skydoves.balloon.compose.BalloonKt.Balloon(tooltipModifier, balloon, null, null,
                        (gu.c_2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer,
                                944834202, true, contentBinder),
                        composer, 27712, 4);
            }
            // Notify when the constraint set changed during this composition
            int currentChangesId = this.scope.pMdIRV1uyTNWXDM0VTdG();
            // onChanged is called at most once per pass, and only when the scope's change id moved
            // between the read at the start and this one.
            if (currentChangesId != scopeChangesId) {
                this.onChanged.invoke();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Function2 entry point: casts the composer and unboxes the changed bits from any Number.
        renderTravellerSelector((v.rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Lazy-list item body for one traveller. It resolves the traveller at the given index and decides
 * whether its checkbox is ticked, using both the pending list and the view model's selected
 * travellers. It then hands the traveller, that flag and three layout callbacks to
 * WalletAboutViewModel.travellerItem. TravellerListContent builds it with the same list whose size
 * sets the item count.
 */
package app.berth;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

import java.util.ArrayList;
import java.util.List;

import v.i0_2;

import app.di6.SelectTravellerViewModel;

public final class TravellerItemLambda extends hu.c_2 implements gu.d_2 {

    public final List travellers;
    /**
     * May be null. When it is null the view model is not consulted and every item is unchecked.
     */
    public final ArrayList pendingTravellers;
    public final PassengerSelectLayout layout;

    public TravellerItemLambda(List travellers, ArrayList pendingTravellers, PassengerSelectLayout layout) {
        super(4);
        this.travellers = travellers;
        this.pendingTravellers = pendingTravellers;
        this.layout = layout;
    }

    public final void renderItem(androidx.compose.foundation.lazy.LazyItemScope items, int index, v.rNbefBm4csEueC8IfO0e composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$this$items");
        // Bits 0xE record whether items changed and bits 0x70 record whether index changed. Each
        // is filled in from the composer only when the caller left it at 0.
        if ((changed & 0xE) == 0) {
            changed |= composer.y(items) ? 4 : 2;
        }
        if ((changed & 0x70) == 0) {
            changed |= composer.FA951qTbjCXvEAJ7JpTV(index) ? 32 : 16;
        }
        // Example: changed = 128, with composer.y and FA951qTbjCXvEAJ7JpTV both false, becomes 128
        // | 2 | 16 = 146, and 146 & 0x2DB is 146. The item is then skipped if composer.d() is
        // true. With changed = 0 the value is 18, so the item is drawn.
        if ((changed & 0x2DB) == 146 && composer.d()) {
            composer.l();
        } else {
            // Throws IndexOutOfBoundsException if index is not below travellers.size().
            IrctcBookingTravellerDetailObject traveller =
                    (IrctcBookingTravellerDetailObject) this.travellers.get(index);
            boolean inSelected = false;
            if (this.pendingTravellers != null) {
                SelectTravellerViewModel vm = this.layout.getViewModel();
                i0_2<ArrayList<IrctcBookingTravellerDetailObject>> travellersState =
                        vm != null ? vm.getSelectedTravellers() : null;
                ArrayList<IrctcBookingTravellerDetailObject> selected =
                        travellersState != null ? travellersState.getValue() : null;
                // Throws NullPointerException when the view model, its state holder or the
                // selected list is null, but only on the path where pendingTravellers is non-null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(selected);
                boolean found = false;
                // The loop does not stop early; found ends up true if any selected entry has an id
                // equal to this traveller's id under ==.
                for (Object item : selected) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "viewModel?.addedPassengers?.value!!");
                    if (((IrctcBookingTravellerDetailObject) item).id == traveller.id) {
                        found = true;
                    }
                }
                inSelected = found;
            }
            // Checked when the traveller is pending or already among the added passengers
            boolean isChecked = this.pendingTravellers != null && this.pendingTravellers.contains(traveller)
                    ? true
                    : inSelected;
            // The composer is not passed on; the three callbacks come from the layout's getters.
            WalletAboutViewModel.travellerItem(traveller, isChecked,
                    PassengerSelectLayout.getOnEditTraveller(this.layout),
                    PassengerSelectLayout.getOnTravellerSelected(this.layout),
                    PassengerSelectLayout.getOnPassengerCheckChanged(this.layout));
        }
    }

    @Override
    public Object E(Object items, Object index, Object composer, Object changed) {
        renderItem((androidx.compose.foundation.lazy.LazyItemScope) items,
                ((Number) index).intValue(),
                (v.rNbefBm4csEueC8IfO0e) composer,
                ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}

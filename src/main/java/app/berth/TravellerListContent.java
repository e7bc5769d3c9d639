/*
 * Builds the traveller lazy list. It registers one item per element of travellers; item content
 * comes from TravellerItemLambda, and each item's type comes from ItemKeyLambda wrapped around
 * NullItemLambda. Fields are captured once at construction, so the list and pending selection seen
 * by every item are the ones passed in.
 */
package app.berth;

import androidx.compose.foundation.lazy.LazyListScope;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

import java.util.ArrayList;
import java.util.List;

public final class TravellerListContent extends hu.c_2 implements kotlin.jvm.functions.Function1 {

    public final List<IrctcBookingTravellerDetailObject> travellers;
    public final ArrayList<IrctcBookingTravellerDetailObject> pendingTravellers;
    public final PassengerSelectLayout layout;

    public TravellerListContent(List<? extends IrctcBookingTravellerDetailObject> travellers,
                                ArrayList<IrctcBookingTravellerDetailObject> pendingTravellers,
                                PassengerSelectLayout layout) {
        super(1);
        // The unchecked cast only widens the element type; the list itself is stored as given.
        this.travellers = (List<IrctcBookingTravellerDetailObject>) travellers;
        this.pendingTravellers = pendingTravellers;
        this.layout = layout;
    }

    public final void buildList(LazyListScope $this$LazyColumn) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        List<IrctcBookingTravellerDetailObject> items = this.travellers;
        ArrayList<IrctcBookingTravellerDetailObject> pending = this.pendingTravellers;
        PassengerSelectLayout layoutRef = this.layout;
        // The item count is read once here, and a null travellers list throws at size(). The key
        // argument is null, and the ItemKeyLambda built on NullItemLambda returns null for every
        // index. Each item's content is the composable lambda keyed -632812321 around
        // TravellerItemLambda.
        $this$LazyColumn.items(items.size(),
                null,
                new ItemKeyLambda(NullItemLambda.INSTANCE, items),
                (gu.d_2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                        -632812321, true, new TravellerItemLambda(items, pending, layoutRef)));
    }

    @Override
    public Object invoke(Object p1) {
        buildList((LazyListScope) p1);
        return kotlin.Unit.INSTANCE;
    }
}

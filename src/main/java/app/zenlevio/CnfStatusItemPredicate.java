/*
 * Function object that matches every tracking item of view type 3. updateTrackingItems passes its
 * INSTANCE to CollectionsKt.removeAll to clear status rows before it inserts cnf status rows.
 */
package app.zenlevio;

import kotlin.jvm.functions.Function1;

import hu.c_2;

import in.braneren.trainmanandroidapp.trip_assurance.model.ZenleVioDetailTrackingModel;

public final class CnfStatusItemPredicate extends c_2<Boolean> implements Function1<ZenleVioDetailTrackingModel, Boolean> {
    public static final CnfStatusItemPredicate INSTANCE = new CnfStatusItemPredicate();

    public CnfStatusItemPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(ZenleVioDetailTrackingModel it) {
        return it.getViewType() == 3;
    }
}

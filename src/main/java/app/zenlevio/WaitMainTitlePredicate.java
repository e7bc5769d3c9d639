/*
 * Function object that matches tracking items of view type 1 whose main-title flag is exactly
 * TRUE, with a null flag counting as false. deliverTrackingItems passes its INSTANCE to
 * CollectionsKt.removeAll before inserting wait titles.
 */
package app.zenlevio;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import in.braneren.trainmanandroidapp.trip_assurance.model.ZenleVioDetailTrackingModel;

public final class WaitMainTitlePredicate extends c_2<Boolean> implements Function1<ZenleVioDetailTrackingModel, Boolean> {
    public static final WaitMainTitlePredicate INSTANCE = new WaitMainTitlePredicate();

    public WaitMainTitlePredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(ZenleVioDetailTrackingModel it) {
        return it.getViewType() == 1 && Intrinsics.areEqual(it.getDoesItMainTitleView(), Boolean.TRUE);
    }
}

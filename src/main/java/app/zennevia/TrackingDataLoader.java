/*
 * Injectable subclass of TripTrackingMapper whose three suspending overrides each forward their
 * arguments unchanged to the superclass and keep only whether it suspended. The trailing
 * Continuation parameter and Object return follow the Kotlin coroutine calling convention, so
 * Kotlin callers treat these as suspend functions.
 */
package app.zennevia;

import app.zenlevio.TripTrackingMapper;

import kotlin.jvm.functions.Function1;

import in.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaOptedFlightInfo;
import in.braneren.trainmanandroidapp.trip_assurance.model.ZenleVioDetailTrackingModel;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TrackingDataLoader extends TripTrackingMapper {
    @Inject
    public TrackingDataLoader() {
    }

    @Override
    public Object updateTrackingItems(TaFullTrackApiResponse taFullTrackApiResponse, int i, boolean z, Function1<? super ArrayList<ZenleVioDetailTrackingModel>, Unit> function1, Continuation<? super Unit> continuation) {
        // If the superclass suspends, its COROUTINE_SUSPENDED marker is returned so the caller
        // suspends and later resumes through the continuation; any immediate result is discarded
        // and replaced by Unit.
        Object updateTrackingItems = super.updateTrackingItems(taFullTrackApiResponse, i, z, function1, continuation);
        return updateTrackingItems == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateTrackingItems : Unit.INSTANCE;
    }

    @Override
    public Object mapFlightTracking(TaOptedFlightInfo taOptedFlightInfo, boolean z, boolean z2, Function1<? super ArrayList<ZenleVioDetailTrackingModel>, Unit> function1, Continuation<? super Unit> continuation) {
        // Same pattern: the marker passes through, and anything else becomes Unit.
        Object mapFlightTracking = super.mapFlightTracking(taOptedFlightInfo, z, z2, function1, continuation);
        return mapFlightTracking == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? mapFlightTracking : Unit.INSTANCE;
    }

    @Override
    public Object mapFullTracking(TaFullTrackApiResponse taFullTrackApiResponse, boolean z, boolean z2, Function1<? super ArrayList<ZenleVioDetailTrackingModel>, Unit> function1, Continuation<? super Unit> continuation) {
        // As above, for the full-track response.
        Object mapFullTracking = super.mapFullTracking(taFullTrackApiResponse, z, z2, function1, continuation);
        return mapFullTracking == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? mapFullTracking : Unit.INSTANCE;
    }
}

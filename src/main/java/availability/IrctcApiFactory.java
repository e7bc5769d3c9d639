/*
 * Supplies the availability API interface as a no-argument function, so it can serve as the
 * initializer of a Kotlin lazy value. The manager passes the shared INSTANCE to LazyKt.lazy, and
 * invoke then builds the interface from the shared Retrofit client.
 */
package availability;

import app.network.ApiClients;

import hu.Lambda;

import kotlin.jvm.functions.Function0;

import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.api.IrctcApiInterface;

/**
 * Creates the IRCTC API interface on first use.
 */
public final class IrctcApiFactory extends Lambda<IrctcApiInterface>
        implements Function0<IrctcApiInterface> {
    public static final IrctcApiFactory INSTANCE = new IrctcApiFactory();

    @Override
    public final IrctcApiInterface invoke() {
        return ApiClients.getBranerenRetrofit().create(IrctcApiInterface.class);
    }

    public IrctcApiFactory() {
        // The arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}

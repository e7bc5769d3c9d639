/*
 * Supplies the ixsaTor Retrofit API as a Function0 singleton, so a Kotlin lazy can build it on
 * first access.
 */
package app.covid;

import hu.c_2;

import kotlin.jvm.functions.Function0;

import in.braneren.trainmanandroidapp.ixsaTor.IxsaTorApiInterface;

import app.network.ApiClients;

public final class ApiFactory extends c_2<IxsaTorApiInterface> implements Function0<IxsaTorApiInterface> {
    public static final ApiFactory INSTANCE = new ApiFactory();

    @Override
    public final IxsaTorApiInterface invoke() {
        // Retrofit.create makes a new proxy on every invoke, so caching is left to the caller.
        return ApiClients.getBranerenRetrofit().create(IxsaTorApiInterface.class);
    }

    public ApiFactory() {
        super(0);
    }
}

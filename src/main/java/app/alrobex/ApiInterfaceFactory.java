package app.alrobex;

import app.network.ApiClients;

import in.braneren.trainmanandroidapp.alroBex.AlroBexApiInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Passed to LazyKt.lazy as the factory; creates the Retrofit service for AlroBexApiInterface
 * from the shared client.
 */
public final class ApiInterfaceFactory extends Lambda<AlroBexApiInterface> implements Function0<AlroBexApiInterface> {
    public static final ApiInterfaceFactory INSTANCE = new ApiInterfaceFactory();

    public ApiInterfaceFactory() {
        super(0);
    }

    @Override
    public final AlroBexApiInterface invoke() {
        return ApiClients.getBranerenRetrofit().create(AlroBexApiInterface.class);
    }
}

/*
 * Lazy initializer for the wallet view model. Each invoke creates a TMCashApiInterface service
 * from the shared Retrofit client, and the single INSTANCE is what the view model's lazy holder
 * runs.
 */
package app.wallet2;

import kotlin.jvm.functions.Function0;

import hu.c_2;

import in.braneren.trainmanandroidapp.api.TMCashApiInterface;

import app.network.ApiClients;

public final class TMCashApiProvider extends c_2<TMCashApiInterface>
        implements Function0<TMCashApiInterface> {
    public static final TMCashApiProvider INSTANCE = new TMCashApiProvider();

    public TMCashApiProvider() {
        super(0);
    }

    @Override
    public final TMCashApiInterface invoke() {
        return ApiClients.getBranerenRetrofit().create(TMCashApiInterface.class);
    }
}

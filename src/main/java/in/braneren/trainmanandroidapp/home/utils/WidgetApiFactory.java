/*
 * Zero-argument Kotlin function that builds the widgets API client from the shared Retrofit
 * instance. WidgetRepository passes INSTANCE to a lazy holder, so the client is built on first
 * use.
 */
package in.braneren.trainmanandroidapp.home.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.network.ApiClients;

import in.braneren.trainmanandroidapp.home.api.WidgetsApiInterface;

public final class WidgetApiFactory extends Lambda<WidgetsApiInterface> implements Function0<WidgetsApiInterface> {
    public static final WidgetApiFactory INSTANCE = new WidgetApiFactory();

    public WidgetApiFactory() {
        // An arity of 0 matches the Function0 contract of invoke.
        super(0);
    }

    public final WidgetsApiInterface invoke() {
        return ApiClients.getBranerenRetrofit().create(WidgetsApiInterface.class);
    }
}

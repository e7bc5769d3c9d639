/*
 * A zero-argument function that returns the welcome-offer config from RemoteConfigStore each time
 * it is invoked. WelcomeOfferPopup hands its single instance to a lazy holder, so there the fetch
 * runs only once.
 */
package app.dialog;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.appLevelUtils.models.WelcomeOfferDataModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WelcomeOfferModelLoader extends Lambda<WelcomeOfferDataModel> implements Function0<WelcomeOfferDataModel> {
    public static final WelcomeOfferModelLoader INSTANCE = new WelcomeOfferModelLoader();

    public WelcomeOfferModelLoader() {
        super(0);
    }

    @Override
    public final WelcomeOfferDataModel invoke() {
        return RemoteConfigStore.getWelcomeOfferConfig();
    }
}

/*
 * Field-injects a Gson into an OnboardingRepository for Dagger: injectMembers takes a value from
 * the provider on each call and assigns it to the repository's public gson field, which getGson
 * reads.
 */
package app.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsonMembersInjector implements MembersInjector<OnboardingRepository> {
    private final Provider<com.google.gson.Gson> gsonProvider;

    public GsonMembersInjector(Provider<com.google.gson.Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public void injectMembers(OnboardingRepository obInstance){
        injectGson(obInstance, gsonProvider.get());
    }

    public static void injectGson(OnboardingRepository instance, com.google.gson.Gson gson){
        instance.gson = gson;
    }
}

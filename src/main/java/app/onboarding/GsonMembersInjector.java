package app.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsonMembersInjector implements MembersInjector<OnboardingRepository> {
    private final Provider<ng.qlNx0DiGYsDzmM5nyJ1I> gsonProvider;

    public GsonMembersInjector(Provider<ng.qlNx0DiGYsDzmM5nyJ1I> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public void injectMembers(OnboardingRepository obInstance){
        // Field injection happens after construction, so the repository's gson stays unset until
        // this runs.
        injectGson(obInstance, gsonProvider.get());
    }

    /**
     * Assigns the field directly, so OnboardingRepository.gson must stay non-private.
     */
    public static void injectGson(OnboardingRepository instance, ng.qlNx0DiGYsDzmM5nyJ1I gson){
        instance.gson = gson;
    }
}

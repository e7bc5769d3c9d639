/*
 * Dagger factory that builds a new OnboardingRepository on each call without injecting its gson
 * field.
 */
package app.onboarding;

public final class OnboardingRepositoryFactory implements dagger.internal.Factory<OnboardingRepository> {

    @Override
    public OnboardingRepository get(){
        return create();
    }

    public static OnboardingRepository create(){
        return new OnboardingRepository();
    }

}

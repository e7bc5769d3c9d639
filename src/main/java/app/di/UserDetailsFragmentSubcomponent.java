/*
 * Dagger Android subcomponent whose factory builds an injector for one UserDetailsFragment
 * instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import onboarding.UserDetailsFragment;

@Subcomponent
public interface UserDetailsFragmentSubcomponent extends AndroidInjector<UserDetailsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserDetailsFragment> {}
}

/*
 * Member-injection subcomponent for CoachPositionFragment; the nested Factory takes a fragment
 * instance and returns an AndroidInjector bound to it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.booking.availability.CoachPositionFragment;

@Subcomponent
public interface CoachPositionSubcomponent extends AndroidInjector<CoachPositionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CoachPositionFragment> {}
}

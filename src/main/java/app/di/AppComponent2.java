/*
 * Declares a singleton-scoped Dagger graph built from Android injection support plus the app,
 * network, preferences and onboarding modules; a caller must supply the Application through the
 * builder before building it.
 */
package app.di;

import android.app.Application;

import app.onboarding.di.OnBoardingModule;
import app.reminder.inject.PaymentManager;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.scrapper.AvailabilitySearchManager;

import javax.inject.Singleton;

/**
 * The application's graph. The application injects itself once at start; the payment manager and
 * the availability search manager inject themselves through the component the application holds.
 */
@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class, NetworkModule.class,
    ApplicationPreferencesModule.class, OnBoardingModule.class})
public interface AppComponent2 {
  void inject(Braneren application);

  // Fills the passed object's injectable fields from this graph; it does not create the object.
  void inject(PaymentManager paymentManager);

  void inject(AvailabilitySearchManager availabilitySearchManager);

  @Component.Builder
  interface Builder {
    /**
     * Puts the given Application into the graph so modules can depend on it; Dagger's generated
     * build() fails if this was never called.
     */
    @BindsInstance
    Builder application(Application application);

    AppComponent2 build();
  }
}

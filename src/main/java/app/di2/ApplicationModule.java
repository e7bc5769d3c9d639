/*
 * Holds one Application fixed at construction and returns that same instance from every
 * provideApplication call.
 */
package app.di2;

import android.app.Application;

import javax.inject.Singleton;

public class ApplicationModule {
	public final Application application;

	public ApplicationModule(Application application) {
		this.application = application;
	}

	@Singleton
	public Application provideApplication() { return this.application; }
}

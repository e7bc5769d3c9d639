/*
 * Carries an ActivityContext, a Metrics and an Application fixed at construction. Context and
 * metrics are returned unchanged, while the layout inflater is looked up again from the
 * Application's system services on every call.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import display.Metrics;
import model.ActivityContext;

public class ViewModule {
	public final ActivityContext context;
	public final Metrics metrics;
	public final Application application;

	public ViewModule(ActivityContext context, Metrics metrics, Application application) {
		this.context = context;
		this.metrics = metrics;
		this.application = application;
	}

	public LayoutInflater provideLayoutInflater() {
		return (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public Metrics provideMetrics() {
		return metrics;
	}

	public ActivityContext provideContext() {
		return context;
	}
}

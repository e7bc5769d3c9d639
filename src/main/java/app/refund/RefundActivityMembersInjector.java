/*
 * Dagger member injector that sets the activity's viewModelFactory field from a provider.
 * injectMembers asks the provider for a factory on each call and passes it to the static
 * injectViewModelFactory. That method can also be called directly with an existing factory.
 */
package app.refund;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp._3xRefund.SubmitRefundDetailsActivity;

public final class RefundActivityMembersInjector implements MembersInjector<SubmitRefundDetailsActivity> {
	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	public RefundActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	@Override
	public void injectMembers(SubmitRefundDetailsActivity instance) {
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
	}

	public static void injectViewModelFactory(SubmitRefundDetailsActivity activity, ViewModelProvider.Factory factory) {
		activity.viewModelFactory = factory;
	}
}

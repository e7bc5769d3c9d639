package app.refund;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp._3xRefund.SubmitRefundDetailsActivity;

public final class RefundActivityMembersInjector implements MembersInjector<SubmitRefundDetailsActivity> {
	private final Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider;

	public RefundActivityMembersInjector(Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	@Override
	public void injectMembers(SubmitRefundDetailsActivity instance) {
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
	}

	public static void injectViewModelFactory(SubmitRefundDetailsActivity activity, m0_2.qKw7xn25CG61VD12bShC factory) {
		activity.viewModelFactory = factory;
	}
}

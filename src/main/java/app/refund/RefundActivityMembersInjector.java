package app.refund;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp._3xRefund.SubmitRefundDetailsActivity;

public final class RefundActivityMembersInjector implements MembersInjector<SubmitRefundDetailsActivity> {
	public static void injectViewModelFactory(SubmitRefundDetailsActivity activity, m0_2.qKw7xn25CG61VD12bShC factory) {
		activity.viewModelFactory = factory;
	}
}

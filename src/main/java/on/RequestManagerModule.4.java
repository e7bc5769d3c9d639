package on;

import e.ScrollKt;

import g0.Modifier;

import gu.Function2;

import h.SizeKt;

import hu.Intrinsics;
import hu.Lambda;

import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import java.util.ArrayList;
import java.util.List;

import pu.StringsKt;

import ut.NoWhenBranchMatchedException;
import ut.Pair;
import ut.Unit;

import v.Composer;
import v.ComposerKt;
import v.MutableState;
import v.ScopeUpdateScope;
import v.SnapshotStateKt;

import z0.LayoutKt;
import z0.MeasurePolicy;

public final class RequestManagerModule {

	public enum BookingBadge {
		NO_INFO,
		TRIP_ASSURANCE,
		FREE_CANCELLATION
	}

	public enum DateRangeFilter {
		ONE_MONTH, THREE_MONTH, SHOW_ALL;

		public final String getLabel() {
			String label;
			switch (this) {
				case ONE_MONTH -> label = "Last 1 Months";
				case THREE_MONTH -> label = "Last 3 Months";
				case SHOW_ALL -> label = "Show All";
				// The default branch runs only for a constant without a case above, so adding a
				// filter without a label makes this throw.
				default -> throw new NoWhenBranchMatchedException();
			}
			return label;
		}
	}

	public static final DateRangeFilter readFilter(MutableState<DateRangeFilter> mutableState) {
		DateRangeFilter filter;
		filter = getFilter((MutableState<DateRangeFilter>) mutableState);
		return filter;
	}

	public static final void setFilterValue(MutableState<DateRangeFilter> mutableState, DateRangeFilter dateRangeFilter) {
		setFilter(mutableState, dateRangeFilter);
	}

	public static final int getIntValue(MutableState<Integer> $this$value$delegate) {
		// The state's value is unboxed through Number, so a null value would throw here.
		return ((Number) $this$value$delegate.getValue()).intValue();
	}

	public static final void setFilter(MutableState<DateRangeFilter> mutableState, DateRangeFilter dateRangeFilter) {
		mutableState.setValue(dateRangeFilter);
	}

	public static final void setIntValue(MutableState<Integer> mutableState, int intValue) {
		setIntState(mutableState, intValue);
	}

	public static final int readIntValue(MutableState<Integer> intValue) {
		int integer;
		integer = getIntValue(intValue);
		return integer;
	}

	public final void noBookingWidget(final int emptyIconRes, final int emptyTextRes, final gu.Function1<? super MyBookingItemData, Unit> onBook, Composer $composer, final int $changed) {
		// The start and end restart groups here, and each start and end replaceable group below,
		// must stay paired in the same order, or the composer's slot table falls out of step.
		Composer $composer2 = $composer.startRestartGroup(2089355960);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(2089355960, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.noBookingWidget (MyBookingsV2FragmentUi.kt:282)");
		}
		Modifier modifier = ScrollKt.WexanDBwYVK6yMxDvq50(SizeKt.yluVGtbtEmdg5UfKe5jx(Modifier.Companion, 0.0f, 1, null), ScrollKt.rememberScrollState(0, $composer2, 0, 1), false, null, false, 14, null);
		$composer2.startReplaceableGroup(-270266960);
		$composer2.startReplaceableGroup(-3687241);
		Object it = $composer2.rememberedValue();
		// The scope is built only on the first composition of this slot. Later recompositions
		// reuse the remembered instance, so constraint state survives recomposition.
		if (it == Composer.Companion.getEmpty()) {
			it = new b2.ConstraintLayoutScope();
			$composer2.updateRememberedValue(it);
		}
		$composer2.endReplaceableGroup();
		final b2.ConstraintLayoutScope constraintScope = (b2.ConstraintLayoutScope) it;
		$composer2.startReplaceableGroup(-3687241);
		Object it2 = $composer2.rememberedValue();
		if (it2 == Composer.Companion.getEmpty()) {
			// The measurer is remembered the same way, so measure policy and content share one
			// instance across recompositions.
			it2 = new b2.Measurer();
			$composer2.updateRememberedValue(it2);
		}
		$composer2.endReplaceableGroup();
		final b2.Measurer measurer = (b2.Measurer) it2;
		$composer2.startReplaceableGroup(-3687241);
		Object it3 = $composer2.rememberedValue();
		if (it3 == Composer.Companion.getEmpty()) {
			// This flag starts false and is remembered, then handed to the measure policy together
			// with the measurer and scope.
			it3 = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
			$composer2.updateRememberedValue(it3);
		}
		$composer2.endReplaceableGroup();
		Pair it4 = b2.ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(257, measurer, (MutableState) it3, constraintScope, $composer2, 4544);
		final MeasurePolicy measurePolicy = (MeasurePolicy) it4.component1();
		// The second component of the pair is passed into the content lambda so the content can
		// reset constraint sets.
		final gu.Function0<Unit> clearConstraintSets = (gu.Function0) it4.component2();
		Modifier modifier2 = f1.SemanticsModifierKt.semantics$default(modifier, false, new SemanticsApplier(constraintScope), 1, null);
		Function2 function2 = new BookingEmptyContent(measurer, 0, clearConstraintSets, onBook, $changed, this, emptyIconRes, emptyTextRes);
		LayoutKt.MultiMeasureLayout(modifier2, (gu.Function2) c0.ComposableLambdaKt.composableLambda($composer2, -819890231, true, function2), measurePolicy, $composer2, 48, 0);
		$composer2.endReplaceableGroup();
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
		// When nothing can restart this scope, no restart lambda is registered.
		if (endRestartGroup != null) {
			// Recomposes this widget with the same arguments when its scope restarts
			final class NoBookingRestart extends Lambda implements Function2 {
				public NoBookingRestart() {
					super(2);
				}

				public final void content(Composer $composer3, int $force) {
					// The restart replays the same icon, text and callback, with the low bit ORed
					// into the original change flags.
					access$noBookingWidget(RequestManagerModule.this, emptyIconRes, emptyTextRes, onBook, $composer3, $changed | 1);
				}

				@Override
				public Object invoke(Object composer3, Object unusedFlags) {
					// The second argument is read but not used by content.
					content((Composer) composer3, ((Number) unusedFlags).intValue());
					return Unit.INSTANCE;
				}
			}
			final Function2 function22 = new NoBookingRestart();
			endRestartGroup.updateScope(function22);
		}
	}

	public final DisplayModule theme;

	public RequestManagerModule(DisplayModule displayModule) {
		// A null argument throws at construction, reported under the name viewModel.
		Intrinsics.checkNotNullParameter(displayModule, "viewModel");
		this.theme = displayModule;
	}

	/**
	 * The getter returns the same object held in theme.
	 */
	public final DisplayModule getViewModel() {
		return this.theme;
	}

	/**
	 * These static forwarders let the nested lambdas reach the widget methods. Each passes its
	 * arguments through in the same order.
	 */
	public static final void access$contentWidget(RequestManagerModule module, Modifier modifier, Composer composer, int changed) {
		module.contentWidget(modifier, composer, changed);
	}

	public static final void access$headerWidget(RequestManagerModule module, Modifier modifier, Composer composer, int changed) {
		module.headerWidget(modifier, composer, changed);
	}

	public static final void access$bookingItemWidget(RequestManagerModule module, Modifier modifier, MyBookingItemData data,
			gu.Function1 onClick, int index, Composer composer, int changed) {
		module.bookingItemWidget(modifier, data, onClick, index, composer, changed);
	}

	public static final void access$bookingHeaderWidget(RequestManagerModule module, Modifier modifier, MyBookingItemData data,
			Composer composer, int changed) {
		module.bookingHeaderWidget(modifier, data, composer, changed);
	}

	public static final void access$bookingsListWidget(RequestManagerModule module, Modifier modifier, int count, DateRangeFilter filter,
			gu.Function1 first, gu.Function1 second, gu.Function1 third, Composer composer, int changed) {
		module.bookingsListWidget(modifier, count, filter, first, second, third, composer, changed);
	}

	public static final void access$bookingCardWidget(RequestManagerModule module, MyBookingItemData data, gu.Function1 first,
			gu.Function1 second, int index, Composer composer, int changed) {
		module.bookingCardWidget(data, first, second, index, composer, changed);
	}

	public static final void access$noBookingWidget(RequestManagerModule module, int emptyIconRes, int emptyTextRes, gu.Function1 onBook,
			Composer composer, int changed) {
		module.noBookingWidget(emptyIconRes, emptyTextRes, onBook, composer, changed);
	}

	public static final app.saver.AOvrItB5lSfdYzSxhsPs access$styleFor(RequestManagerModule module, int first, int second) {
		return module.styleFor(first, second);
	}

	public static final void access$listWidget(RequestManagerModule module, List list, gu.Function1 onSelect, Composer composer,
			int changed) {
		module.listWidget(list, onSelect, composer, changed);
	}

	public static final void access$textWidget(RequestManagerModule module, Modifier modifier, String text,
			Composer composer, int changed) {
		module.textWidget(modifier, text, composer, changed);
	}

	public static final void access$badgeWidget(RequestManagerModule module, Modifier modifier, BookingBadge badge,
			Composer composer, int changed, int defaults) {
		module.badgeWidget(modifier, badge, composer, changed, defaults);
	}

	public static final void access$bookingDetailsWidget(RequestManagerModule module, Modifier modifier, MyBookingItemData data,
			gu.Function1 onClick, int index, Composer composer, int changed) {
		module.bookingDetailsWidget(modifier, data, onClick, index, composer, changed);
	}

	public static final DateRangeFilter getFilter(MutableState<DateRangeFilter> $this$value$delegate) {
		return (DateRangeFilter) $this$value$delegate.getValue();
	}

	public static final ArrayList access$filterBookings(RequestManagerModule module, int tab, DateRangeFilter filter) {
		return module.filterBookings(tab, filter);
	}

	public static final String access$getBookLabel(RequestManagerModule module, int bookingActionStatus, int discountStatus) {
		return module.getBookLabel(bookingActionStatus, discountStatus);
	}

	public static final void access$iconTextWidget(RequestManagerModule module, int iconRes, String text, Composer composer,
			int changed) {
		module.iconTextWidget(iconRes, text, composer, changed);
	}

	public final String normalizeStatus(String str) {
		// When the check passes for either "expired" or "manually_cancelled", "Cancelled" is
		// shown. Every other status is returned unchanged, so a null input comes back as null if
		// the call accepts it.
		return (StringsKt.s(str, "expired", true) || StringsKt.s(str, "manually_cancelled", true)) ? "Cancelled" : str;
	}

	public final String getRebookLabel(MyBookingItemData myBookingItemData) {
		// Retryable bookings get "Try again". All others, including those that failed for other
		// reasons, get "Book Again".
		return isRetryable(myBookingItemData) ? "Try again" : "Book Again";
	}

	public final String getBookLabel(int bookingActionStatus, int discountStatus) {
		// "Book now" needs both bookingActionStatus == 1 and a non-zero discountStatus. For
		// example, (1, 5) gives "Book now", while (1, 0) and (2, 5) both give "Book now to avail".
		return (bookingActionStatus != 1 || discountStatus == 0) ? "Book now to avail" : "Book now";
	}
}

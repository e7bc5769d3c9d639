/*
 * Drives a sticky bottom sheet for resuming a train booking. bindModel fills in the train number,
 * stations and date from a display model and attaches a close listener. It also stores the booking
 * status and, for status 5, 8 or 11, switches the sheet to a hurry or pending layout and wires
 * click listeners. Each click passes the bound model and an action code to the callback given at
 * construction, then logs a prefixed event through trackEvent. updateStatusMessage later adjusts
 * the pending layout and timer text, but only after bindModel has stored a status above 5; child
 * views are looked up lazily under rootView.
 */
package cyb.sheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import booking.BookingTextHelper;

import app.home.cyb.CybDisplayMapper;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBModelForDisplay;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The booking model is held only by the listeners that bindModel sets. Rebinding replaces only the
 * listeners that the new status branch sets, so any others keep the earlier model.
 */
public final class ContinueBookingSheet {

    /**
     * Each delegate runs findViewById once, on the first getter call, and keeps that result. If
     * rootView is null at that moment, the null is kept, so assigning rootView later does not
     * refresh views already looked up.
     */
    public final Lazy stickyDoneView$delegate;
    public final Lazy hurryUpView$delegate;
    public final Lazy bookingPendingView$delegate;
    public final Lazy trainNumberView$delegate;
    public final Lazy fromStationView$delegate;
    public final Lazy toStationView$delegate;
    public final Lazy ticketButton$delegate;
    public final Lazy journeyDateView$delegate;
    public final Lazy pendingTimerView$delegate;
    public final Lazy retryButton$delegate;
    /**
     * Receives the bound model and an action code: 2 from the close icon and 1 from every other
     * click handler in this class.
     */
    public Function2<? super CYBMainModel, ? super Integer, Unit> callback;
    public View rootView;
    public final Lazy closeButton$delegate;
    /**
     * Starts at -1, so updateStatusMessage ignores updates until bindModel stores a status.
     */
    public int bookingStatus = -1;

    public ContinueBookingSheet(View rootView, Function2<? super CYBMainModel, ? super Integer, Unit> function2) {
        // Only the callback is null-checked. rootView may be null, in which case every view getter
        // yields null, the view work in bindModel and the show methods is skipped, and trackEvent
        // logs nothing.
        Intrinsics.checkNotNullParameter(function2, "callback");
        this.rootView = rootView;
        this.callback = function2;
        this.stickyDoneView$delegate = LazyKt.lazy(() -> {
            View view = getRootView();
            return view != null ? view.findViewById(R.id.layout_cyb_sticky_payment_done) : null;
        });
        this.hurryUpView$delegate = LazyKt.lazy(() -> {
            View view = getRootView();
            return view != null ? (TextView) view.findViewById(R.id.pending_summary_state_top_view_payment) : null;
        });
        this.bookingPendingView$delegate = LazyKt.lazy(() -> {
            View view = getRootView();
            return view != null ? (TextView) view.findViewById(R.id.pending_summary_state_top_view_pending) : null;
        });
        this.trainNumberView$delegate = LazyKt.lazy(() -> {
            View view = getRootView();
            return view != null ? (TextView) view.findViewById(R.id.cyb_train_numberTV) : null;
        });
        this.fromStationView$delegate = LazyKt.lazy(() -> {
            View view = getRootView();
            return view != null ? (TextView) view.findViewById(R.id.cyb_sheet_fromstn_tv) : null;
        });
        this.toStationView$delegate = LazyKt.lazy(() -> {
            View view = getRootView();
            return view != null ? (TextView) view.findViewById(R.id.cyb_tostn_tv) : null;
        });
        this.ticketButton$delegate = LazyKt.lazy(() -> {
            View view = getRootView();
            return view != null ? view.findViewById(R.id.cyb_getmyticket_btn) : null;
        });
        this.journeyDateView$delegate = LazyKt.lazy(() -> {
            View view = getRootView();
            return view != null ? (TextView) view.findViewById(R.id.cyb_sheet_date_tv) : null;
        });
        this.pendingTimerView$delegate = LazyKt.lazy(() -> {
            View view = getRootView();
            return view != null ? (TextView) view.findViewById(R.id.cyb_sheet_pending_timer_tv) : null;
        });
        this.retryButton$delegate = LazyKt.lazy(() -> {
            View view = getRootView();
            return view != null ? (TextView) view.findViewById(R.id.pending_retry_btn) : null;
        });
        this.closeButton$delegate = LazyKt.lazy(() -> {
            View view = getRootView();
            return view != null ? (ImageView) view.findViewById(R.id.closeStickySheet) : null;
        });
    }

    /**
     * Shows a short toast with the application context, then sends action code 2 with the bound
     * model, then logs the close-icon event. The callback runs before the event is logged.
     */
    public static final void onCloseClick$lambda$0(ContinueBookingSheet continueBookingSheet, CYBMainModel cYBMainModel, View view) {
        Intrinsics.checkNotNullParameter(continueBookingSheet, "this$0");
        Intrinsics.checkNotNullParameter(cYBMainModel, "$firstIndexItem");
        Toast.makeText(Braneren.getAppContext(), "search card removed", Toast.LENGTH_SHORT).show();
        continueBookingSheet.callback.invoke(cYBMainModel, 2);
        continueBookingSheet.trackEvent("CYB_SHEET_CLOSE_ICON");
    }

    /**
     * Root click for status 11. Like every pending handler, it sends action code 1 and logs the
     * pending event.
     */
    public static final void onPendingBookingRootClick$lambda$1(ContinueBookingSheet continueBookingSheet, CYBMainModel cYBMainModel, View view) {
        Intrinsics.checkNotNullParameter(continueBookingSheet, "this$0");
        Intrinsics.checkNotNullParameter(cYBMainModel, "$firstIndexItem");
        continueBookingSheet.callback.invoke(cYBMainModel, 1);
        continueBookingSheet.trackEvent("IRCTC_PENDING");
    }

    /**
     * Retry click for status 8.
     */
    public static final void onPendingRetryClick$lambda$2(ContinueBookingSheet continueBookingSheet, CYBMainModel cYBMainModel, View view) {
        Intrinsics.checkNotNullParameter(continueBookingSheet, "this$0");
        Intrinsics.checkNotNullParameter(cYBMainModel, "$firstIndexItem");
        continueBookingSheet.callback.invoke(cYBMainModel, 1);
        continueBookingSheet.trackEvent("IRCTC_PENDING");
    }

    /**
     * Retry click for status 11. Same effect as the status 8 retry handler.
     */
    public static final void onPendingRetryClick$lambda$3(ContinueBookingSheet continueBookingSheet, CYBMainModel cYBMainModel, View view) {
        Intrinsics.checkNotNullParameter(continueBookingSheet, "this$0");
        Intrinsics.checkNotNullParameter(cYBMainModel, "$firstIndexItem");
        continueBookingSheet.callback.invoke(cYBMainModel, 1);
        continueBookingSheet.trackEvent("IRCTC_PENDING");
    }

    /**
     * Root click for status 8.
     */
    public static final void onPendingRootClick$lambda$4(ContinueBookingSheet continueBookingSheet, CYBMainModel cYBMainModel, View view) {
        Intrinsics.checkNotNullParameter(continueBookingSheet, "this$0");
        Intrinsics.checkNotNullParameter(cYBMainModel, "$firstIndexItem");
        continueBookingSheet.callback.invoke(cYBMainModel, 1);
        continueBookingSheet.trackEvent("IRCTC_PENDING");
    }

    /**
     * Timer click for status 8.
     */
    public static final void onPendingTimerClick$lambda$5(ContinueBookingSheet continueBookingSheet, CYBMainModel cYBMainModel, View view) {
        Intrinsics.checkNotNullParameter(continueBookingSheet, "this$0");
        Intrinsics.checkNotNullParameter(cYBMainModel, "$firstIndexItem");
        continueBookingSheet.callback.invoke(cYBMainModel, 1);
        continueBookingSheet.trackEvent("IRCTC_PENDING");
    }

    /**
     * Timer click for status 11.
     */
    public static final void onPendingTimerClick$lambda$6(ContinueBookingSheet continueBookingSheet, CYBMainModel cYBMainModel, View view) {
        Intrinsics.checkNotNullParameter(continueBookingSheet, "this$0");
        Intrinsics.checkNotNullParameter(cYBMainModel, "$firstIndexItem");
        continueBookingSheet.callback.invoke(cYBMainModel, 1);
        continueBookingSheet.trackEvent("IRCTC_PENDING");
    }

    /**
     * Root click for status 5. Sends action code 1 and then logs the summary-page event.
     */
    public static final void onSummaryRootClick$lambda$8(ContinueBookingSheet continueBookingSheet, CYBMainModel cYBMainModel, View view) {
        Intrinsics.checkNotNullParameter(continueBookingSheet, "this$0");
        Intrinsics.checkNotNullParameter(cYBMainModel, "$firstIndexItem");
        continueBookingSheet.callback.invoke(cYBMainModel, 1);
        continueBookingSheet.trackEvent("SUMMARY_PAGE");
    }

    /**
     * Ticket button click for status 5. Same effect as the status 5 root click.
     */
    public static final void onSummaryTicketClick$lambda$9(ContinueBookingSheet continueBookingSheet, CYBMainModel cYBMainModel, View view) {
        Intrinsics.checkNotNullParameter(continueBookingSheet, "this$0");
        Intrinsics.checkNotNullParameter(cYBMainModel, "$firstIndexItem");
        continueBookingSheet.callback.invoke(cYBMainModel, 1);
        continueBookingSheet.trackEvent("SUMMARY_PAGE");
    }

    /**
     * Fills the sheet from one model and wires its listeners. The caller must pass a non-null
     * model. Views that do not resolve are skipped one by one, so a partly missing layout does not
     * stop the rest.
     */
    public final void bindModel(CYBMainModel cYBMainModel) {
        Intrinsics.checkNotNullParameter(cYBMainModel, "firstIndexItem");
        // The sticky container is made visible for every status, including those that get no hurry
        // or pending layout.
        View stickyDoneView2 = getStickyDoneView();
        if (stickyDoneView2 != null) {
            ExtensionsKt.setVisible(stickyDoneView2);
        }
        // The mapper result may be null. The three text fields then get null text and the date
        // view is left untouched.
        CYBModelForDisplay map = CybDisplayMapper.getDisplayMapper().toDisplayModel(cYBMainModel);
        TextView trainNumberView2 = getTrainNumberView();
        if (trainNumberView2 != null) {
            trainNumberView2.setText(map != null ? map.getTrainNumber() : null);
        }
        TextView fromStationView2 = getFromStationView();
        if (fromStationView2 != null) {
            fromStationView2.setText(map != null ? map.getFromStnCode() : null);
        }
        TextView toStationView2 = getToStationView();
        if (toStationView2 != null) {
            toStationView2.setText(map != null ? map.getToStnCode() : null);
        }
        // The date is formatted only when present. Otherwise the date view keeps whatever text a
        // previous bind left in it.
        if ((map != null ? map.getJourneyDate() : null) != null) {
            TextView journeyDateView2 = getJourneyDateView();
            if (journeyDateView2 != null) {
                journeyDateView2.setText(BookingTextHelper.Companion.formatDisplayDate(map.getJourneyDate()));
            }
        }
        ImageView closeButton2 = getCloseButton();
        if (closeButton2 != null) {
            // The close listener is attached whatever the status, so the sheet can always be
            // dismissed with action code 2.
            closeButton2.setOnClickListener(v -> onCloseClick$lambda$0(this, cYBMainModel, v));
        }
        // The status is stored before the switch, so a status that falls to the default branch is
        // stored too; any value above 5 then lets updateStatusMessage act.
        this.bookingStatus = cYBMainModel.getBookingStatus();
        switch (cYBMainModel.getBookingStatus()) {
            // Status 5 shows the hurry layout. Both the ticket button and the whole sheet lead to
            // action code 1 with the summary-page event.
            case 5:
                showHurryState();
                View ticketButton2 = getTicketButton();
                if (ticketButton2 != null) {
                    ticketButton2.setOnClickListener(v -> onSummaryTicketClick$lambda$9(this, cYBMainModel, v));
                }
                View rootView2 = this.rootView;
                if (rootView2 != null) {
                    rootView2.setOnClickListener(v -> onSummaryRootClick$lambda$8(this, cYBMainModel, v));
                    return;
                }
                return;
            // Other statuses get no state layout and no root, ticket, retry or timer listener, so
            // listeners left by an earlier bind stay attached.
            default:
                return;
            // Status 8 shows the pending layout. The retry button, the whole sheet and the timer
            // text each lead to action code 1 with the pending event.
            case 8:
                showPendingState();
                TextView retryButton2 = getRetryButton();
                if (retryButton2 != null) {
                    retryButton2.setOnClickListener(v -> onPendingRetryClick$lambda$2(this, cYBMainModel, v));
                }
                View view = this.rootView;
                if (view != null) {
                    view.setOnClickListener(v -> onPendingRootClick$lambda$4(this, cYBMainModel, v));
                }
                TextView pendingTimerView2 = getPendingTimerView();
                if (pendingTimerView2 != null) {
                    pendingTimerView2.setOnClickListener(v -> onPendingTimerClick$lambda$5(this, cYBMainModel, v));
                    return;
                }
                return;
            // Status 11 wires the same three targets as status 8, through separate handlers with
            // identical effect.
            case 11:
                showPendingState();
                TextView retryButton3 = getRetryButton();
                if (retryButton3 != null) {
                    retryButton3.setOnClickListener(v -> onPendingRetryClick$lambda$3(this, cYBMainModel, v));
                }
                View view2 = this.rootView;
                if (view2 != null) {
                    view2.setOnClickListener(v -> onPendingBookingRootClick$lambda$1(this, cYBMainModel, v));
                }
                TextView pendingTimerView3 = getPendingTimerView();
                if (pendingTimerView3 != null) {
                    pendingTimerView3.setOnClickListener(v -> onPendingTimerClick$lambda$6(this, cYBMainModel, v));
                    return;
                }
                return;
        }
    }

    /**
     * Builds the event name by prefixing the argument. For example, SUMMARY_PAGE becomes
     * CYB_BOTTOM_SHEET_SUMMARY_PAGE, which is logged with the root view's context. Nothing is
     * logged when rootView or its context is null.
     */
    public final void trackEvent(String str) {
        View view = this.rootView;
        if (view != null) {
            if ((view != null ? view.getContext() : null) != null) {
                StringBuilder append = new StringBuilder().append("CYB_BOTTOM_SHEET_");
                View view2 = this.rootView;
                BranerenUtils.logEventWithContext(append.append(str).toString(), view2 != null ? view2.getContext() : null);
            }
        }
    }

    /**
     * Sets the hurry text and shows it along with the ticket button, while hiding the pending
     * text, timer and retry button. The sticky container is left to bindModel.
     */
    public final void showHurryState() {
        TextView hurryUpView2 = getHurryUpView();
        if (hurryUpView2 != null) {
            hurryUpView2.setText("HURRY UP!  Seats are filling fast.");
        }
        TextView hurryUpView3 = getHurryUpView();
        if (hurryUpView3 != null) {
            ExtensionsKt.setVisible(hurryUpView3);
        }
        TextView bookingPendingView2 = getBookingPendingView();
        if (bookingPendingView2 != null) {
            ExtensionsKt.setInvisible(bookingPendingView2);
        }
        TextView pendingTimerView2 = getPendingTimerView();
        if (pendingTimerView2 != null) {
            ExtensionsKt.setInvisible(pendingTimerView2);
        }
        TextView retryButton2 = getRetryButton();
        if (retryButton2 != null) {
            ExtensionsKt.setInvisible(retryButton2);
        }
        View ticketButton2 = getTicketButton();
        if (ticketButton2 != null) {
            ExtensionsKt.setVisible(ticketButton2);
        }
    }

    /**
     * Shows the pending text and retry button and hides the hurry text and ticket button. The
     * timer's visibility is left as it was, for updateStatusMessage to set.
     */
    public final void showPendingState() {
        TextView bookingPendingView2 = getBookingPendingView();
        if (bookingPendingView2 != null) {
            bookingPendingView2.setText("BOOKING PENDING! Complete booking @Rs.0");
        }
        TextView hurryUpView2 = getHurryUpView();
        if (hurryUpView2 != null) {
            ExtensionsKt.setInvisible(hurryUpView2);
        }
        TextView bookingPendingView3 = getBookingPendingView();
        if (bookingPendingView3 != null) {
            ExtensionsKt.setVisible(bookingPendingView3);
        }
        TextView retryButton2 = getRetryButton();
        if (retryButton2 != null) {
            ExtensionsKt.setVisible(retryButton2);
        }
        View ticketButton2 = getTicketButton();
        if (ticketButton2 != null) {
            ExtensionsKt.setInvisible(ticketButton2);
        }
    }

    // Only pending bookings (status above 5) react to status updates.
    public final void updateStatusMessage(String str, int i) {
        if (this.bookingStatus > 5) {
            // The code i picks the layout. 1 shows only the retry button. 2 and 5 restore the
            // complete-booking text with retry. 4 switches to the retry-later text, showing the
            // timer and hiding retry. Any other code skips this switch, and only the timer-text
            // logic below runs.
            switch (i) {
                case 1:
                    TextView pendingTimerView2 = getPendingTimerView();
                    if (pendingTimerView2 != null) {
                        ExtensionsKt.setInvisible(pendingTimerView2);
                    }
                    View ticketButton2 = getTicketButton();
                    if (ticketButton2 != null) {
                        ExtensionsKt.setInvisible(ticketButton2);
                    }
                    TextView retryButton2 = getRetryButton();
                    if (retryButton2 != null) {
                        ExtensionsKt.setVisible(retryButton2);
                    }
                    break;
                case 2:
                    TextView bookingPendingView2 = getBookingPendingView();
                    if (bookingPendingView2 != null) {
                        bookingPendingView2.setText("BOOKING PENDING! Complete booking @Rs.0");
                    }
                    TextView pendingTimerView3 = getPendingTimerView();
                    if (pendingTimerView3 != null) {
                        ExtensionsKt.setInvisible(pendingTimerView3);
                    }
                    TextView retryButton3 = getRetryButton();
                    if (retryButton3 != null) {
                        ExtensionsKt.setVisible(retryButton3);
                    }
                    View ticketButton3 = getTicketButton();
                    if (ticketButton3 != null) {
                        ExtensionsKt.setInvisible(ticketButton3);
                    }
                    break;
                // This is the only case that shows the timer before the text check below, so with
                // code 4 the timer ends up visible whatever the string is.
                case 4:
                    TextView bookingPendingView3 = getBookingPendingView();
                    if (bookingPendingView3 != null) {
                        bookingPendingView3.setText("BOOKING PENDING WITH IRCTC! Retry after sometime");
                    }
                    TextView pendingTimerView8 = getPendingTimerView();
                    if (pendingTimerView8 != null) {
                        ExtensionsKt.setVisible(pendingTimerView8);
                    }
                    TextView retryButton4 = getRetryButton();
                    if (retryButton4 != null) {
                        ExtensionsKt.setInvisible(retryButton4);
                    }
                    View ticketButton4 = getTicketButton();
                    if (ticketButton4 != null) {
                        ExtensionsKt.setInvisible(ticketButton4);
                    }
                    break;
                case 5:
                    TextView bookingPendingView4 = getBookingPendingView();
                    if (bookingPendingView4 != null) {
                        bookingPendingView4.setText("BOOKING PENDING! Complete booking @Rs.0");
                    }
                    TextView pendingTimerView9 = getPendingTimerView();
                    if (pendingTimerView9 != null) {
                        ExtensionsKt.setInvisible(pendingTimerView9);
                    }
                    TextView retryButton5 = getRetryButton();
                    if (retryButton5 != null) {
                        ExtensionsKt.setVisible(retryButton5);
                    }
                    View ticketButton5 = getTicketButton();
                    if (ticketButton5 != null) {
                        ExtensionsKt.setInvisible(ticketButton5);
                    }
                    break;
            }
            // Any non-null string other than invalid_time becomes the timer text, except with
            // codes 2 and 5. For example, i=1 with 00:30 first hides the timer in the switch, then
            // shows it again reading 00:30. With i=4 and 04:59, the timer reads 04:59.
            if (str != null && !Intrinsics.areEqual(str, "invalid_time") && i != 5 && i != 2) {
                TextView pendingTimerView4 = getPendingTimerView();
                if (pendingTimerView4 != null) {
                    pendingTimerView4.setText(str);
                }
                TextView pendingTimerView5 = getPendingTimerView();
                if (pendingTimerView5 != null) {
                    ExtensionsKt.setVisible(pendingTimerView5);
                }
            } else if (Intrinsics.areEqual(str, "invalid_time") || Intrinsics.areEqual(str, "Show_retry_after_40") || str == null) {
                TextView pendingTimerView6 = getPendingTimerView();
                if (pendingTimerView6 != null) {
                    ExtensionsKt.setInvisible(pendingTimerView6);
                }
            }
        }
    }

    /**
     * Each getter returns the cached lazy result. A view whose id is absent under rootView comes
     * back null, and every caller checks for that.
     */
    public final ImageView getCloseButton() {
        return (ImageView) this.closeButton$delegate.getValue();
    }

    public final TextView getJourneyDateView() {
        return (TextView) this.journeyDateView$delegate.getValue();
    }

    public final TextView getFromStationView() {
        return (TextView) this.fromStationView$delegate.getValue();
    }

    public final View getTicketButton() {
        return (View) this.ticketButton$delegate.getValue();
    }

    /**
     * Returns the field itself rather than a cached value, so each lazy initializer sees rootView
     * as it is at that view's first access.
     */
    public final View getRootView() {
        return this.rootView;
    }

    public final TextView getRetryButton() {
        return (TextView) this.retryButton$delegate.getValue();
    }

    public final View getStickyDoneView() {
        return (View) this.stickyDoneView$delegate.getValue();
    }

    /**
     * The timer view is shared by bindModel listeners, showHurryState and updateStatusMessage, so
     * all of them act on the same cached instance.
     */
    public final TextView getPendingTimerView() {
        return (TextView) this.pendingTimerView$delegate.getValue();
    }

    public final TextView getToStationView() {
        return (TextView) this.toStationView$delegate.getValue();
    }

    public final TextView getHurryUpView() {
        return (TextView) this.hurryUpView$delegate.getValue();
    }

    public final TextView getBookingPendingView() {
        return (TextView) this.bookingPendingView$delegate.getValue();
    }

    public final TextView getTrainNumberView() {
        return (TextView) this.trainNumberView$delegate.getValue();
    }
}

/*
 * Drives a collapsible journey card for one PNR by binding booking data, live running status and
 * ads into a bottom sheet, and keeps a set of section presenters in step. The constructor stores
 * the views and wires the sheet behavior, clicks and theme when the main binding exists. It then
 * registers one lazy factory per presenter. bindPrisaNo fills the card from booking data and
 * stores it. updateRunningStatus later combines that stored booking with a running summary and
 * train detail, then setLiveVisibility chooses between the live progress and next-station sections
 * and the booking-status and ticket sections. Sheet state changes swap the arrow icon, show or
 * hide the secondary banner area and re-attach banner impression tracking, and each banner ad view
 * event is sent once per model.
 */
package app.prisano;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.AppBarBinding;
import app.databinding.BaseLayoutBinding;
import app.databinding.AbstractTrainRouteBinding;
import app.databinding.TextAndIconBinding;
import app.databinding.BasePrisaNoBinding;
import app.databinding.RunningStatusBaseBinding;
import app.databinding.PrisaNoBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;


import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;
import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModelGeneric;
import in.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.booking.ui2.BookingStatusView;
import app.booking.ui2.JourneyStatusPresenter;
import app.booking.ui2.NextStationView;
import app.booking.ui2.PnrHolder;
import app.booking.ui2.StationHeaderPresenter;
import app.booking.ui2.StatusRefreshHolder;
import app.booking.ui2.TrainInfoPresenter;

import app.pnr.search.RunningStatusUtils;

import app.ui2.ExtensionsKt;

import valtavio.viewholder.BannerAdGenericParentHolder;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.text.StringsKt;

/**
 * All state is held in public mutable fields and read back through getters, and every presenter
 * getter call in this class checks for null before use.
 */
public final class PrisaNoSheet {

    /**
     * Passed to BannerAdGenericParentHolder as its tag.
     */
    public final String tag = "jc";

    /**
     * Used as the context for drawables, event logging and the ticket, station and banner
     * presenters; applyThemeBackground does nothing while it is null.
     */
    public Activity activity;
    /**
     * When null, the constructor skips sheet, click and theme setup, and most presenter factories
     * return null; NextStationView and PnrHolder are still created, with null views.
     */
    public final BaseLayoutBinding binding;

    /**
     * Taken from the main binding's root, so that root must sit in a CoordinatorLayout with a
     * bottom sheet behavior, or BottomSheetBehavior.from throws. Stays null when binding is null,
     * and the sheet-state methods then do nothing.
     */
    public BottomSheetBehavior<View> bottomSheet;
    /**
     * Faded in while the sheet slides and hidden on collapse, and a click on it collapses an
     * expanded sheet; getRootView returns it.
     */
    public View sheetView;
    public LifecycleOwner lifecycle;


    /**
     * Root of the banner area; it is made visible only when the sheet settles expanded, and is
     * hidden on slide, on collapse, on first banner creation and by hideAll.
     */
    public AppBarBinding secondaryBinding;
    /**
     * Source of the status holder returned by getTicketVm; hideAll hides its root.
     */
    public final RunningStatusBaseBinding cardBinding;

    /**
     * Set only by bindPrisaNo. updateRunningStatus reads it for journey times and the upto and
     * boarding stations.
     */
    public PrisaNoData prisaNo;

    /**
     * Stored by updateRunningStatus before anything else; bindNextStations reads the next main
     * stoppage from here rather than from a parameter.
     */
    public RSSummaryData runningSummary;
    /**
     * Written by updateRunningStatus and by setTrainDetail; neither write rebinds a view by
     * itself.
     */
    public TrainDetailObject trainDetail;

    /**
     * Replaced from the summary on every updateRunningStatus call, null summary or not.
     */
    public String nextStationName;

    /**
     * Mirrors the live flag of the last running summary and is what updateRunningStatus passes to
     * setLiveVisibility.
     */
    public boolean isRunning;

    /**
     * Ads already reported as viewed; membership uses ValtaVioModel equality and hashing, and
     * nothing in this class removes entries, so an ad is reported at most once for the life of
     * this object.
     */
    public HashSet<ValtaVioModel> shownAds = new HashSet<>();

    // VMs
    public final Lazy cardVm$delegate;

    /**
     * Like cardVm$delegate, each delegate below runs its factory on the first getValue and caches
     * the result, including a null result when the layout is missing; the matching getter casts it
     * to the presenter type.
     */
    public final Lazy pnrVm$delegate;

    public final Lazy runningVm$delegate;

    public final Lazy bannerVm$delegate;

    public final Lazy ticketVm$delegate;

    public final Lazy infoVm$delegate;

    public final Lazy stationVm$delegate;

    public final Lazy statusVm$delegate;

    /**
     * Handed to the banner holder when bannerVm is first built; the factory reads this field at
     * that moment, so the banner holder must not be requested before the constructor has assigned
     * it.
     */
    public final kotlin.jvm.functions.Function1<ValtaVioModel, kotlin.Unit> adClickHandler$ripper;


    /**
     * setupSheet, setupClicks and applyThemeBackground run before the presenter delegates are
     * assigned. They only register listeners or set a background, and the listeners fire after
     * construction has finished, by which time every delegate field is set.
     */
    public PrisaNoSheet(
            Activity context,
            BaseLayoutBinding binding,
            RunningStatusBaseBinding cardBinding,
            AppBarBinding secondaryBinding,
            LifecycleOwner lifeCycle,
            kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> clickCallback,
            kotlin.jvm.functions.Function1<? super String, kotlin.Unit> copyCallback,
            View view
    ) {
        super();
        this.activity = context;
        this.binding = binding;
        this.cardBinding = cardBinding;
        this.secondaryBinding = secondaryBinding;
        this.lifecycle = lifeCycle;
        this.sheetView = view;
        if (binding != null) {
            this.bottomSheet = BottomSheetBehavior.from(binding.getRoot());
            setupSheet();
            setupClicks();
            applyThemeBackground();
        }
        // Built on the banner child of the main binding; a null binding or banner gives a
        // NextStationView with a null root rather than a null presenter.
        cardVm$delegate = LazyKt.lazy(() -> {
            BaseLayoutBinding sheetBinding = getBinding();
            ViewDataBinding progressLayout;
            View progressRoot;
            if (sheetBinding != null && (progressLayout = sheetBinding.banner) != null) {
                progressRoot = progressLayout.getRoot();
            } else {
                progressRoot = null;
            }
            // The wrapper adapts the callback's wildcard type to the Function1 of Integer that
            // NextStationView expects, forwarding the clicked position unchanged.
            return new NextStationView(progressRoot, (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) position -> {
                clickCallback.invoke(position);
                return Unit.INSTANCE;
            });
        });
        // Unlike the other factories this one never returns null; it passes a null header when the
        // main binding is missing.
        pnrVm$delegate = LazyKt.lazy(() -> {
            BaseLayoutBinding sheetBinding = getBinding();
            return new PnrHolder(sheetBinding != null ? sheetBinding.header : null, copyCallback, clickCallback);
        });
        runningVm$delegate = LazyKt.lazy(() -> {
            BaseLayoutBinding sheetBinding = getBinding();
            if (sheetBinding != null) {
                TextAndIconBinding headerLayout = sheetBinding.actions;
                if (headerLayout != null) {
                    return new StationHeaderPresenter(headerLayout, clickCallback);
                }
            }
            return null;
        });
        // Creating the holder hides the banner root first, so the banner area stays gone until
        // something sets it visible again.
        bannerVm$delegate = LazyKt.lazy(() -> {
            ViewDataBinding bannerBinding = getSecondaryBinding();
            BannerAdGenericParentHolder bannerAdapter = null;
            View bannerRoot;
            if (bannerBinding != null) {
                bannerRoot = bannerBinding.getRoot();
            } else {
                bannerRoot = null;
            }
            if (bannerRoot != null) {
                bannerRoot.setVisibility(View.GONE);
            }
            AppBarBinding secondary = getSecondaryBinding();
            if (secondary != null) {
                bannerAdapter = new BannerAdGenericParentHolder(getActivity(), secondary, getLifecycle(), getTag(),
                        PrisaNoSheet.this.adClickHandler$ripper);
            }
            return bannerAdapter;
        });
        // Built on the footer layout; this is the presenter getTicketVmOf returns.
        ticketVm$delegate = LazyKt.lazy(() -> {
            BaseLayoutBinding sheetBinding = getBinding();
            if (sheetBinding != null) {
                PrisaNoBinding ticketsLayout = sheetBinding.footer;
                if (ticketsLayout != null) {
                    return new TrainInfoPresenter(ticketsLayout, getActivity(), clickCallback);
                }
            }
            return null;
        });
        infoVm$delegate = LazyKt.lazy(() -> {
            BaseLayoutBinding sheetBinding = getBinding();
            if (sheetBinding != null) {
                // The booking status section lives in the summary layout, and fare holds the
                // next-station section built just below.
                AbstractTrainRouteBinding bookingStatusLayout = sheetBinding.summary;
                if (bookingStatusLayout != null) {
                    return new BookingStatusView(bookingStatusLayout);
                }
            }
            return null;
        });
        stationVm$delegate = LazyKt.lazy(() -> {
            BaseLayoutBinding sheetBinding = getBinding();
            if (sheetBinding != null) {
                BasePrisaNoBinding nextStationLayout = sheetBinding.fare;
                if (nextStationLayout != null) {
                    return new JourneyStatusPresenter(nextStationLayout, getActivity(), clickCallback);
                }
            }
            return null;
        });
        // Built on the card binding rather than the main binding, so it can exist even when
        // binding is null.
        statusVm$delegate = LazyKt.lazy(() -> {
            RunningStatusBaseBinding statusBinding = getCardBinding();
            StatusRefreshHolder statusHolder;
            if (statusBinding != null) {
                statusHolder = new StatusRefreshHolder(statusBinding, clickCallback);
            } else {
                statusHolder = null;
            }
            return statusHolder;
        });
        // reports each sponsored ad only once as viewed
        adClickHandler$ripper = model -> {
            if (model != null) {
                // A model is added to the set before tracking, so a model seen while the banner
                // holder is null is still recorded and never tracked on a later call.
                if (!getShownAds().contains(model)) {
                    getShownAds().add(model);
                    BannerAdGenericParentHolder bannerVm = getBannerVm();
                    if (bannerVm != null) {
                        bannerVm.trackAdEvent("spr_bnr_vw", model);
                    }
                }
            }
            return kotlin.Unit.INSTANCE;
        };
    }


    public final BottomSheetBehavior<View> getBottomSheet() {
        return this.bottomSheet;
    }

    /**
     * Journey progress comes from RunningStatusUtils using the train detail, summary and booking;
     * the card receives the percent together with the summary.
     */
    public final void updateProgress(TrainDetailObject trainDetail, RSSummaryData rsSummaryData, CL_PNRDetailed clPnrDetailed) {
        float progressPercent = RunningStatusUtils.INSTANCE.getJourneyProgressPercent(
                trainDetail,
                rsSummaryData,
                clPnrDetailed
        );
        NextStationView cardVm = getCardVm();
        if (cardVm != null) {
            cardVm.updateProgress(progressPercent, rsSummaryData);
        }
    }

    /**
     * Only the night bits of uiMode are compared, so other mode bits do not matter.
     */
    public final void applyThemeBackground() {
        Activity activity = this.activity;
        if (activity != null) {
            int uiMode = activity.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;

            // An undefined night mode matches neither case, and a missing root layout skips the
            // set, so in both cases the current background stays as it was.
            switch (uiMode) {
                case Configuration.UI_MODE_NIGHT_NO: // LIGHT MODE
                    if (binding != null && binding.rootLayout != null)
                        binding.rootLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_journey_card_background_light));
                    break;
                case Configuration.UI_MODE_NIGHT_YES: // DARK MODE
                    if (binding != null && binding.rootLayout != null)
                        binding.rootLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_journey_card_background_dark));
                    break;
            }
        }
    }

    /**
     * cardData must be non-null, since its PNR is read directly. Views are cleared first so
     * nothing from a previous card survives in fields the new data leaves empty.
     */
    public final void bindPrisaNo(PrisaNoData cardData) {
        clearViews();

        prisaNo = cardData;
        String pnr = cardData.getPnrNumber();
        setPnr(pnr);

        bindJourneyIfPresent(cardData);
        // An empty next-station text is passed, which only matters if a train detail were given.
        bindJourneyTimes(null, cardData, "");
        bindTickets(cardData);

        // Unboxed into setLiveVisibility's boolean parameter, so a null value throws
        // NullPointerException; true shows the live sections, false the booking and ticket
        // sections.
        Boolean hasLeftBoardingStation = cardData.getHasLeftBoardingStation();
        setLiveVisibility(hasLeftBoardingStation);
    }

    /**
     * Null guard for bindJourneyInfo, which dereferences its argument without checking.
     */
    public final void bindJourneyIfPresent(PrisaNoData cardData) {
        if (cardData != null) {
            bindJourneyInfo(cardData);
        }
    }

    /**
     * runningSummary and trainDetail are stored first because bindNextStations reads
     * runningSummary, not its argument. Live data leads to progress and next-station binding.
     * Otherwise journey times and tickets are rebound. Journey times and station codes use the
     * stored prisaNo from bindPrisaNo, while tickets and the header use the
     * prisaNoData argument.
     */
    public final void updateRunningStatus(RSSummaryData rsSummaryData, TrainDetailObject trainDetail, PrisaNoData prisaNoData) {
        this.runningSummary = rsSummaryData;
        this.trainDetail = trainDetail;

        // Every derived value comes from the same summary; the live flag decides which branch
        // below runs and which sections setLiveVisibility shows.
        boolean running = RunningStatusUtils.INSTANCE.isLive(rsSummaryData);
        String statusSummaryText = RunningStatusUtils.INSTANCE.getStatusSummary(rsSummaryData);
        String delayStatus = RunningStatusUtils.INSTANCE.getDelayStatus(rsSummaryData);
        String label = RunningStatusUtils.INSTANCE.getScrappedAgeText(rsSummaryData);
        this.nextStationName = RunningStatusUtils.INSTANCE.getNextStationName(rsSummaryData);

        isRunning = running;

        // The PNR is replaced only when both the data and its number are non-null; otherwise the
        // one shown by bindPrisaNo stays.
        if (prisaNoData != null) {
            String pnrNumber = prisaNoData.getPnrNumber();
            if (pnrNumber != null) {
                setPnr(pnrNumber);
            }
        }

        // Rebinds stations, journey date and train name into the header when the argument is
        // present.
        bindJourneyIfPresent(prisaNoData);

        if (running) {
            // Live branch updates only progress, using the booking details from the argument
            // rather than the stored prisaNo.
            updateRunning(trainDetail, rsSummaryData, prisaNoData != null ? prisaNoData.clPnrDetailed : null);
        } else {
            bindJourneyTimes(trainDetail, prisaNo, statusSummaryText);
            bindTickets(prisaNoData);
        }

        // This runs after the binds, so the sections filled above are the ones left visible:
        // progress when live, booking status and tickets when not. The next station is bound
        // after it, since the live branch of setLiveVisibility clears the station texts.
        setLiveVisibility(isRunning);
        if (running) {
            bindNextStations(statusSummaryText);
        }

        if (trainDetail != null) {
            String s = "i am hero" + (prisaNo != null && prisaNo.clPnrDetailed != null ? prisaNo.clPnrDetailed.pnrReservationUptoShort : null);
            System.out.println(s);
            // Both lookups use the stored booking; when a station is not found in the train
            // detail, the card receives null for its code and time.
            StationForRunningStatus upto = RunningStatusUtils.INSTANCE.findUptoStation(trainDetail,
                    prisaNo != null ? prisaNo.clPnrDetailed : null);
            StationForRunningStatus boarding = RunningStatusUtils.INSTANCE.findBoardingStation(trainDetail,
                    prisaNo != null ? prisaNo.clPnrDetailed : null);
            // The card's destination gets the upto station code, setEndTimeDate gets the boarding
            // station code, and setTimes receives boarding departure first and upto arrival
            // second.
            NextStationView cardVm = getCardVm();
            if (cardVm != null) {
                cardVm.setDestinationStation(upto != null ? upto.stationCode : null);
            }

            NextStationView cardVm2 = getCardVm();
            if (cardVm2 != null) {
                cardVm2.setEndTimeDate(boarding != null ? boarding.stationCode : null);
            }

            NextStationView cardVm3 = getCardVm();
            if (cardVm3 != null) {
                cardVm3.setTimes(boarding != null ? boarding.depart : null, upto != null ? upto.arriveTime : null);
            }
        }

        // getTicketVm returns the status holder built on cardBinding, not the ticket presenter. It
        // shows delay and summary, stops its spinner, then shows the scrapped-age label, in that
        // order.
        StatusRefreshHolder statusHolder = getTicketVm();
        if (statusHolder != null) {
            statusHolder.showStatus(delayStatus, RunningStatusUtils.INSTANCE.getStatusSummary(rsSummaryData));
        }

        StatusRefreshHolder statusHolder2 = getTicketVm();
        if (statusHolder2 != null) {
            statusHolder2.stopSpinner();
        }

        StatusRefreshHolder statusHolder3 = getTicketVm();
        if (statusHolder3 != null) {
            statusHolder3.setLabel(label);
        }
    }

    /**
     * When collapsed, it requests expansion and logs COLLAPSE_ARROWTOP_JC. It then reads the state
     * again and, if that reads expanded, requests collapse and logs EXPAND_ARROWTOP_JC. Without a
     * sheet behavior both checks do nothing.
     */
    public final void toggleSheet() {
        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheet;
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            BottomSheetBehavior<View> bottomSheetBehavior2 = this.bottomSheet;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            BranerenUtils.logEventWithContext("COLLAPSE_ARROWTOP_JC", this.activity);
        }

        BottomSheetBehavior<View> sheet = bottomSheet;

        boolean expanded = sheet != null && sheet.getState() == BottomSheetBehavior.STATE_EXPANDED;
        if (expanded) {
            BottomSheetBehavior<View> bottomSheet = this.bottomSheet;
            if (bottomSheet != null) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            BranerenUtils.logEventWithContext("EXPAND_ARROWTOP_JC", activity);
        }
    }

    /**
     * The branches mirror each other for four sections: true shows the progress card and
     * next-station section and hides booking status and tickets, false does the reverse. Each
     * branch also sets the journey header's visibility.
     */
    public final void setLiveVisibility(boolean visible) {
        if (visible) {
            View rootView;

            NextStationView cardVm = getCardVm();
            // A missing presenter or root view simply skips that section, so the other sections
            // still switch.
            if (cardVm != null && (rootView = cardVm.getRootView()) != null) {
                ExtensionsKt.setVisible(rootView);
            }
            JourneyStatusPresenter stationVm = getStationVm();
            View root2 = null;
            if (stationVm != null) {
                ViewDataBinding binding = stationVm.getBinding();
                root2 = binding != null ? binding.getRoot() : null;
            }
            if (root2 != null) {
                ExtensionsKt.setVisible(root2);
            }

            // root2 is reset before each lookup so that a missing presenter cannot reuse the
            // previous section's root.
            BookingStatusView infoVmOf = getInfoVm();
            root2 = null;
            if (infoVmOf != null) {
                ViewDataBinding binding2 = infoVmOf.getBinding();
                root2 = binding2 != null ? binding2.getRoot() : null;
            }
            if (root2 != null) {
                ExtensionsKt.setGone(root2);
            }

            TrainInfoPresenter ticketVmOf = getTicketVmOf();
            root2 = null;
            if (ticketVmOf != null) {
                ViewDataBinding binding3 = ticketVmOf.getBinding();
                root2 = binding3 != null ? binding3.getRoot() : null;
            }
            if (root2 != null) {
                ExtensionsKt.setGone(root2);
            }

            // The journey header is shown only while live.
            StationHeaderPresenter runningVm = getRunningVm();
            if (runningVm != null) {
                runningVm.setVisibility(View.VISIBLE);
            }

            // Leaves the next-station section visible but empty until bindNextStations fills it.
            JourneyStatusPresenter stationVm2 = getStationVm();
            if (stationVm2 != null) {
                stationVm2.clearTexts();
            }
        } else {
            View rootView;

            NextStationView cardVm = getCardVm();
            if (cardVm != null && (rootView = cardVm.getRootView()) != null) {
                ExtensionsKt.setGone(rootView);
            }
            JourneyStatusPresenter stationVm = getStationVm();
            View root2 = null;
            if (stationVm != null) {
                ViewDataBinding binding = stationVm.getBinding();
                root2 = binding != null ? binding.getRoot() : null;
            }
            if (root2 != null) {
                ExtensionsKt.setGone(root2);
            }
            BookingStatusView infoVm = getInfoVm();
            root2 = null;
            if (infoVm != null) {
                ViewDataBinding binding2 = infoVm.getBinding();
                root2 = binding2 != null ? binding2.getRoot() : null;
            }
            if (root2 != null) {
                ExtensionsKt.setVisible(root2);
            }
            TrainInfoPresenter ticketVmOf = getTicketVmOf();

            root2 = null;
            if (ticketVmOf != null) {
                ViewDataBinding binding4 = ticketVmOf.getBinding();
                root2 = binding4 != null ? binding4.getRoot() : null;
            }
            if (root2 != null) {
                ExtensionsKt.setVisible(root2);
            }

            // The journey header is hidden whenever the train is not live.
            StationHeaderPresenter runningVm = getRunningVm();
            if (runningVm != null) {
                runningVm.setVisibility(View.GONE);
            }


            // Only the non-live branch asks the ticket section to refresh its ads.
            TrainInfoPresenter ticketVmOf2 = getTicketVmOf();
            if (ticketVmOf2 != null) {
                ticketVmOf2.refreshValtaVio();
            }
        }
    }

    /**
     * Only the header presenter is filled, and prisaNoData must be non-null. The catch below
     * covers a null clPnrDetailed as well as an unparsable date. The train name is still set when
     * the date fails.
     */
    public final void bindJourneyInfo(PrisaNoData prisaNoData) {
        // When the actions layout is missing the factory returned null and nothing here is bound,
        // not even the stations.
        StationHeaderPresenter headerVm = getRunningVm();
        if (headerVm != null) {
            String fromStation = prisaNoData.getFromStation();
            String toStation = prisaNoData.getToStation();
            headerVm.setStations(fromStation, toStation);

            try {
                String dateString = prisaNoData.clPnrDetailed.pnrJourneyDate;
                Date parseIsoDateTime = BranerenUtils.parseIsoDateTime(dateString);
                String showPnrDisplayDate = BranerenUtils.formatDayMonthWeekday(parseIsoDateTime);
                headerVm.setJourneyDate(showPnrDisplayDate);
            } catch (Throwable unused) {
                // the journey date is left out when it cannot be shown
            }

            // The train name and number are set after the date attempt, so a date failure does not
            // block them.
            String trainName = prisaNoData.getTrainName();
            String trainNum = prisaNoData.getTrainNum();
            headerVm.setTrainName(trainName, trainNum);
        }
    }

    /**
     * Splits on commas and keeps the first two parts only when there are exactly three. For
     * example, "CNF,B2,34" gives "CNF,B2", while "RLWL,12" or a string with four parts gives an
     * empty string.
     */
    public final String firstTwoFields(String bookingStatus) {
        List<String> list = StringsKt.split(bookingStatus, new String[]{","}, false, 0);
        return list.size() == 3 ? list.get(0) + "," + list.get(1) : "";
    }

    /**
     * Returns without touching the views when the train detail or the card is missing, or when
     * either computed time or next is null. In those cases the booking status keeps whatever
     * clearViews or an earlier bind left there. bindPrisaNo passes a null train detail, so
     * this method only ever gets past the first check from updateRunningStatus.
     */
    public final void bindJourneyTimes(TrainDetailObject trainDetail, PrisaNoData prisaNo, String next) {
        if (trainDetail == null || prisaNo == null) return;

        // Both texts come from the booking's upto and boarding entries in the train detail.
        String en_route_time = RunningStatusUtils.INSTANCE.getUptoArriveTime(trainDetail, prisaNo.clPnrDetailed);

        String remaining = RunningStatusUtils.INSTANCE.getDepartTimeText(trainDetail, prisaNo.clPnrDetailed);

        // A null from either computed text, or a null next text, stops the method before any view
        // changes.
        if (en_route_time == null || remaining == null || next == null) return;

        // With a time-left value the departure text gets it appended in green brackets; for
        // example a departure of 10:05 with a time left of 2h gives a bold 10:05 followed by (2h)
        // in #66BB6A. Otherwise only the bold departure is sent.
        if (BranerenUtils.hasValue(prisaNo.getTimeLeftForJourney())) {
            BookingStatusView infoVm = getInfoVm();
            if (infoVm != null) {
                infoVm.updateTrainStatus(
                        "<html><b>" + remaining + "</b>  <font color=#66BB6A>(" + prisaNo.getTimeLeftForJourney() + ")</font></html>",
                        "<b>" + en_route_time + "</b>",
                        next
                );
            }
        } else {
            BookingStatusView infoVm = getInfoVm();
            if (infoVm != null) {
                infoVm.updateTrainStatus(
                        "<html><b>" + remaining + "</b></html>",
                        "<b>" + en_route_time + "</b>",
                        next
                );
            }
        }

        // From here on, clPnrDetailed, its journey date and its departure time are dereferenced
        // and parsed with no catch. pnrDepartTime must hold at least two colon-separated integer
        // parts.
        CL_PNRDetailed prisaNoData = prisaNo.clPnrDetailed;
        Date date = BranerenUtils.parseIsoDateTime(prisaNoData.pnrJourneyDate);
        // Start is the journey date with its hour and minute replaced by the departure time, so a
        // departure of "22:30" gives 22:30 on the journey date.
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(date);

        List<String> startTimeArr = StringsKt.split(prisaNoData.pnrDepartTime, new String[]{":"}, false, 0);
        calendarStart.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTimeArr.get(0)));
        calendarStart.set(Calendar.MINUTE, Integer.parseInt(startTimeArr.get(1)));

        // End starts from the journey date moved by dayOffsetArrive days. For example, offset 1
        // and arrival "06:15" give 06:15 on the following day, so the duration spans the night.
        Date isoDateTime = CL_PNRDetailed.addDaysToDate(date, prisaNoData.dayOffsetArrive);

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(isoDateTime);

        List<String> endTimeArr = StringsKt.split(prisaNoData.pnrArriveTime, new String[]{":"}, false, 0);
        // An empty hour part, or one with any non-digit such as a sign or space, skips setting the
        // hour instead of throwing. With an arrival such as "--", the end keeps whatever time of
        // day the shifted date carries.
        if (!endTimeArr.get(0).isEmpty()) {
            CharSequence hourDigits = endTimeArr.get(0);
            boolean digitsOnly = true;
            for (int index = 0; index < hourDigits.length(); index++) {
                char charAt = hourDigits.charAt(index);
                if (charAt < '0' || charAt > '9') {
                    digitsOnly = false;
                    break;
                }
            }
            if (digitsOnly) {
                calendarEnd.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endTimeArr.get(0)));
            }
        }
        // The size check keeps an arrival with no colon from reading a second part that is not
        // there.
        if (endTimeArr.size() > 1 && !endTimeArr.get(1).isEmpty()) {
            // the digit check runs on the minute part
            CharSequence hourDigits = endTimeArr.get(1);
            boolean digitsOnly = true;
            for (int index = 0; index < hourDigits.length(); index++) {
                char charAt = hourDigits.charAt(index);
                if (charAt < '0' || charAt > '9') {
                    digitsOnly = false;
                    break;
                }
            }
            if (digitsOnly) {
                calendarEnd.set(Calendar.MINUTE, Integer.parseInt(endTimeArr.get(1)));
            }
        }

        // Full station names and the start-to-end duration go to the booking status section.
        BookingStatusView infoVm = getInfoVm();
        if (infoVm != null) {
            String str = prisaNo.clPnrDetailed.fromFull;
            String str2 = prisaNo.clPnrDetailed.toFull;
            String formatDuration = RunningStatusUtils.INSTANCE.formatDuration(calendarStart.getTime(), calendarEnd.getTime());
            infoVm.updateStation(str, str2, formatDuration);
        }

        // Boarding and upto station details for platform numbers and halt minutes; each value is
        // null when its station is not found.
        StationForRunningStatus uptoBoard = RunningStatusUtils.INSTANCE.findBoardingStation(trainDetail, prisaNo.clPnrDetailed);
        StationForRunningStatus uptoStation = RunningStatusUtils.INSTANCE.findUptoStation(trainDetail, prisaNo.clPnrDetailed);

        BookingStatusView infoVm3 = getInfoVm();
        if (infoVm3 != null) {
            infoVm3.updateDates(
                    activity,
                    uptoBoard != null ? uptoBoard.platformNumber : null,
                    uptoStation != null ? uptoStation.platformNumber : null,
                    uptoBoard != null ? uptoBoard.haltTimeInMin() : null,
                    uptoStation != null ? uptoStation.haltTimeInMin() : null
            );
        }
    }

    /**
     * A null argument leaves the ticket section as it was. The chart status is set whenever the
     * presenter exists, and seat statuses only when booking details are present.
     */
    public final void bindTickets(PrisaNoData cardData) {
        if (cardData == null) return;
        TrainInfoPresenter vm = getTicketVmOf();
        if (vm != null) {
            vm.setStatusText(cardData.getChartPreparedString());

            CL_PNRDetailed pnrDetailed = cardData.clPnrDetailed;
            if (pnrDetailed != null) {
                ArrayList<String> mapTicketStatuses = mapTicketStatuses(pnrDetailed.pnrTicketsList);
                vm.setSeatStatuses(mapTicketStatuses);
            }
        }
    }

    /**
     * Produces one entry per ticket, in list order, and a null list gives an empty list. A ticket
     * whose current status passes the "confirm" or "cnf" check shows its shortened booking status,
     * unless that is null or blank. Every other ticket shows its current status
     * unchanged. Ticket elements must be non-null.
     */
    public final ArrayList<String> mapTicketStatuses(ArrayList<CL_PNRDetailed_Ticket> ticketList) {
        // Produces one entry per ticket, in the order of the input list.
        ArrayList<String> ticketStatusList = new ArrayList<>();
        if (ticketList != null) {
            for (CL_PNRDetailed_Ticket ticket : ticketList) {
                // Matching ignores case. For example, current "CNF" with booking "CNF,S4,21" gives
                // "CNF,S4"; current "Confirm" with booking "WL,5" gives "Confirm", because the
                // booking has only two parts. Current "RAC" is copied as is.
                if (StringsKt.equals(ticket.getCurrentStatus(), "confirm", true) || StringsKt.equals(ticket.getCurrentStatus(), "cnf", true)) {
                    String firstTwoFields = firstTwoFields(ticket.getBookingStatus());
                    if (firstTwoFields == null || StringsKt.isBlank(firstTwoFields)) {
                        ticketStatusList.add(ticket.getCurrentStatus());
                        continue;
                    }
                    ticketStatusList.add(firstTwoFields);
                    continue;
                }
                ticketStatusList.add(ticket.getCurrentStatus());
            }
        }
        return ticketStatusList;
    }

    /**
     * Separator and divider visibility is set before the ad lists; a null model passes null to the
     * banner, station and ticket presenters.
     */
    public final void bindAds(ValtaVioModelGeneric valtaVioModelGeneric) {
        updateBannerVisibility(valtaVioModelGeneric);
        BannerAdGenericParentHolder bannerVm = getBannerVm();
        if (bannerVm != null) {
            bannerVm.updateBannerAdList(valtaVioModelGeneric != null ? valtaVioModelGeneric.getBannerAdData() : null);
        }
        JourneyStatusPresenter stationVm = getStationVm();
        if (stationVm != null) {
            stationVm.setSponsoredAds(valtaVioModelGeneric != null ? valtaVioModelGeneric.getIconAdData() : null);
        }
        TrainInfoPresenter ticketVmOf = getTicketVmOf();
        if (ticketVmOf != null) {
            ticketVmOf.setSponsoredAds(valtaVioModelGeneric != null ? valtaVioModelGeneric.getIconAdData() : null);
        }
    }

    /**
     * The argument is the delay text and is applied only when non-null. The next main stoppage's
     * name and time are set only when present, so they stay as setLiveVisibility last cleared
     * them. Platform and halt are always passed, possibly as nulls.
     */
    public final void bindNextStations(String str) {
        JourneyStatusPresenter stationVm = getStationVm();
        if (stationVm != null) {
            String str11 = null;
            RSSummaryData rSSummaryData = runningSummary;
            // Each block re-reads runningSummary from the field, so the summary stored by
            // updateRunningStatus must be in place before this call.
            StationForRunningStatus stationForRunningStatus = rSSummaryData != null ? rSSummaryData.nextMainStoppage : null;
            if ((stationForRunningStatus != null ? stationForRunningStatus.stationDisplayName : null) != null) {
                StationForRunningStatus stationForRunningStatus2 = rSSummaryData.nextMainStoppage;
                String str3 = stationForRunningStatus2.stationDisplayName;
                stationVm.setNextStationName(str3);
            }
            RSSummaryData rSSummaryData2 = runningSummary;
            StationForRunningStatus nextStation2 = rSSummaryData2 != null ? rSSummaryData2.nextMainStoppage : null;
            if ((nextStation2 != null ? nextStation2.arriveTime : null) != null) {
                StationForRunningStatus stationForRunningStatus3 = rSSummaryData2.nextMainStoppage;
                String str4 = stationForRunningStatus3.arriveTime;
                stationVm.setTime(str4);
            }
            RSSummaryData rSSummaryData4 = runningSummary;
            StationForRunningStatus nextMainStoppage = rSSummaryData4 != null ? rSSummaryData4.nextMainStoppage : null;
            String str5 = nextMainStoppage != null ? nextMainStoppage.platformNumber : null;
            if (rSSummaryData4 != null) {
                StationForRunningStatus stationForRunningStatus4 = rSSummaryData4.nextMainStoppage;
                if (stationForRunningStatus4 != null) {
                    str11 = stationForRunningStatus4.haltTimeInMin();
                }
            }
            stationVm.setPlatformInfo(str5, str11);
            if (str != null) {
                stationVm.setDelay(str);
            }
        }
    }

    /**
     * The callback drives the banner area and arrow icon from sheet state. slideOffset is used
     * directly as the sheet view's alpha, so the view is opaque at the expanded offset of 1 and
     * transparent at the collapsed offset of 0.
     */
    public final void setupSheet() {
        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheet;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View view, float v) {
                    View rootView = getRootView();
                    if (rootView != null) {
                        rootView.setVisibility(View.VISIBLE);
                    }
                    View rootView2 = getRootView();
                    if (rootView2 != null) {
                        rootView2.setAlpha(v);
                    }

                    // Hidden on every slide frame, so the banner area only comes back when the
                    // sheet settles expanded.
                    setSecondaryVisibility(View.GONE);
                }

                @Override
                public void onStateChanged(View view, int i) {
                    // Dragging, settling and other states match neither case and change nothing.
                    switch (i) {
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            View rootView = getRootView();
                            if (rootView != null) {
                                rootView.setVisibility(View.GONE);
                            }
                            BaseLayoutBinding binding = getBinding();
                            if (binding != null) {
                                ImageView imageView = binding.iconImage;
                                if (imageView != null) {
                                    imageView.setImageDrawable(ContextCompat.getDrawable(PrisaNoSheet.this.getActivity().getBaseContext(), R.drawable.ic_slide_up));
                                }
                            }

                            // Impression tracking is re-attached on both settled states.
                            refreshBanner();

                            setSecondaryVisibility(View.GONE);
                            break;
                        case BottomSheetBehavior.STATE_EXPANDED:
                            BaseLayoutBinding binding2 = getBinding();
                            if (binding2 != null) {
                                ImageView imageView2 = binding2.iconImage;
                                if (imageView2 != null) {
                                    imageView2.setImageDrawable(ContextCompat.getDrawable(PrisaNoSheet.this.getActivity().getBaseContext(), R.drawable.ic_slide_down));
                                }
                            }

                            // Runs before the banner area is shown. If this creates the banner
                            // holder for the first time, the hide done by its factory is undone by
                            // the next line.
                            refreshBanner();

                            setSecondaryVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
        }

        // Clicks on the sheet view can only collapse; expansion goes through the header and icon
        // clicks wired in setupClicks.
        View view = sheetView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    onSheetClick(PrisaNoSheet.this, view);
                }
            });
        }
    }

    /**
     * A null view, a missing behavior or a sheet that is not expanded makes this a no-op.
     */
    public static final void onSheetClick(PrisaNoSheet this$0, View view) {
        if (view == null) return;

        BottomSheetBehavior<View> bottomSheetBehavior = this$0.bottomSheet;
        boolean flag = false;
        if (bottomSheetBehavior != null) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                flag = true;
            }
        }
        if (flag) {
            BottomSheetBehavior<View> bottomSheetBehavior2 = this$0.bottomSheet;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    /**
     * Calling every getter here forces each presenter to be created on first use. The status
     * holder gets clearTime, while the other presenters get their clear methods.
     */
    public final void clearViews() {
        NextStationView cardVm = getCardVm();
        if (cardVm != null) {
            cardVm.clearViews();
        }

        StatusRefreshHolder statusHolder = getTicketVm();
        if (statusHolder != null) {
            statusHolder.clearTime();
        }

        TrainInfoPresenter trainInfoPresenter = getTicketVmOf();
        if (trainInfoPresenter != null) {
            trainInfoPresenter.clearStatus();
        }

        BookingStatusView bookingStatusView = getInfoVm();
        if (bookingStatusView != null) {
            bookingStatusView.clearViews();
        }

        JourneyStatusPresenter stationPresenter = getStationVm();
        if (stationPresenter != null) {
            stationPresenter.clearTexts();
        }

        StationHeaderPresenter runningVm = getRunningVm();
        if (runningVm != null) {
            runningVm.clearTexts();
        }
    }

    /**
     * Three listeners are registered: the sheet root swallows clicks, and the PNR header and arrow
     * icon both call toggleSheet.
     */
    public final void setupClicks() {
        View sheetRoot;
        BaseLayoutBinding binding = this.binding;
        if (binding != null && (sheetRoot = binding.getRoot()) != null) {
            sheetRoot.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    ignoreClick(it);
                }
            });
        }

        BaseLayoutBinding binding2 = this.binding;
        // The header's root is looked up each time, and a missing header or root simply skips its
        // listener.
        if (binding2 != null && binding2.header != null) {
            View pnrRoot = binding2.header.getRoot();
            if (pnrRoot != null) {
                pnrRoot.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        onCardClick(PrisaNoSheet.this, it);
                    }
                });
            }
        }

        BaseLayoutBinding binding3 = this.binding;
        if (binding3 != null && binding3.iconImage != null) {
            binding3.iconImage.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    onIconClick(PrisaNoSheet.this, it);
                }
            });
        }
    }

    // consumes clicks on the sheet so they do not reach the views behind it
    public static final void ignoreClick(View it) {

    }

    /**
     * Header and icon clicks share the same toggle and ignore the clicked view.
     */
    public static final void onCardClick(PrisaNoSheet this$0, View it) {
        this$0.toggleSheet();
    }

    public static final void onIconClick(PrisaNoSheet this$0, View it) {
        this$0.toggleSheet();
    }

    /**
     * Takes a View visibility constant and does nothing when the secondary binding or its root is
     * missing.
     */
    public final void setSecondaryVisibility(int visibility) {
        ViewDataBinding secondaryBinding = this.secondaryBinding;
        View root = secondaryBinding != null ? secondaryBinding.getRoot() : null;
        if (root != null) {
            root.setVisibility(visibility);
        }
    }

    /**
     * The no-internet text and the running status text are switched opposite to each other, as
     * long as the status holder and its binding exist.
     */
    public final void setNoInternet(boolean noInternet) {
        StatusRefreshHolder statusHolder = getTicketVm();
        if (statusHolder != null) {
            if (noInternet) {
                RunningStatusBaseBinding statusBinding = statusHolder.getBinding();
                if (statusBinding != null) {
                    TextView noInternetView = statusBinding.connectionText;
                    if (noInternetView != null) {
                        ExtensionsKt.setVisible(noInternetView);
                    }
                }

                RunningStatusBaseBinding statusBinding2 = statusHolder.getBinding();
                if (statusBinding2 != null) {
                    TextView runningStatusView = statusBinding2.runningStatusText;
                    if (runningStatusView != null) {
                        ExtensionsKt.setGone(runningStatusView);
                    }
                }
            } else {
                RunningStatusBaseBinding statusBinding3 = statusHolder.getBinding();
                if (statusBinding3 != null) {
                    TextView noInternetView = statusBinding3.connectionText;
                    if (noInternetView != null) {
                        ExtensionsKt.setGone(noInternetView);
                    }
                }

                RunningStatusBaseBinding statusBinding4 = statusHolder.getBinding();
                if (statusBinding4 != null) {
                    TextView runningStatusView = statusBinding4.runningStatusText;
                    if (runningStatusView != null) {
                        ExtensionsKt.setVisible(runningStatusView);
                    }
                }
            }
        }
    }

    /**
     * Sets the status holder's label, the same slot updateRunningStatus fills with the
     * scrapped-age text.
     */
    public final void setStatusText(String status) {
        StatusRefreshHolder vm = getTicketVm();
        if (vm != null) {
            vm.setLabel(status);
        }
    }

    /**
     * Only forwards to updateProgress with the same three arguments.
     */
    public final void updateRunning(TrainDetailObject object, RSSummaryData data, CL_PNRDetailed detailed) {
        updateProgress(object, data, detailed);
    }

    public final void setPnr(String pnr) {
        PnrHolder vm = getPnrVm();
        if (vm != null) {
            vm.setPnr(pnr);
        }
    }

    public final HashSet<ValtaVioModel> getShownAds() {
        return this.shownAds;
    }

    /**
     * Called on each settled sheet state; a missing banner holder makes it a no-op.
     */
    public final void refreshBanner() {
        BannerAdGenericParentHolder bannerVm = getBannerVm();
        if (bannerVm != null) {
            bannerVm.attachImpressionTracker();
        }
    }

    /**
     * False when there is no sheet behavior.
     */
    public final boolean isSheetExpanded() {
        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheet;
        boolean z = true;
        if (!(bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)) {
            z = false;
        }
        return z;
    }

    /**
     * Unlike toggleSheet, this never expands and logs nothing.
     */
    public final void collapseIfExpanded() {
        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheet;
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior<View> bottomSheetBehavior2 = this.bottomSheet;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

        }
    }

    /**
     * Separator and divider are kept in opposite states. When banner ads are present, the
     * separator shows and the divider hides; when there are none or the list is empty, it is the
     * reverse.
     */
    public final void updateBannerVisibility(ValtaVioModelGeneric adModelGeneric) {
        Collection<?> bannerData = adModelGeneric != null ? adModelGeneric.getBannerAdData() : null;
        if (bannerData == null || bannerData.isEmpty()) {
            BaseLayoutBinding binding = this.binding;
            View view = binding != null ? binding.separator : null;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            BaseLayoutBinding binding2 = this.binding;
            View view2 = binding2 != null ? binding2.divider : null;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        } else {
            BaseLayoutBinding binding3 = this.binding;
            View view3 = binding3 != null ? binding3.separator : null;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }
            BaseLayoutBinding binding4 = this.binding;
            View view4 = binding4 != null ? binding4.divider : null;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
        }
    }


    public final View getRootView() {
        return this.sheetView;
    }

    /**
     * Hides the sheet, status card and banner roots and records the hidden flag through
     * RemoteConfigStore; no method in this class shows them again.
     */
    public final void hideAll() {
        ViewDataBinding sheetBinding = this.binding;
        View root = sheetBinding != null ? sheetBinding.getRoot() : null;
        if (root != null) {
            root.setVisibility(View.GONE);
        }

        ViewDataBinding statusBinding = this.cardBinding;
        View root2 = statusBinding != null ? statusBinding.getRoot() : null;
        if (root2 != null) {
            root2.setVisibility(View.GONE);
        }

        ViewDataBinding bannerBinding = this.secondaryBinding;
        View root3 = bannerBinding != null ? bannerBinding.getRoot() : null;
        if (root3 != null) {
            root3.setVisibility(View.GONE);
        }
        RemoteConfigStore.setPrisaNoHidden(true);
    }

    /**
     * Only stores the detail; no view is rebound, and updateRunningStatus replaces it with its own
     * argument.
     */
    public final void setTrainDetail(TrainDetailObject detailObject) {
        this.trainDetail = detailObject;
    }

    public final AppBarBinding getSecondaryBinding() {
        return this.secondaryBinding;
    }

    public final RunningStatusBaseBinding getCardBinding() {
        return this.cardBinding;
    }

    public final LifecycleOwner getLifecycle() {
        return this.lifecycle;
    }

    public final BaseLayoutBinding getBinding() {
        return this.binding;
    }

    public final String getTag() {
        return tag;
    }

    public final Activity getActivity() {
        return activity;
    }

    /**
     * Never null, because its factory always builds a NextStationView, though that view's root may
     * be null.
     */
    public final NextStationView getCardVm() {
        return (NextStationView) cardVm$delegate.getValue();
    }

    /**
     * Never null, for the same reason; its header may be null.
     */
    public final PnrHolder getPnrVm() {
        return (PnrHolder) pnrVm$delegate.getValue();
    }

    public final StationHeaderPresenter getRunningVm() {
        return (StationHeaderPresenter) runningVm$delegate.getValue();
    }

    /**
     * The first call hides the banner root as a side effect of the factory.
     */
    public final BannerAdGenericParentHolder getBannerVm() {
        return (BannerAdGenericParentHolder) bannerVm$delegate.getValue();
    }

    public final BookingStatusView getInfoVm() {
        return (BookingStatusView) infoVm$delegate.getValue();
    }

    public final JourneyStatusPresenter getStationVm() {
        return (JourneyStatusPresenter) stationVm$delegate.getValue();
    }


    /**
     * Returns the StatusRefreshHolder from statusVm$delegate, built on cardBinding.
     */
    public final StatusRefreshHolder getTicketVm() {
        return (StatusRefreshHolder) statusVm$delegate.getValue();
    }

    /**
     * Returns the TrainInfoPresenter from ticketVm$delegate, built on the main binding's footer,
     * or null when that layout is missing.
     */
    public final TrainInfoPresenter getTicketVmOf() {
        return (TrainInfoPresenter) ticketVm$delegate.getValue();
    }

}

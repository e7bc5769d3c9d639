/*
 * Builds the home screen's upcoming-journey card and posts it to the view model's live data.
 * loadSavedJourneys starts the flow: when logged out it posts null. Otherwise it reloads the saved
 * cards and asks PnrEligibilityUtils for eligible PNRs. The callback filters them through
 * addPnrCardIfActive, prefers the card matching currentPnr or else the first one, and passes that
 * PNR to updateExistingCard. updateExistingCard carries the saved card's location and status over
 * into publishCard, which fills the card and posts it. Failures are swallowed, and
 * loadSavedJourneys posts null when it fails.
 */
package app.prisano;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.support.RemoteConfigStore;

import teldeza.viewmodel.TeldeZaViewModel;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

import kotlin.Unit;

/** Loads and updates the upcoming journey card list for the home screen. */
public final class PrisaNoLoader {

    /**
     * May be null, and every post checks it before use.
     */
    public TeldeZaViewModel viewModel;

    /**
     * Working list of cards. It is replaced by the locally saved list on each load, and
     * publishCard appends any card it has to create.
     */
    public ArrayList<PrisaNoData> journeyCards;

    /**
     * PNR last passed to updateExistingCard. The eligibility callback compares against it to keep
     * showing the same journey across reloads.
     */
    public CL_PNRDetailed currentPnr;

    public PrisaNoLoader(TeldeZaViewModel viewModel) {
        this.viewModel = viewModel;
        this.journeyCards = new ArrayList<>();
    }

    /**
     * Reuses the running-status fields of a saved card with the same PNR, so a refresh keeps them.
     * Without a saved card it starts from empty strings and false flags. A null pnrData or a null
     * Boolean field throws, and the catch ends the call without posting anything.
     */
    public final void updateExistingCard(CL_PNRDetailed pnrData) {
        try {
            // Set before the lookup, so the callback's later match sees this PNR even if
            // publishing then fails.
            this.currentPnr = pnrData;
            PrisaNoData existingCard =
                    PnrEligibilityUtils.INSTANCE.findSavedJourneyByPnr(pnrData.getPnrNumber());
            if (existingCard == null) {
                publishCard(pnrData, "", "", false, false);
            } else {
                String lastLocation = existingCard.getTrainLastLocationString();
                Intrinsics.checkNotNullExpressionValue(
                        lastLocation, "existingCard.trainLastLocationString");
                String runningStatus = existingCard.getTrainRunningStatusString();
                Intrinsics.checkNotNullExpressionValue(
                        runningStatus, "existingCard.trainRunningStatusString");
                Boolean runningStatusAlarming = existingCard.getRunningStatusAlarming();
                Intrinsics.checkNotNullExpressionValue(
                        runningStatusAlarming, "existingCard.runningStatusAlarming");
                boolean booleanValue = runningStatusAlarming.booleanValue() ? true : false;
                Boolean hasLeftBoardingStation = existingCard.getHasLeftBoardingStation();
                Intrinsics.checkNotNullExpressionValue(
                        hasLeftBoardingStation, "existingCard.hasLeftBoardingStation");
                publishCard(pnrData, lastLocation, runningStatus, booleanValue,
                        hasLeftBoardingStation.booleanValue() ? true : false);
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Adds a card for the PNR unless the journey has ended or has no usable status. A saved card
     * is reused as it is. Otherwise a fresh card is built, but only when the PNR number has a
     * value. Before chart preparation every card qualifies. After it, a card needs a non-empty
     * status list with at least one status that is neither waitlisted nor cancelled.
     */
    public final void addPnrCardIfActive(ArrayList<PrisaNoData> cards, CL_PNRDetailed clPnrDetailed) {
        PrisaNoData savedPrisaNo =
                PnrEligibilityUtils.INSTANCE.findSavedJourneyByPnr(clPnrDetailed.getPnrNumber());
        int cancelledStatus;
        int status;

        boolean shouldAdd;
        if (savedPrisaNo != null) {
            // A saved card marked as having reached its destination is dropped, even though the
            // PNR is eligible.
            if (savedPrisaNo.getHasReachedDestination()) {
                shouldAdd = false;
            } else if (StringsKt.equals(
                    savedPrisaNo.getChartPreparedString(),
                    Braneren.getAppContext()
                            .getString(R.string.chart_prepared),
                    true)) {
                // Reached only when the chart text equals the app's chart-prepared string,
                // ignoring case. A missing or empty status list then leaves the card out.
                if (savedPrisaNo.getCurrentStatusStrings() == null
                        || savedPrisaNo.getCurrentStatusStrings().size() == 0) {
                    shouldAdd = false;
                } else {
                    cancelledStatus = 0;
                    status = 0;
                    for (String str : savedPrisaNo.getCurrentStatusStrings()) {
                        Intrinsics.checkNotNullExpressionValue(str, "status");
                        // WL is matched as a case-sensitive substring such as "WL12", while CAN
                        // must equal the whole status, ignoring case.
                        if (StringsKt.contains(str, "WL", false)) {
                            status++;
                        } else if (StringsKt.equals(str, "CAN", true)) {
                            cancelledStatus++;
                        }
                    }
                    // Statuses WL5, CNF, CAN give 1 waitlisted against 3 - 1 = 2 non-cancelled, so
                    // the card is added. WL5, CAN give 1 against 1, so the card is skipped.
                    shouldAdd = status != savedPrisaNo.getCurrentStatusStrings().size() - cancelledStatus;
                }
            } else {
                shouldAdd = true;
            }
            if (shouldAdd) {
                cards.add(savedPrisaNo);
                return;
            }
            return;
        }
        // Without a saved card, only a PNR number with a value yields a card. It is built from the
        // PNR alone, with blank location strings and false flags.
        if (BranerenUtils.hasValue(clPnrDetailed.getPnrNumber())) {
            PrisaNoData cardData = new PrisaNoData();
            Boolean bool = Boolean.FALSE;
            cardData.setData(clPnrDetailed, "", "", bool, bool);
            shouldAdd = false;
            if (StringsKt.equals(
                    cardData.getChartPreparedString(),
                    Braneren.getAppContext()
                            .getString(R.string.chart_prepared),
                    true)) {
                if (cardData.getCurrentStatusStrings() != null
                        && cardData.getCurrentStatusStrings().size() != 0) {
                    cancelledStatus = 0;
                    status = 0;
                    for (String str : cardData.getCurrentStatusStrings()) {
                        Intrinsics.checkNotNullExpressionValue(str, "status");
                        if (StringsKt.contains(str, "WL", false)) {
                            status++;
                        } else if (StringsKt.equals(str, "CAN", true)) {
                            cancelledStatus++;
                        }
                    }
                    // Same waitlist and cancellation rule as for saved cards.
                    shouldAdd = status != cardData.getCurrentStatusStrings().size() - cancelledStatus;
                }
            } else {
                shouldAdd = true;
            }
            if (shouldAdd) {
                cards.add(cardData);
            }
        }
    }

    /**
     * Updates the saved card for this PNR in place, or creates one and adds it to journeyCards. It
     * then posts the card with postValue, which can be called from any thread. A card whose PNR
     * number lacks a value posts null instead. Exceptions are dropped without posting.
     */
    public final void publishCard(CL_PNRDetailed pnrData,
            String lastLocation, String runningStatus, boolean isLive,
            boolean boarded) {
        try {
            PrisaNoData card = PnrEligibilityUtils.INSTANCE.findSavedJourneyByPnr(pnrData.getPnrNumber());
            if (card == null) {
                card = new PrisaNoData();
                this.journeyCards.add(card);
            }

            card.setData(pnrData, lastLocation, runningStatus, isLive, boarded);

            if (BranerenUtils.hasValue(card.getPnrNumber())) {
                TeldeZaViewModel teldeZaViewModel = this.viewModel;
                if (teldeZaViewModel != null) {
                    MutableLiveData<PrisaNoData> liveData =
                            teldeZaViewModel.getPrisaNoLiveData();
                    if (liveData != null) {
                        liveData.postValue(card);
                    }
                }
            } else {
                TeldeZaViewModel teldeZaViewModel2 = this.viewModel;
                if (teldeZaViewModel2 != null) {
                    MutableLiveData<PrisaNoData> liveData2 =
                            teldeZaViewModel2.getPrisaNoLiveData();
                    if (liveData2 != null) {
                        liveData2.postValue(null);
                    }
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Entry point of the flow. A logged-out user gets null posted and no eligibility lookup.
     * Otherwise nothing is posted on the success path until getAllEligiblePnrs invokes the
     * callback.
     */
    public final void loadSavedJourneys() {
        try {
            PnrEligibilityUtils pnrEligibilityUtils = PnrEligibilityUtils.INSTANCE;
            if (pnrEligibilityUtils.isLoggedOut()) {
                TeldeZaViewModel teldeZaViewModel = this.viewModel;
                if (teldeZaViewModel != null) {
                    MutableLiveData<PrisaNoData> liveData =
                            teldeZaViewModel.getPrisaNoLiveData();
                    if (liveData != null) {
                        liveData.postValue(null);
                    }
                }
                return;
            }

            ArrayList<PrisaNoData> allValidJourneyCards = new ArrayList<>();
            this.journeyCards = new ArrayList<>();

            // Throws if the local store returns null, which lands in the catch and posts null.
            ArrayList<PrisaNoData> savedJourneys = PrisaNoData.getSavedJourneyDataFromLocal();
            Intrinsics.checkNotNullExpressionValue(
                    savedJourneys, "getSavedJourneyDataFromLocal()");
            this.journeyCards = savedJourneys;

            PrisaNoData.handleJCKeyWhenLogout("");

            // Receives the eligible PNRs and picks the card to show.
            final class EligiblePnrsCallback extends Lambda implements Function1 {
                public EligiblePnrsCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object allPnrs) {
                    invoke((ArrayList<CL_PNRDetailed>) allPnrs);
                    return Unit.INSTANCE;
                }

                public final void invoke(ArrayList<CL_PNRDetailed> it) {
                    PrisaNoData selectedCard;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // An empty eligible list posts null and resets the selected PNR to "-1".
                    if (it.size() > 0) {
                        CL_PNRDetailed matchedPnr;
                        // PNRs already in this remote-config list are skipped. When the list is
                        // null or empty, every eligible PNR is checked.
                        ArrayList<CL_PNRDetailed> savedPnrs = RemoteConfigStore.getJourneyCards();
                        for (CL_PNRDetailed pnr : it) {
                            if (savedPnrs == null || savedPnrs.size() == 0) {
                                Intrinsics.checkNotNullExpressionValue(pnr, "pnr");
                                addPnrCardIfActive(allValidJourneyCards, pnr);
                            } else {
                                Intrinsics.checkNotNullExpressionValue(pnr, "pnr");
                                if (!PnrEligibilityUtils.INSTANCE.containsPnr(pnr, savedPnrs)) {
                                    addPnrCardIfActive(allValidJourneyCards, pnr);
                                }
                            }
                        }

                        // No active card remains, so null is posted and the selection is cleared.
                        if (allValidJourneyCards.size() == 0) {
                            TeldeZaViewModel teldeZaViewModel =
                                    getViewModel();
                            if (teldeZaViewModel != null) {
                                MutableLiveData<PrisaNoData> liveData =
                                        teldeZaViewModel.getPrisaNoLiveData();
                                if (liveData != null) {
                                    liveData.postValue(null);
                                }
                            }
                            JourneyPrefs.instance.setSelectedPnrNumber("-1");
                            return;
                        }

                        // Finds the card whose PNR number equals currentPnr's. With no current PNR
                        // the comparison is against null, which matches only a card whose PNR
                        // number is null.
                        Iterator<PrisaNoData> iterator = allValidJourneyCards.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                matchedPnr = null;
                                break;
                            }
                            selectedCard = iterator.next();
                            CL_PNRDetailed currentPnr = PrisaNoLoader.getCurrentPnr(PrisaNoLoader.this);
                            Object currentPnrNumber = currentPnr != null ? currentPnr.pnrNumber : null;
                            if (Intrinsics.areEqual(currentPnrNumber, selectedCard.getPnrNumber())) {
                                matchedPnr = selectedCard.clPnrDetailed;
                                break;
                            }
                        }
                        // Falls back to the first valid card. If that card has no PNR details,
                        // null is posted instead.
                        if (matchedPnr != null) {
                            updateExistingCard(matchedPnr);
                        } else if (!(allValidJourneyCards == null
                                || allValidJourneyCards.isEmpty())) {
                            selectedCard = allValidJourneyCards.get(0);
                            if (selectedCard.clPnrDetailed != null) {
                                CL_PNRDetailed clPnrDetailed = allValidJourneyCards.get(0).clPnrDetailed;
                                Intrinsics.checkNotNullExpressionValue(clPnrDetailed, "allValidJourneyCards[0].clPnrDetailed");
                                updateExistingCard(clPnrDetailed);
                            } else {
                                TeldeZaViewModel teldeZaViewModel2 =
                                        getViewModel();
                                if (teldeZaViewModel2 != null) {
                                    MutableLiveData<PrisaNoData> liveData2 =
                                            teldeZaViewModel2.getPrisaNoLiveData();
                                    if (liveData2 != null) {
                                        liveData2.postValue(null);
                                    }
                                }
                            }
                        }
                    } else {
                        TeldeZaViewModel teldeZaViewModel =
                                getViewModel();
                        if (teldeZaViewModel != null) {
                            MutableLiveData<PrisaNoData> liveData3 =
                                    teldeZaViewModel.getPrisaNoLiveData();
                            if (liveData3 != null) {
                                liveData3.postValue(null);
                            }
                        }
                        JourneyPrefs.instance.setSelectedPnrNumber("-1");
                    }
                }
            }
            pnrEligibilityUtils.getAllEligiblePnrs(new EligiblePnrsCallback());
        } catch (Exception e) {
            // Any failure before or during the eligibility call posts null.
            TeldeZaViewModel teldeZaViewModel2 = this.viewModel;
            if (teldeZaViewModel2 != null) {
                MutableLiveData<PrisaNoData> liveData4 =
                        teldeZaViewModel2.getPrisaNoLiveData();
                if (liveData4 != null) {
                    liveData4.postValue(null);
                }
            }
        }
    }

    public final TeldeZaViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Static forwarders to the instance members. getCurrentPnr is the one the eligibility callback
     * reads.
     */
    public static final void callUpdateExistingCard(PrisaNoLoader loader, CL_PNRDetailed clPnrDetailed) {
        loader.updateExistingCard(clPnrDetailed);
    }

    public static final void callAddPnrCardIfActive(PrisaNoLoader loader, ArrayList<PrisaNoData> cards, CL_PNRDetailed clPnrDetailed) {
        loader.addPnrCardIfActive(cards, clPnrDetailed);
    }

    public static final CL_PNRDetailed getCurrentPnr(PrisaNoLoader loader) {
        return loader.currentPnr;
    }
}

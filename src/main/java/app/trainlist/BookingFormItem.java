/*
 * Builds ordered availability lists for trains on a train list screen and handles a tap on a
 * train. Entries are collected from each train's avlData by quota, class and journey date. They
 * are split into sections such as available, RAC and WL, sorted by seat score or probability,
 * reordered within ties by class and torvirix quota, and stored in the train's avlDisplayList. It
 * also stamps the recent query onto train lists and sorts them by the view model's chosen option.
 * On selection it finds a status string and then shows a blocking dialog or invokes the callback.
 * bindViewModel and initDataFilter must run before any method that reads their fields, since both
 * getters throw while unset.
 */
package app.trainlist;

import android.content.Context;

import app.irctc.storage.PaymentAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.support.NoOpUtils;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.TrainFilterData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import app.dialog.SingleButtonDialog;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

public final class BookingFormItem {


    /**
     * Set through bindViewModel. Every read of title quota, recent search, filter data, offer and
     * result flags and the train lists goes through getViewModel, which throws while this is
     * unset.
     */
    public TrainListV2ViewModel viewModel;
    /**
     * Set by initDataFilter, which builds it with this instance. compareByClass and filterByClass
     * call its isAllowedClass.
     */
    public DataFilter dataFilter;

    /**
     * Applied first in each regrouping pass. With it, entries whose class isAllowedClass rejects
     * move ahead of allowed ones, and other pairs tie.
     */
    public Comparator<TrainListAvailabilityValObject> classOrderComparator =
            (avl, other) -> compareByClass( avl,  other) ;
    /**
     * Applied second in each regrouping pass. It compares the trainClass values with
     * isTorvirixQuota and places matching entries first.
     */
    public Comparator<TrainListAvailabilityValObject> statusOrderComparator =
            (avl, other) -> compareByTorvirix(avl, other);

    /**
     * Leaves both references unset, so bindViewModel and initDataFilter must be called before any
     * method that reads them.
     */
    @Inject
    public BookingFormItem() {

    }

    

    /**
     * Must run before any method that reads the view model through getViewModel.
     */
    public final void bindViewModel(
            TrainListV2ViewModel trainListV2ViewModel
    ) {

        Intrinsics.checkNotNullParameter(trainListV2ViewModel, "trainListV2ViewModel");
        this.setViewModel(trainListV2ViewModel);

    }

    /**
     * Creates a new DataFilter bound to this helper on each call, replacing the previous one.
     */
    public final void initDataFilter() {
        this.setDataFilter(new DataFilter(this));
    }


    /**
     * Looks up avlData by quota (the title text value), then class, then the recent search's
     * journey date, and keeps only the entries found. Torvirix entries are appended while offers are
     * loading, and the whole result goes through filterByClass.
     */
    public final List<TrainListAvailabilityValObject> collectAvailabilities(TrainListBranerenResponse.Train train) {
        List<TrainListAvailabilityValObject> avlList = new ArrayList<TrainListAvailabilityValObject>() ;
        HashMap<String, TrainListAvailabilityValObject> classAvl;
        // A missing quota key skips the class loop, but torvirix entries can still be added below.
        if(!(train.avlData.get(this.getViewModel().getTitleText().getValue()) == null)) {
            // avlData is nested as quota, then class code, then journey date, each level a
            // HashMap. This loop walks the class codes under the title quota.
            Iterable<String> iterable = train.avlData.get(this.getViewModel().getTitleText().getValue()).keySet() ;
           if (iterable != null) {
            for (String classCode: iterable) {
                TrainListAvailabilityValObject obj = null  ;
                HashMap<String, HashMap<String, TrainListAvailabilityValObject>> quotaAvl =
                        train . avlData . get(this . getViewModel () . getTitleText () . getValue()) ;
                // The quota map is fetched again on each pass. The null check is only a guard,
                // since the outer test already found the map.
                classAvl = quotaAvl != null ? quotaAvl.get(classCode) : null;
                if (!(classAvl == null)) {
                    TrainRecentSearchIrctcQuery query = this.getViewModel().getRecentSearch().getValue();
                    // With no recent search the key is null, and HashMap.get(null) finds a value
                    // only if one is stored under a null key, so the class usually adds nothing.
                    obj =  classAvl .get(query != null ? query.journeyDate : null);
                } else {
                    obj = null;
                }

                if(!(obj == null)) {
                    avlList.add(obj);
                }
            }

           }


        }

        // Torvirix-quota entries are added only while the view model reports offers loading, and
        // they come after the title-quota entries.
        if (this . getViewModel().getOffersLoading()) {
            avlList.addAll(this.collectTorvirixAvailabilities(train));
        }

        // Class filtering runs last, so it covers both the title-quota and the torvirix entries.
        return this.filterByClass(avlList);
    }

    /**
     * Same lookup as collectAvailabilities, but fixed to the "TQ" quota key and with no class
     * filtering. A train without that key gives an empty list.
     */
    public final List<TrainListAvailabilityValObject> collectTorvirixAvailabilities(TrainListBranerenResponse.Train train) {
        List<TrainListAvailabilityValObject> avlList =  new ArrayList<TrainListAvailabilityValObject>() ;
        Iterable<String> torvirixClasses = train.avlData.get("TQ") != null ?
                train.avlData.get("TQ").keySet() : null;
        if (torvirixClasses != null)      for (String classCode: torvirixClasses)
        {
            TrainListAvailabilityValObject obj = null  ;
            HashMap<String, HashMap<String, TrainListAvailabilityValObject>> quotaAvl = train.avlData.get("TQ");
            HashMap<String, TrainListAvailabilityValObject> classAvl =  quotaAvl != null ? quotaAvl.get(classCode) : null;
            if (!(classAvl == null)) {
                TrainRecentSearchIrctcQuery query = this.getViewModel().getRecentSearch().getValue();
                obj = classAvl.get(query != null ? query.journeyDate : null);

            } else {
                obj = null;
            }

            if(!(obj== null)) {
                avlList.add(obj);
            }
        }

        return avlList;
    }


    /**
     * Sorts the given list in place, highest probability first, then returns a new list from
     * groupByProbability, so callers must use the returned list.
     */
    public final List<TrainListAvailabilityValObject> sortByProbability (List<TrainListAvailabilityValObject> list){

        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new ProbabilityComparator<TrainListAvailabilityValObject>());
        }

        return groupByProbability(list);
    }

    /**
     * Same descending sort, but with no class or torvirix regrouping. Returns the same list
     * instance.
     */
    public final List<TrainListAvailabilityValObject> sortByProbabilityOnly(List<TrainListAvailabilityValObject> list) {
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new ProbabilityOnlyComparator<TrainListAvailabilityValObject>());
        }

        return list;
    }

    // Groups by probability in first-seen order, then orders each group by class and by torvirix quota.
    public final List<TrainListAvailabilityValObject> groupByProbability (List<TrainListAvailabilityValObject> list){

        // LinkedHashMap keeps groups in the order their first member appears, so after
        // sortByProbability the groups run from highest probability down. A null probability is a
        // valid key.
        Map<Double, List<TrainListAvailabilityValObject>> grouped = new LinkedHashMap() ;
        Iterator<TrainListAvailabilityValObject> iterator = list.iterator();

        while (iterator.hasNext()) {
            TrainListAvailabilityValObject element = iterator.next();
            // Grouping uses Double.equals, so only exactly equal probabilities share a group. For
            // example, 0.5 and 0.50001 form two groups.
            Double key = element.probability;
            List<TrainListAvailabilityValObject> group = grouped.get(key);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(key, group);
            }

            group.add(element);
        }

        List<TrainListAvailabilityValObject> answer = new ArrayList<>() ;
        Iterator<List<TrainListAvailabilityValObject>> groups = grouped.values().iterator();

        while (groups.hasNext()) {
            List<TrainListAvailabilityValObject> group = groups.next();
            CollectionsKt.sortWith(group, classOrderComparator) ;
            // The torvirix sort runs last, so it decides the final order within a group. Class order
            // survives only among entries that tie on torvirix, and only if this sort keeps ties in
            // place.
            CollectionsKt.sortWith(group, statusOrderComparator);
            // Groups are appended in map order, so the result holds the same members as the input,
            // reordered only inside each group.
            answer.addAll((Collection) group);
        }

        return answer;


    }

    /**
     * Example: with avl in a rejected class and other in an allowed one, the first test passes,
     * the second fails, and -1 puts avl first. The reverse pair gives 1. Two allowed or two
     * rejected classes give 0.
     */
    public int compareByClass(TrainListAvailabilityValObject avl , TrainListAvailabilityValObject other){

        if (!this.getDataFilter().isAllowedClass(avl.trainClass)
                || !this.getDataFilter().isAllowedClass(other.trainClass)) {
            if (this.getDataFilter().isAllowedClass(avl.trainClass)
                    || !this.getDataFilter().isAllowedClass(other.trainClass)) {
                if (this.getDataFilter().isAllowedClass(avl.trainClass)
                        && !this.getDataFilter().isAllowedClass(other.trainClass)) {
                    return 1;
                }
                else {
                    return  0;
                }
            }
            else {
                return -1;
            }
        }
        else {
            return 0;
        }

    }

    /**
     * Example: a trainClass starting with "tq" in any case, compared against "3A", gives -1. The
     * swapped pair gives 1. Two matching or two non-matching classes give 0, so torvirix entries
     * go ahead.
     */
    public int compareByTorvirix(TrainListAvailabilityValObject avl , TrainListAvailabilityValObject other){
        if (!this.isTorvirixQuota(avl.trainClass) || !this.isTorvirixQuota(other.trainClass)) {
            if (!this.isTorvirixQuota(avl.trainClass) && this.isTorvirixQuota(other.trainClass)) {
                return 1;
            } else if (this.isTorvirixQuota(avl.trainClass) &&
                    !this.isTorvirixQuota(other.trainClass)) {
                return -1;
            } else {
                return  0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Case-insensitive prefix test: "TQ", "tq" and "TQ-XYZ" all match, while "XTQ" does not.
     */
    public final boolean isTorvirixQuota(String quota) {
        return StringsKt.startsWith(quota, "TQ", true);
    }


    /**
     * Sorts the list in place by getStatusScore, then returns a new regrouped list. Scores are
     * recomputed for every comparison and again during grouping.
     */
    public final List<TrainListAvailabilityValObject> sortByStatusScore (List<TrainListAvailabilityValObject> list){

        if (list.size() > 1) {
            // Highest status score first
            CollectionsKt.sortWith(list,new Comparator() {
                @Override
                public final int compare(Object avl, Object t1) {
                    // t1's score is passed first to compareValues, which reverses natural order.
                    // For scores 5 and 12, the entry scoring 12 sorts first.
                    Integer avlScore = BookingFormItem.this.getStatusScore((TrainListAvailabilityValObject) t1);
                    Integer otherScore = BookingFormItem.this.getStatusScore((TrainListAvailabilityValObject) avl);
                    return ComparisonsKt.compareValues(avlScore, otherScore);
                }
            });
        }

        // After the sort, equal scores are regrouped so that class and torvirix order apply within
        // each score.
        List<TrainListAvailabilityValObject> answer  = groupAndSortByScore(list);
        return answer ;

    }

    /**
     * Returns the seat count that AvailabilityParser reads from the status, or 0 when anything in
     * the parse throws.
     */
    public final int getStatusScore(TrainListAvailabilityValObject avl) {
        try {
            int score = 0;
            if (StringsKt.contains(avl.statusString, "/", false)) {
                // Only the second slash-separated segment is scored. For "A/B/C" that is "B", and
                // a status ending in "/" yields an empty segment.
                String dlAvlStr = StringsKt.split(avl.statusString, new String[]{"/"},
                        false, 0).get(1);
                score = AvailabilityParser.INSTANCE.parseAvlSeats(dlAvlStr);
            } else {
                int actualAvl = AvailabilityParser.INSTANCE.parseAvlSeats(avl.statusString);
                score = actualAvl;
            }

            return score;
        } catch (Exception e) {
            // Any exception, such as one from parsing, gives score 0, so unparseable entries share
            // the 0 group in groupAndSortByScore.
            return 0;
        }
    }

    // Groups by status score in first-seen order, then orders each group by class and by torvirix quota.
    public final List<TrainListAvailabilityValObject> groupAndSortByScore(List<TrainListAvailabilityValObject> list) {
        // After sortByStatusScore, first-seen order runs from the highest score down, so the
        // groups do too.
        Map<Integer, List<TrainListAvailabilityValObject>> grouped = new LinkedHashMap() ;
        Iterator<TrainListAvailabilityValObject> iterator = list.iterator();

        while(iterator.hasNext()) {
            TrainListAvailabilityValObject element =  iterator.next();
            // Equal scores from different entries map to one group through Integer.equals on the
            // boxed key.
            Integer key = this.getStatusScore(element);
            List<TrainListAvailabilityValObject> group = grouped.get(key);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(key, group);
            }

            group.add(element);
        }

        List<TrainListAvailabilityValObject> answer =  new ArrayList<>() ;
        Iterator<List<TrainListAvailabilityValObject>> groups = grouped.values().iterator();

        while(groups.hasNext()) {
            List<TrainListAvailabilityValObject> group = groups.next();
            // As in groupByProbability, class order is applied first and torvirix order second.
            CollectionsKt.sortWith(group, classOrderComparator);
            CollectionsKt.sortWith(group, statusOrderComparator);
            answer.addAll((Collection<TrainListAvailabilityValObject>) group);
        }

        return answer;

    }

    /**
     * Does nothing when no recent search is set. Otherwise it stamps the search on both the full
     * and the filtered train list.
     */
    public final void applyQueryToTrains() {
        TrainRecentSearchIrctcQuery query = this.getViewModel().getRecentSearch().getValue();
        if (query != null) {
            this.applyQuerySettings(query, this.getViewModel().getTrains());
            this.applyQuerySettings(query, this.getViewModel().getFilteredTrains());
        }

    }

    /**
     * Mutates each train in place. A null list is skipped.
     */
    public final void applyQuerySettings(TrainRecentSearchIrctcQuery query, List<TrainListBranerenResponse.Train> list) {
        Intrinsics.checkNotNullParameter(query, "query");
        if (list != null) {
            int size = list.size();

            for(int index = 0; index < size; ++index) {
                TrainListBranerenResponse.Train train = list.get(index);
                // The selected date, quota and class are copied from the query to every train in
                // the list.
                train.currentSelectedDate = query.journeyDate;
                train.selectedQuotaCode = query.quotaCode;
                // Records each train's current position, which SMART_TRAIN sorting in sortTrains
                // later restores. A train at index 3 gets 3.
                train.smartSortIndex = index;
                train.preSelectedClass = query.classCode;
            }
        }

    }

    /**
     * Finds the status string for the selected train's class, quota and date, then passes it to
     * handleStatusMessage. The event is logged before any lookup, even when no status is found.
     */
    public final void onTrainSelected(Context context, TrainListBranerenResponse.Train  selectedTrain, String selectedJourneyDate,
                                      NCallMode nCallMode , kotlin.jvm.functions.Function0<kotlin.Unit> callback ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(nCallMode , "source");
        Intrinsics.checkNotNullParameter(callback, "callback");

        BranerenUtils.logEventWithContext("OPEN_ADD_PASSENGER", context);
        TrainListAvailabilityValObject avl = null ;
        String finalStatusString = null;
        // In WITHOUT_N_API_CALL mode the status comes from avlData. With WITH_N_CALL, or when this
        // lookup finds nothing, the next block searches the IRCTC response instead.
        if (nCallMode == NCallMode.WITHOUT_N_API_CALL) {
            String classCode = selectedTrain != null ? selectedTrain.getSelectedClassCode() : null;
            String quotaCode = selectedTrain != null ? selectedTrain.selectedQuotaCode : null;

            HashMap<String, HashMap<String, HashMap<String, TrainListAvailabilityValObject>>> avlData;
            HashMap<String, HashMap<String, TrainListAvailabilityValObject>> quotaAvl;
            HashMap<String, TrainListAvailabilityValObject> classAvl;
            // Codes are used exactly as stored here, while the IRCTC lookup below lowercases them.
            // A missing level at any depth leaves avl null.
            if (selectedTrain != null && (avlData = selectedTrain.avlData) != null
                    && (quotaAvl = avlData.get(quotaCode)) != null
                    && (classAvl = quotaAvl.get(classCode)) != null) {
                avl = classAvl.get(selectedJourneyDate);
            }

            if(avl != null) {
                finalStatusString = avl.statusString;
            }
        }

        // Falls back to the IRCTC availability response when no cached status is available
        if(nCallMode == NCallMode.WITH_N_CALL || finalStatusString == null) {
            String selectedClassCode;
            String classCode = null;
            if (selectedTrain != null && (selectedClassCode = selectedTrain.getSelectedClassCode()) != null) {
                // The IRCTC response map is looked up with lowercased codes. Locale.ROOT makes the
                // result the same on every device locale, so "3A" becomes "3a".
                classCode = selectedClassCode.toLowerCase(Locale.ROOT);
            }

            String selectedQuotaCode;
            String quotaCode = null;
            if (selectedTrain != null && (selectedQuotaCode = selectedTrain.selectedQuotaCode) != null) {
                quotaCode = selectedQuotaCode.toLowerCase(Locale.ROOT);
            }

            HashMap<String,  HashMap<String, TrainListAvailabilityIrctcResponse>> responseObjectIrctc;
            HashMap<String,  TrainListAvailabilityIrctcResponse> classResponses;
            TrainListAvailabilityIrctcResponse apiAvlResonce ;
            if (selectedTrain != null && (responseObjectIrctc = selectedTrain.responseObjectIrctc) != null
                    && (classResponses = responseObjectIrctc.get(quotaCode)) != null) {
                apiAvlResonce = classResponses.get(classCode);
            } else {
                apiAvlResonce = null;
            }

            String journeyDate = selectedTrain != null ? selectedTrain.currentSelectedDate : null;
            // Dates are compared after parsing both sides with the same parser, not as raw
            // strings.
            Date usableJdateForSearch =  BranerenUtils.parseDayMonthYearDashed(journeyDate);
            if (apiAvlResonce != null) {
                Iterable<TrainListAvailabilityIrctcResponse.AvailabilityDayBasis> availabilityDay = apiAvlResonce.availabilityDayList;
                if (availabilityDay != null) {
                    for (TrainListAvailabilityIrctcResponse.AvailabilityDayBasis availabilityDayBasis : availabilityDay) {
                        // The loop does not stop at a match, so if several days parse to the same
                        // date, the last one's status wins.
                        if (usableJdateForSearch.equals(BranerenUtils.parseDayMonthYearDashed(availabilityDayBasis != null ? availabilityDayBasis.availablityDate : null))) {
                            String   statusStrin = availabilityDayBasis.availablityStatus;
                            finalStatusString = statusStrin;
                        }
                    }
                }
            }
        }


        // With no status found, no dialog is shown and the callback is not invoked.
        if (finalStatusString == null) {
            NoOpUtils.noOp("status string not found");

        } else if (selectedTrain != null) {
            this.handleStatusMessage(selectedTrain, finalStatusString, context, callback);
        } else {
            NoOpUtils.noOp("selected train is null");

        }
    }


    /**
     * Checks the lowercased status against blocking phrases in a fixed order. The first match
     * shows a booking-not-allowed dialog and returns without invoking callback.
     */
    public final void handleStatusMessage(
            TrainListBranerenResponse.Train  selectedTrain ,
            String statusString,
            Context context ,
            kotlin.jvm.functions.Function0<kotlin.Unit> callback
    ) {
        String statusString1  = null;
        if (statusString != null) {

            String statusMessage = statusString;
            String message1 = statusMessage.toLowerCase(Locale.ROOT);
            // Phrases are matched as substrings of the lowercased status, so "Not Available" and
            // "NOT AVAILABLE-0001" both stop here.
            if (StringsKt.contains(message1,"not available", false)) {
                SingleButtonDialog.Companion.show$default(SingleButtonDialog.Companion, context, context.getString(R.string.booking_not_allowed), context.getString(R.string.train_not_available), null, null, 24, null);
                return;
            } else {
                String message2 = statusMessage.toLowerCase(Locale.ROOT);
                if (StringsKt.contains(message2,"train departed", false)) {
                    SingleButtonDialog.Companion.show$default(SingleButtonDialog.Companion, context, context.getString(R.string.booking_not_allowed), "Train has been Departed, Please try from other Available Trains", null, null, 24, null);
                    return;
                } else {
                    message2 = statusMessage.toLowerCase(Locale.ROOT);
                    if (StringsKt.contains(message2,"chart prepared", false)) {
                        SingleButtonDialog.Companion.show$default(SingleButtonDialog.Companion, context, context.getString(R.string.booking_not_allowed), context.getString(R.string.chart_prepared), null, null, 24, null);
                        return;
                    } else {
                        message2 = statusMessage.toLowerCase(Locale.ROOT);
                        if (StringsKt.contains(message2,"charting done", false)) {
                            SingleButtonDialog.Companion.show$default(SingleButtonDialog.Companion, context, context.getString(R.string.booking_not_allowed), context.getString(R.string.charting_done), null, null, 24, null);
                            return;
                        } else {
                            message2 = statusMessage.toLowerCase(Locale.ROOT);
                            if (StringsKt.contains(message2,"train cancelled", false)) {
                                SingleButtonDialog.Companion.show$default(SingleButtonDialog.Companion, context, context.getString(R.string.booking_not_allowed), context.getString(R.string.train_is_cancelled), null, null, 24, null);
                                return;
                            } else {
                                message2 = statusMessage.toLowerCase(Locale.ROOT);
                                if (StringsKt.contains(message2,"resvn suspended", false)) {
                                    SingleButtonDialog.Companion.show$default(SingleButtonDialog.Companion, context, context.getString(R.string.booking_not_allowed), context.getString(R.string.reservation_suspended), null, null, 24, null);
                                    return;
                                } else if (PaymentAnalytics.isUnavailableStatus(statusMessage)) {
                                    // Train types are compared after trimming but
                                    // case-sensitively, so "Rajdhani" does not match "rajdhani".
                                    // Class codes are matched exactly as well.
                                    ArrayList<String> fastTrainUrgencyServices = CollectionsKt.arrayListOf(new String[]{"shatabdi", "rajdhani", "duronto", "suvidha", "humsafar", "tejas"});
                                    ArrayList<String> AcClass = CollectionsKt.arrayListOf(new String[]{"1A", "EC", "EA"});
                                    CharSequence ttype = (CharSequence) selectedTrain.ttype;

                                    String trimmedType;
                                    if (ttype != null) {
                                        // Strips leading and trailing characters up to ' '
                                        int end = ttype.length() - 1;
                                        int start = 0;
                                        boolean startFound = false;
                                        while (start <= end) {
                                            boolean isBlank = ttype.charAt(!startFound ? start : end) <= ' ';
                                            if (!startFound) {
                                                if (!isBlank) {
                                                    startFound = true;
                                                } else {
                                                    start++;
                                                }
                                            } else {
                                                if (!isBlank) {
                                                    break;
                                                }
                                                end--;
                                            }
                                        }
                                        // The end index of subSequence is exclusive. For " tejas
                                        // ", start is 1, end is 5, and the result is "tejas".
                                        trimmedType = ttype.subSequence(start, end + 1).toString();
                                    } else {
                                        trimmedType = null;
                                    }

                                    // Both branches invoke callback. The type and class test
                                    // decides only whether DYNAMIC_FARE_NOTE is logged first:
                                    // ttype " tejas " with class "CC" logs it, while class "EC"
                                    // does not.
                                    if (CollectionsKt.contains(fastTrainUrgencyServices, trimmedType) && !AcClass.contains(selectedTrain.getSelectedClassCode())) {
                                        BranerenUtils.logEventWithContext("DYNAMIC_FARE_NOTE", context);
                                        callback.invoke();
                                    } else {
                                        callback.invoke();
                                    }
                                } else {
                                    SingleButtonDialog.Companion.show$default(SingleButtonDialog.Companion, context, context.getString(R.string.booking_not_allowed), context.getString(R.string.booking_not_allowed_for_selection), null, null, 24, null);
                                    return;
                                }

                                // Reached only after callback ran. Setting this keeps the fallback
                                // dialog below from showing.
                                statusString1 = statusString;
                            }
                        }
                    }
                }
            }
        }

        // Only a null statusString arrives here with statusString1 still null, because every other
        // path either returns or sets it.
        if (statusString1 == null) {
            SingleButtonDialog.Companion.show$default(SingleButtonDialog.Companion, context, context.getString(R.string.booking_not_allowed), context.getString(R.string.booking_not_allowed_for_selection), null, null, 24, null);
        }
    }

    /**
     * Returns the same list when no class filter is applied, and a new list otherwise.
     */
    public final List<TrainListAvailabilityValObject> filterByClass(List<TrainListAvailabilityValObject> avls) {
        Intrinsics.checkNotNullParameter(avls, "avls");
        TrainFilterData filterData = this.getViewModel().getFilterData().getValue();
        // With the AC class filter on, entries whose class isAllowedClass accepts are kept. With
        // only the class filter on, the complement is kept, namely the entries it rejects.
        if (filterData != null && filterData.isClassFilterApplied()) {
            // The filter data is read again before the AC check, so a null value at that point
            // falls through to the complement branch.
            filterData = this.getViewModel().getFilterData().getValue();
            if (filterData != null && filterData.isAcClassFilterApplied()) {
                Collection<TrainListAvailabilityValObject> allowedAvls = new ArrayList<>();
                Iterator<TrainListAvailabilityValObject> iterator = avls.iterator();

                while(iterator.hasNext()) {
                    TrainListAvailabilityValObject it = iterator.next();
                    if (this.getDataFilter().isAllowedClass(it.trainClass)) {
                        allowedAvls.add(it);
                    }
                }

                return (List<TrainListAvailabilityValObject>) allowedAvls;
            }

            Collection<TrainListAvailabilityValObject> otherAvls = new ArrayList<>();
            Iterator<TrainListAvailabilityValObject> iterator = avls.iterator();

            while(iterator.hasNext()) {
                TrainListAvailabilityValObject it = iterator.next();
                if (!this.getDataFilter().isAllowedClass(it.trainClass)) {
                    otherAvls.add(it);
                }
            }

            return (List<TrainListAvailabilityValObject>) otherAvls;
        }

        return  avls;
    }

    /**
     * Replaces avlDisplayList with available entries by score, then RAC by probability, then
     * torvirix-enabled entries by probability alone. Unlike populateAvlDisplayList, it applies no
     * isClassAllowed check and adds no future entry. Sections can overlap, so an entry may appear
     * more than once.
     */
    public final void buildDisplayList(TrainListBranerenResponse.Train train) {
        Intrinsics.checkNotNullParameter(train, "train");
        // Collected once and scanned three times, so one entry can land in several sections.
        Iterable<TrainListAvailabilityValObject> avls = this.collectAvailabilities(train);
        Collection<TrainListAvailabilityValObject> availableAvls = new ArrayList<>();

        for (TrainListAvailabilityValObject avl : avls) {
            if (AvailabilityParser.INSTANCE.isAvailable(avl)) {
                availableAvls.add(avl);
            }
        }

        // sortByStatusScore sorts availableAvls in place and returns a separate regrouped list.
        List<TrainListAvailabilityValObject> availableList = this.sortByStatusScore((List<TrainListAvailabilityValObject>) availableAvls);
        Collection<TrainListAvailabilityValObject> torvirixAvls = new ArrayList<>();

        for (TrainListAvailabilityValObject it : avls) {
            if (isTorvirixEnabled(it)) {
                torvirixAvls.add(it);
            }
        }

        // sortByProbabilityOnly returns the same instance it sorted.
        List<TrainListAvailabilityValObject> torvirixList = this.sortByProbabilityOnly((List<TrainListAvailabilityValObject>) torvirixAvls);
        Collection<TrainListAvailabilityValObject> racAvls = new ArrayList<>();

        for (TrainListAvailabilityValObject it : avls) {
            if (this.hasStatusCode(it, "RAC")) {
                racAvls.add(it);
            }
        }

        // The section order is available, then RAC, then torvirix; the RAC list is sorted and
        // regrouped inline.
        train.avlDisplayList = (ArrayList) CollectionsKt.plus(CollectionsKt.plus(availableList, this.sortByProbability((List<TrainListAvailabilityValObject>) racAvls)), torvirixList);

    }

    /**
     * With a slash, only the text after the first slash is searched; without one, the whole status
     * is. Example: "RAC5/WL10" with "WL" is true and with "RAC" false, while "RAC5" with "RAC" is
     * true. Matching is case-sensitive.
     */
    public final boolean hasStatusCode(TrainListAvailabilityValObject avl, String code) {

        if (StringsKt.contains(avl.statusString, "/", false) &&
                StringsKt.contains((CharSequence) StringsKt.split(avl.statusString, new String[]{"/"},
                        false, 0).get(1),
                        code, false)) {
            return true;
        }
        if (StringsKt.contains(avl.statusString, "/", false)) {
            return false;
        }
        if (!StringsKt.contains(avl.statusString, code, false)) {
            return false;
        }
        return true;
    }



    /**
     * Builds the filtered display list in the section order available, RAC, WL and others,
     * followed by one future placeholder. Each section is computed from the same collected
     * entries.
     */
    public final void populateAvlDisplayList(TrainListBranerenResponse.Train train) {
        Intrinsics.checkNotNullParameter(train, "train");

        Iterable<TrainListAvailabilityValObject> avls = this.collectAvailabilities(train);
        Collection<TrainListAvailabilityValObject> waitingAvls = new ArrayList<>();

        for (TrainListAvailabilityValObject it : avls) {
            if (this.hasStatusCode(it, "WL")) {
                waitingAvls.add(it);
            }
        }

        List<TrainListAvailabilityValObject> waitingList = this.sortByProbability((List<TrainListAvailabilityValObject>) waitingAvls);
        Collection<TrainListAvailabilityValObject> racAvls = new ArrayList<>();

        for (TrainListAvailabilityValObject it : avls) {
            if (this.hasStatusCode(it, "RAC")) {
                racAvls.add(it);
            }
        }

        List<TrainListAvailabilityValObject> racList = this.sortByProbability((List<TrainListAvailabilityValObject>) racAvls);
        Collection<TrainListAvailabilityValObject> availableAvls = new ArrayList<>();

        for (TrainListAvailabilityValObject it : avls) {
            if (AvailabilityParser.INSTANCE.isAvailable(it)) {
                availableAvls.add(it);
            }
        }

        List<TrainListAvailabilityValObject> availableList = this.sortByStatusScore((List<TrainListAvailabilityValObject>) availableAvls);
        Collection<TrainListAvailabilityValObject> otherAvls = new ArrayList<>();

        for (TrainListAvailabilityValObject it : avls) {
            // The other section holds only entries that match none of the three tests, so it never
            // overlaps them. It keeps collection order and is not sorted.
            if (!AvailabilityParser.INSTANCE.isAvailable(it) && !this.hasStatusCode(it, "RAC") && !this.hasStatusCode(it, "WL")) {
                otherAvls.add(it);
            }
        }

        List<TrainListAvailabilityValObject> otherList = (List<TrainListAvailabilityValObject>) otherAvls;
        // The future placeholder is appended last, before the allowed-class filter runs over the
        // combined list.
        Iterable<TrainListAvailabilityValObject> combined = (ArrayList) CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(availableList, racList), waitingList), otherList), this.createFutureAvlList());
        ArrayList<TrainListAvailabilityValObject> allowedAvls = new ArrayList<>();

        for (TrainListAvailabilityValObject it : combined) {
            // Whether offers are loading decides if torvirix entries must show an available status.
            if (this.isClassAllowed(it.trainClass, it.trainQuotaCode, getViewModel().getOffersLoading(), it.statusString)) {
                allowedAvls.add(it);
            }
        }

        train.avlDisplayList = allowedAvls;
        // When hasResults is TRUE, buildDisplayList then overwrites the list just assigned. A null
        // or FALSE value keeps it.
        if (Intrinsics.areEqual(getViewModel().getHasResults().getValue(), Boolean.TRUE)) {
            this.buildDisplayList(train);
        }

    }



    /**
     * Non-torvirix quotas are always allowed. A torvirix quota needs an available status when
     * includeTorvirix is set and a status is given, and its lowercased class must not be in the view
     * model's quota codes. Example: quota "TQ", class "3A" and quota codes containing "3a" give
     * false.
     */
    public final boolean isClassAllowed(
            String classCode,
            String quotaCode,
            boolean includeTorvirix, String availabilityStatus
            )
    {

        Intrinsics.checkNotNullParameter(classCode, "className");
        Intrinsics.checkNotNullParameter(quotaCode, "quotaCode");

        if (this.isTorvirixQuota(quotaCode))
        {
            boolean allowed;
            // A null status or includeTorvirix false skips the availability test.
            if (availabilityStatus != null && includeTorvirix)
            {
                allowed = AvailabilityParser.INSTANCE.isAvailableStatus(availabilityStatus);
            } else
            {
                allowed = true;
            }

            if (allowed)
            {
                // Quota codes are checked against the class code lowercased with Locale.ROOT, so
                // only lowercase entries in that list can match.
                allowed = !this.getViewModel().getQuotaCodes().contains(classCode.toLowerCase(Locale.ROOT));
            } else
            {
                allowed = false;
            }


            return allowed;
        } else
        {
            return true;
        }
    }



    /**
     * Reads the per-class flag stored on the entry.
     */
    public final boolean isTorvirixEnabled(
            TrainListAvailabilityValObject avl
            )
    {
        return avl.tAEnabledForParticularClass;
    }

    /**
     * Whether trip assurance is offered for the train's entry of the given class, among the
     * entries its row shows.
     */
    public final boolean isTorvirixEnabled(TrainListBranerenResponse.Train train, String classCode) {
        if (train == null || train.avlDisplayList == null) {
            return false;
        }
        // The first entry whose class is exactly equal decides. A null classCode matches nothing
        // and gives false.
        for (TrainListAvailabilityValObject avl : train.avlDisplayList) {
            if (avl.trainClass != null && avl.trainClass.equals(classCode)) {
                return isTorvirixEnabled(avl);
            }
        }
        return false;
    }

    /**
     * Sorts in place through a synchronized wrapper over the same list. The sort option is read
     * from the view model on every comparison.
     */
    public final void sortTrains(List<TrainListBranerenResponse.Train> list)
    {
        if (list != null)
        {
            Collections.sort(Collections.synchronizedList(list), new Comparator<TrainListBranerenResponse.Train>() {
                @Override
                public int compare(TrainListBranerenResponse.Train s1, TrainListBranerenResponse.Train s2) {
                    // Null trains, a missing sort option or an unhandled option compare equal, so
                    // such pairs keep their relative order under the stable sort.
                    if (s1 != null && s2 != null) {
                        SortBySelectionBottomSheet.SortOption sortBy = getViewModel().getStateLiveData().getValue();
                        if (sortBy != null)
                        {
                            switch (sortBy)
                            {
                                case SMART_TRAIN:
                                    // Restores the order recorded by applyQuerySettings.
                                    return Intrinsics.compare(s1.smartSortIndex, s2.smartSortIndex);

                                case FASTEST_TRAIN:
                                    return s1.duration.compareTo(s2.duration);

                                case EARLY_ARRIVAL:
                                    return s1.arrive.compareTo(s2.arrive);

                                case EARLY_DEPARTURE:
                                    return s1.depart.compareTo(s2.depart);

                                case LATE_ARRIVAL:
                                    // Operands are swapped for the LATE options, giving the latest
                                    // arrival or departure first.
                                    return s2.arrive.compareTo(s1.arrive);

                                case LATE_DEPARTURE:
                                    return s2.depart.compareTo(s1.depart);
                                default:
                                    break;
                            }
                        }
                    }

                    return 0;
                }
            });
        }
    }


    /**
     * Bit 1 of mask replaces refreshCache with false. marker is ignored.
     */
    public static void refreshTrainLists$default(BookingFormItem helper, boolean refreshCache, int mask, Object marker)
    {
        helper.refreshTrainLists((mask & 1) != 0 ? false : refreshCache);
    }

    /**
     * Re-sorts both train lists by the current option, optionally reports the cache update, then
     * resets the selection.
     */
    public final void refreshTrainLists(boolean unsynchronized) {

        // Any exception in these steps is caught and dropped, and the steps after the failing one
        // do not run.
        try {
            this.sortTrains(this . getViewModel ().getTrains() ) ;
            this.sortTrains(this . getViewModel ().getFilteredTrains() )  ;

            // Only a true flag calls onCacheUpdated(false). A false flag skips it.
            if (unsynchronized)
            {
                this.getViewModel().onCacheUpdated(false);
            }

            this.getViewModel().resetSelection();
        } catch (Exception e){

        }

    }

    public static boolean isClassAllowed$default(
            BookingFormItem helper ,
            String className ,
            String quotaCode ,
            boolean includeTorvirix ,
            String availabilityStatus
            ,
            int mask,
            Object marker)
    {
        // Bit 4 forces includeTorvirix to false and bit 8 drops the status. The class and quota
        // codes are always passed.
        return helper. isClassAllowed(className, quotaCode, (mask & 4) != 0 ? false : includeTorvirix,
                (mask & 8) != 0 ? null : availabilityStatus );
    }

    /**
     * Same type and class test as in handleStatusMessage, without logging. A null train or ttype
     * gives false. Example: "duronto" with "3A" is true, and with "1A" false.
     */
    public  final boolean isDynamicFareEligible(TrainListBranerenResponse.Train train, String className) {
        ArrayList fastTrainUrgencyServices = CollectionsKt.arrayListOf(new String[]{"shatabdi", "rajdhani", "duronto", "suvidha", "humsafar", "tejas"});
        ArrayList AcClass = CollectionsKt.arrayListOf(new String[]{"1A", "EC", "EA"});
        CharSequence ttype = train != null ? (CharSequence) train.ttype : null;
        String trimmedType = null;
        if (ttype != null) {
            // Strips leading and trailing characters up to ' '
            int end = ttype.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean isBlank = ttype.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
            }
            // Example: "  tejas\n" trims to "tejas". An all-blank ttype trims to an empty string,
            // which matches no type.
            trimmedType = ttype.subSequence(start, end + 1).toString();
        }

        return CollectionsKt.contains(fastTrainUrgencyServices, trimmedType) && !CollectionsKt.contains(AcClass, className) ? true : false;
    }

    /**
     * Returns a new mutable one-element list on each call. It holds a fresh entry marked
     * isFutureAvlObj, with every other field left at its default.
     */
    public final List<TrainListAvailabilityValObject> createFutureAvlList() {
        TrainListAvailabilityValObject[] avls = new TrainListAvailabilityValObject[1];
        TrainListAvailabilityValObject futureAvl = new TrainListAvailabilityValObject();
        futureAvl.isFutureAvlObj = true;
        avls[0] = futureAvl;
        return CollectionsKt.mutableListOf(avls);
    }




    /**
     * Throws the uninitialized-property exception until initDataFilter has run.
     */
    public final DataFilter getDataFilter() {
        DataFilter dataFilter = this.dataFilter;
        if (dataFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataFilter");
        }

        return dataFilter;
    }

    /**
     * Throws the uninitialized-property exception until bindViewModel has run.
     */
    public final TrainListV2ViewModel getViewModel() {
        TrainListV2ViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    /**
     * Rejects null with an exception, as setViewModel does.
     */
    public final void setDataFilter( DataFilter dataFilter) {
        Intrinsics.checkNotNullParameter(dataFilter, "<set-?>");
        this.dataFilter = dataFilter;
    }

    public final void setViewModel( TrainListV2ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }


}

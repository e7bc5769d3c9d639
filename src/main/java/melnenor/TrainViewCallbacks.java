/*
 * Turns a train search result into a TrainDetailRequiredDataForViews for display, with the
 * implementer supplying availability lookup, station formatting and the not-found and show
 * callbacks. The static helpers in DefaultImpls take the implementer as their first argument, and
 * bindArguments is the path through them: a null train goes straight to onTrainNotFound; otherwise
 * it copies train fields, tries a date match in the IRCTC availability data, falls back to the
 * cached avlData if none matches, attaches trip-assurance models with applyZenleVio and ends with
 * showTrainDetails. findDayBasis writes train.fetchedResponse as a side effect, which
 * bindArguments reads right after.
 */
package melnenor;

import android.text.Html;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.irctcBooking.models.PriceConfig;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.TrainDetailRequiredDataForViews;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public interface TrainViewCallbacks {
    /**
     * Called by bindArguments only when no IRCTC day entry matches the selected date; the static
     * helper of the same name gives a nested-map lookup.
     */
    TrainListAvailabilityValObject getAvailabilityValObject(TrainListBranerenResponse.Train trainObject);

    /**
     * Called instead of building any model when bindArguments receives a null train.
     */
    void onTrainNotFound();

    /**
     * Receives the fully populated model as the last step of bindArguments for every non-null
     * train.
     */
    void showTrainDetails(TrainDetailRequiredDataForViews model);

    /**
     * Used twice per bind, once for the origin code and name and once for the destination.
     */
    Spanned formatStationName(String code, String name);

    public static final class DefaultImpls {
        /**
         * Wraps the arrival date computed from departure time, selected date and duration in
         * parentheses; a null train passes nulls, and a null result still yields "(null)" through
         * string concatenation.
         */
        public static String buildTimingLabel(TrainViewCallbacks trainViewCallbacks, TrainListBranerenResponse.Train train) {
            return "(" + BranerenUtils.getArrivalDate(train != null ? train.depart : null,
                    train != null ? train.currentSelectedDate : null, train != null ? train.duration : null) + ')';
        }

        /**
         * Same wrapping as buildTimingLabel but for the selected travel date itself; bindArguments
         * stores it as the departure date.
         */
        public static String buildDateLabel(TrainViewCallbacks trainViewCallbacks, TrainListBranerenResponse.Train train) {
            return "(" + BranerenUtils.formatDateAsDayMonth(train != null ? train.currentSelectedDate : null) + ')';
        }

        public static String getClassDisplayName(TrainViewCallbacks trainViewCallbacks, String str) {
            // Locale.ROOT keeps upper-casing independent of the device language, so "sl" maps to
            // "Sleeper (SL)" on any locale.
            String upperCase = str != null ? str.toUpperCase(Locale.ROOT) : null;
            if (upperCase != null) {
                switch (upperCase) {
                    case "1A":
                        return "First AC (1A)";
                    case "2A":
                        return "AC 2 Tier (2A)";
                    case "2S":
                        return "Second Seating (2S)";
                    case "3A":
                        return "AC 3 Tier (3A)";
                    case "3E":
                        return "Third AC Economy (3E)";
                    case "CC":
                        return "AC Chair Car (CC)";
                    case "EA":
                        return "Executive Anubhuti (EA)";
                    case "EC":
                        return "AC Executive Class (EC)";
                    case "FC":
                        return "First Class (FC)";
                    case "SL":
                        return "Sleeper (SL)";
                    default:
                        break;
                }
            }
            // Null input and any code outside the ten listed classes both end here.
            return "Invalid Class";
        }

        // Finds the IRCTC availability entry for the selected quota, class and date; stores the matching response on the train.
        public static TrainListAvailabilityIrctcResponse.AvailabilityDayBasis findDayBasis(TrainViewCallbacks trainViewCallbacks, TrainListBranerenResponse.Train train) {
            // Both quota and class must be selected; otherwise the lookups are skipped and
            // fetchedResponse is cleared below.
            if (train.selectedQuotaCode != null && train.getSelectedClassCode() != null) {
                HashMap<String, HashMap<String, TrainListAvailabilityIrctcResponse>> responseObjectIrctc = train.responseObjectIrctc;
                HashMap<String, TrainListAvailabilityIrctcResponse> quotaMap = null;
                if (responseObjectIrctc != null) {
                    String quotaCode = train.selectedQuotaCode;
                    // The nested map is indexed with lowercased codes, so quota "GN" and class
                    // "3A" are looked up as "gn" and "3a".
                    quotaMap = responseObjectIrctc.get(quotaCode != null ? quotaCode.toLowerCase(Locale.ROOT) : null);
                }
                TrainListAvailabilityIrctcResponse response = null;
                if (quotaMap != null) {
                    String classCode = train.getSelectedClassCode();
                    response = quotaMap.get(classCode != null ? classCode.toLowerCase(Locale.ROOT) : null);
                }
                // Dates are compared as parsed Date values rather than strings, so entries written
                // in a different form that parse to the same day still match.
                Date selectedDate = BranerenUtils.parseShortDate(train.currentSelectedDate);
                if (response != null) {
                    Iterable<?> availabilityDayList = response.availabilityDayList;
                    if (availabilityDayList != null) {
                        Iterator<?> iterator = availabilityDayList.iterator();
                        while (iterator.hasNext()) {
                            // The first entry whose parsed date equals the selected date wins;
                            // null entries and entries without a date are skipped.
                            TrainListAvailabilityIrctcResponse.AvailabilityDayBasis dayBasis = (TrainListAvailabilityIrctcResponse.AvailabilityDayBasis) iterator.next();
                            String availablityDate = dayBasis != null ? dayBasis.availablityDate : null;
                            if (dayBasis != null && availablityDate != null
                                    && selectedDate.equals(BranerenUtils.parseShortDate(availablityDate))) {
                                // Set only alongside a successful match so bindArguments can pass
                                // the exact response that produced this entry to the view model.
                                train.fetchedResponse = response;
                                return dayBasis;
                            }
                        }
                    }
                }
            }
            // Reached on any miss, which clears a response left on the train by an earlier call.
            train.fetchedResponse = null;
            return null;
        }

        public static void bindArguments(TrainViewCallbacks trainViewCallbacks, TrainListBranerenResponse.Train train, TrainRecentSearchIrctcQuery trainRecentSearchIrctcQuery, Boolean bool, PriceConfig priceConfig) {
            // Checked before the null-train branch, so a null priceConfig throws even when the
            // train is missing.
            Intrinsics.checkNotNullParameter(priceConfig, "offerAmount");
            if (train == null) {
                trainViewCallbacks.onTrainNotFound();
                return;
            }
            TrainDetailRequiredDataForViews trainDetailRequiredDataForViews = new TrainDetailRequiredDataForViews();
            trainDetailRequiredDataForViews.setTName(train.tname);
            trainDetailRequiredDataForViews.setTCode(train.tcode);
            trainDetailRequiredDataForViews.setOcode(train.ocode);
            trainDetailRequiredDataForViews.setDCode(train.dcode);
            trainDetailRequiredDataForViews.setToStnName(trainViewCallbacks.formatStationName(train.dcode, train.dstation));
            trainDetailRequiredDataForViews.setFromStnName(trainViewCallbacks.formatStationName(train.ocode, train.ostation));
            trainDetailRequiredDataForViews.setSelectedQuotaCode(train.selectedQuotaCode);
            trainDetailRequiredDataForViews.setSelectedClassCode(train.getSelectedClassCode());
            // appendAmPm's result is cast to String, so it must return a String or null here.
            trainDetailRequiredDataForViews.setDeparture((String) BranerenUtils.appendAmPm(train.depart));
            trainDetailRequiredDataForViews.setArrival((String) BranerenUtils.appendAmPm(train.arrive));
            trainDetailRequiredDataForViews.setDuration(train.duration);
            // The arrival label comes from buildTimingLabel and the departure label from
            // buildDateLabel.
            trainDetailRequiredDataForViews.setArriveDate(buildTimingLabel(trainViewCallbacks, train));
            trainDetailRequiredDataForViews.setDepartDate(buildDateLabel(trainViewCallbacks, train));
            trainDetailRequiredDataForViews.setOfferAmount(priceConfig);
            // Must run before train.fetchedResponse is read below, because this call is what sets
            // or clears it.
            TrainListAvailabilityIrctcResponse.AvailabilityDayBasis findDayBasis = findDayBasis(trainViewCallbacks, train);
            Double valueOf = null;
            if (findDayBasis != null) {
                trainDetailRequiredDataForViews.setAvlDailyBasis(findDayBasis);
                // The float probability becomes the tmPercentage text, for example 0.85f gives
                // "0.85".
                float f = findDayBasis.tm_probabilty;
                trainDetailRequiredDataForViews.setIrctcFetchedResponse(train.fetchedResponse);
                applyZenleVio(trainViewCallbacks, findDayBasis, trainDetailRequiredDataForViews, String.valueOf(f));
            } else {
                // Goes through the implementer's method, so an override of
                // getAvailabilityValObject decides the fallback data.
                TrainListAvailabilityValObject availabilityValObject = trainViewCallbacks.getAvailabilityValObject(train);
                trainDetailRequiredDataForViews.setTrainListAvailabilityValObject(availabilityValObject);
                trainDetailRequiredDataForViews.setIrctcFetchedResponse(null);
                trainDetailRequiredDataForViews.setAvlDailyBasis(null);
                if (availabilityValObject != null) {
                    valueOf = Double.valueOf(availabilityValObject.probability);
                }
                // When availabilityValObject is null, the string is "null" and applyZenleVio
                // matches neither type, so no trip assurance model is set.
                applyZenleVio(trainViewCallbacks, availabilityValObject, trainDetailRequiredDataForViews, String.valueOf(valueOf));
            }
            // Runs for every non-null train, whichever availability branch was taken.
            trainViewCallbacks.showTrainDetails(trainDetailRequiredDataForViews);
        }

        /**
         * Walks avlData as quota, then class, then date, returning null as soon as any level is
         * missing. Class defaults to "" and quota to "GN"; unlike findDayBasis, keys are used
         * without lowercasing. For class "3A", no quota and date d, the result is
         * avlData.get("GN").get("3A").get(d).
         */
        public static TrainListAvailabilityValObject getAvailabilityValObject(TrainViewCallbacks trainViewCallbacks, TrainListBranerenResponse.Train train) {
            String str;
            String str2;
            if (train == null || (str = train.getSelectedClassCode()) == null) {
                str = "";
            }
            if (train == null || (str2 = train.selectedQuotaCode) == null) {
                str2 = "GN";
            }
            String str3 = train != null ? train.currentSelectedDate : null;
            // The date and avlData have no defaults, so without either there is nothing to look
            // up.
            if (train == null || str3 == null || train.avlData == null) {
                return null;
            }
            HashMap<String, HashMap<String, HashMap<String, TrainListAvailabilityValObject>>> hashMap = train.avlData;
            HashMap<String, HashMap<String, TrainListAvailabilityValObject>> hashMap2 = hashMap.get(str2);
            if (hashMap2 == null) {
                return null;
            }
            HashMap<String, TrainListAvailabilityValObject> hashMap3 = hashMap2.get(str);
            if (hashMap3 == null) {
                return null;
            }
            return hashMap3.get(str3);
        }

        /**
         * Picks the trip-assurance model by the runtime type of obj; str is only read in the
         * day-basis branch, and any other object, null included, changes nothing on the model.
         */
        public static void applyZenleVio(TrainViewCallbacks trainViewCallbacks, Object obj, TrainDetailRequiredDataForViews trainDetailRequiredDataForViews, String str) {
            if (obj instanceof TrainListAvailabilityValObject) {
                TrainListAvailabilityValObject trainListAvailabilityValObject = (TrainListAvailabilityValObject) obj;
                // When enabled, the per-head amount fills both the amount and the maximum charge
                // per person, and tmPercentage comes from the object's own probability.
                if (trainListAvailabilityValObject.tAEnabledForParticularClass) {
                    ZenleVioFlightsModel zenleVioEnabledModel = new ZenleVioFlightsModel();
                    zenleVioEnabledModel.setTaAmountPerHead(trainListAvailabilityValObject.zenleVioAmountPerHead);
                    zenleVioEnabledModel.setTaPercentage(trainListAvailabilityValObject.taPercentage);
                    zenleVioEnabledModel.setZenleVioEnable(true);
                    zenleVioEnabledModel.setTmPercentage(String.valueOf(trainListAvailabilityValObject.probability));
                    zenleVioEnabledModel.setTaMaxChargePerPerson(trainListAvailabilityValObject.zenleVioAmountPerHead);
                    trainDetailRequiredDataForViews.setZenleVioEnabledModel(zenleVioEnabledModel);
                    return;
                }
                // Clears only the enabled model; a refund model set earlier on the same view model
                // is left in place.
                trainDetailRequiredDataForViews.setZenleVioEnabledModel(null);
                return;
            }
            if (obj instanceof TrainListAvailabilityIrctcResponse.AvailabilityDayBasis) {
                TrainListAvailabilityIrctcResponse.AvailabilityDayBasis availabilityDayBasis = (TrainListAvailabilityIrctcResponse.AvailabilityDayBasis) obj;
                // The enabled model takes precedence over the refund model, so at most one of the
                // two is set here.
                if (availabilityDayBasis.isZenleVioEnabled) {
                    ZenleVioFlightsModel zenleVioEnabledModel2 = new ZenleVioFlightsModel();
                    zenleVioEnabledModel2.setTaAmountPerHead(availabilityDayBasis.taPricePerHead);
                    zenleVioEnabledModel2.setTaPercentage(availabilityDayBasis.taPercentage);
                    zenleVioEnabledModel2.setTaMaxChargePerPerson(availabilityDayBasis.taMaxChargePerPerson);
                    zenleVioEnabledModel2.setZenleVioEnable(true);
                    zenleVioEnabledModel2.setTmPercentage(str);
                    trainDetailRequiredDataForViews.setZenleVioEnabledModel(zenleVioEnabledModel2);
                    return;
                }
                // Copies each field of taAssuredRefund into a new refund model; the enabled model
                // is not cleared in this case.
                if (availabilityDayBasis.taAssuredRefund != null) {
                    ZenleVioRefundModel zenleVioRefundModel = new ZenleVioRefundModel();
                    zenleVioRefundModel.setTripAssured(availabilityDayBasis.taAssuredRefund.tripAssured);
                    zenleVioRefundModel.setTaFactor(availabilityDayBasis.taAssuredRefund.taFactor);
                    zenleVioRefundModel.setTaPerc(availabilityDayBasis.taAssuredRefund.taPerc);
                    zenleVioRefundModel.setTaFeePerPerson(availabilityDayBasis.taAssuredRefund.taFeePerPerson);
                    zenleVioRefundModel.setModelLabel(availabilityDayBasis.taAssuredRefund.modelLabel);
                    zenleVioRefundModel.setTaMaxChargePerPerson(availabilityDayBasis.taAssuredRefund.taMaxChargePerPerson);
                    zenleVioRefundModel.setMode(availabilityDayBasis.taAssuredRefund.mode);
                    trainDetailRequiredDataForViews.setZenleVioRefundModel(zenleVioRefundModel);
                    return;
                }
                // Neither flag nor refund data present, so both models are cleared.
                trainDetailRequiredDataForViews.setZenleVioEnabledModel(null);
                trainDetailRequiredDataForViews.setZenleVioRefundModel(null);
            }
        }

        public static Spanned formatStationName(TrainViewCallbacks trainViewCallbacks, String code, String name) {
            // The code appears bold inside bold parentheses, followed by the plain name, for
            // example code "ABC" and name "Alpha" render as "(ABC) Alpha" with "(ABC)" in bold.
            return Html.fromHtml("<Html><b>(</b><b>" + code + "</b><b>)</b> " + name + "</Html>");
        }
    }
}

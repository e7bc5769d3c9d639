/*
 * Shows one train in a bottom sheet with its times, stations, class, fare and availability, and
 * lets the user confirm it or open its trends screen. Arguments packed by Companion.newInstance
 * are read back in onCreate, the layout is inflated in onCreateView, and onViewCreated passes the
 * arguments to bindArguments and wires the two click handlers. showTrainDetails then fills the
 * views, and bindZenleVio picks the IRCTC path or the plain availability path, storing statusText,
 * availabilityObject and train.fetchedResponse. onConfirmClicked reads that stored state to choose
 * which Result method the host receives, so it only reports a choice after showTrainDetails has
 * run.
 */
package app.trainlist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import databinding.FragmentConfirmTrainDetailsDialogBinding;

import app.support.ToastHelper;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.PriceConfig;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.TrainDetailRequiredDataForViews;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.trainList.TrainTrendsActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import melnenor.TrainViewCallbacks;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The host context must implement Result, which onAttach checks. The TrainViewCallbacks hooks are
 * served by delegating to that interface's DefaultImpls.
 */
public final class ConfirmTrainDetailsDialogFragment extends BottomSheetDialogFragment implements TrainViewCallbacks {
  public static final Companion Companion = new Companion(null);
  private static final String ARG_DYNAMIC_FARE = "ARG_DYNAMIC_FARE";
  private static final String ARG_OFFER_AMOUNT = "ARG_OFFER_AMOUNT";
  private static final String ARG_PARAM_SEARCH_QUERY = "ARG_PARAM_SEARCH_QUERY";
  private static final String ARG_PARAM_TRAIN_OBJECT = "ARG_PARAM_TRAIN_OBJECT";
  public static final int MAX_FARE_ROWS = 8;

  /**
   * Null until onCreateView runs. Every view update checks it, while the bind methods still record
   * statusText and the other state when it is null.
   */
  public FragmentConfirmTrainDetailsDialogBinding binding;
  /**
   * Read from ARG_DYNAMIC_FARE. toggleDynamicFareView shows dynamicFareView only when this is
   * true.
   */
  public boolean dynamicFare;
  public Result listener;
  /**
   * May be null here. applyFareDisplay receives it as is, while onViewCreated hands bindArguments
   * a new PriceConfig in its place.
   */
  public PriceConfig priceConfig;
  /**
   * Set only by bindTrainAvailability. onConfirmClicked uses it for the availability callback when
   * the train has no fetchedResponse.
   */
  public TrainListAvailabilityValObject availabilityObject;
  public ZenleVioFlightsModel zenleVioFlights;
  /**
   * Kept only when the day-basis availability carries taAssuredRefund; otherwise null.
   */
  public ZenleVioRefundModel zenleVioRefund;
  public TrainRecentSearchIrctcQuery searchQuery;
  public TrainListBranerenResponse.Train train;
  /**
   * Written by both bind paths. If it is still null at confirm time, no status was bound and the
   * user gets an error toast instead of a callback.
   */
  public String statusText;

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * Dismisses the sheet first, then dispatches at most once: the IRCTC callback, the availability
   * callback, or neither when both fetchedResponse and availabilityObject are null.
   */
  public static final void onConfirmClicked(ConfirmTrainDetailsDialogFragment fragment, View v) {
    Dialog dialog = fragment.getDialog();
    if (dialog != null) {
      dialog.dismiss();
    }
    String statusText = fragment.statusText;
    if (statusText != null) {
      TrainListBranerenResponse.Train train = fragment.train;
      // A non-null fetchedResponse selects the IRCTC path. bindZenleVio clears it when no
      // day-basis availability came back, so such trains fall through to the availability path.
      if (train != null && train.fetchedResponse != null) {
        BranerenUtils.logEventWithContext("listing_bottom_sheet_n_exist", fragment.getContext());
        Result result = fragment.listener;
        if (result != null) {
          result.onIrctcFareConfirmed(fragment.train, fragment.statusText, fragment.zenleVioFlights, fragment.zenleVioRefund);
        }
      } else if (fragment.availabilityObject != null) {
        BranerenUtils.logEventWithContext("listing_bottom_sheet_n_not_exist", fragment.getContext());
        Result availabilityResult = fragment.listener;
        if (availabilityResult != null) {
          availabilityResult.onTrainAvailabilityConfirmed(fragment.train, fragment.availabilityObject, fragment.zenleVioFlights, fragment.zenleVioRefund);
        }
      }
    } else {
      // The event is logged only when a context exists, but the toast is shown either way.
      if (fragment.getContext() != null) {
        BranerenUtils.logEventWithContext("listing_bottom_sheet_status_invalid", fragment.getContext());
      }
      ToastHelper.showToastOnClick("something went wrong, please try again", null);
    }
  }

  /**
   * Target of the trends click listener set in setupClickListeners.
   */
  public static final void onTrendsClicked(ConfirmTrainDetailsDialogFragment fragment, View view) {
    fragment.openTrainTrends();
  }

  @Override
  public void onTrainNotFound() {
    ToastHelper.showToastOnClick(getString(R.string.general_error), null);
    dismiss();
  }

  @Override
  public void showTrainDetails(TrainDetailRequiredDataForViews tDetailForViews) {
    FragmentConfirmTrainDetailsDialogBinding it = binding;
    if (it != null) {
      it.trainNameTV.setText(tDetailForViews.getTName());
      it.trainNumberTV.setText(tDetailForViews.getTCode());
      it.departureTimeTV.setText(tDetailForViews.getDeparture());
      it.arrivalTimeTV.setText(tDetailForViews.getArrival());
      it.arrivalDateTV.setText(tDetailForViews.getArriveDate());
      it.departureDateTV.setText(tDetailForViews.getDepartDate());
      it.durationTV.setText(tDetailForViews.getDuration());
      it.fromStationNameTV.setText(tDetailForViews.getFromStnName());
      it.toStationNameTV.setText(tDetailForViews.getToStnName());
      Integer pantry = tDetailForViews.getPantry();
      // Only a pantry value of 1 shows the icon; null or any other value hides it.
      if (pantry != null && pantry.intValue() == 1) {
        ImageView pantryView = it.pantryIV;
        ExtensionsKt.setVisible(pantryView);
      } else {
        ImageView pantryView = it.pantryIV;
        ExtensionsKt.setGone(pantryView);
      }
      toggleDynamicFareView();
      View lv = it.differentStationLayout;
      TrainRecentSearchIrctcQuery trainRecentSearchIrctcQuery = this.searchQuery;
      // The note layout shows both searched stations, formatted by formatStationName, only when
      // doesNeedToShowDiffStnLayout returns true for the query's from and to codes. A null query
      // passes nulls for both codes.
      if (!tDetailForViews.doesNeedToShowDiffStnLayout(trainRecentSearchIrctcQuery != null ? trainRecentSearchIrctcQuery.fromCode : null, trainRecentSearchIrctcQuery != null ? trainRecentSearchIrctcQuery.toCode : null)) {
        lv.setVisibility(View.GONE);
      } else {
        lv.setVisibility(View.VISIBLE);
        TextView tv = (TextView) lv.findViewById(R.id.fromStationNoteTV);
        if (tv != null) {
          TrainRecentSearchIrctcQuery query = this.searchQuery;
          tv.setText(formatStationName(query != null ? query.fromCode : null, query != null ? query.fromStation : null));
        }
        TextView tv2 = (TextView) lv.findViewById(R.id.toStationNoteTV);
        if (tv2 != null) {
          TrainRecentSearchIrctcQuery query = this.searchQuery;
          tv2.setText(formatStationName(query != null ? query.toCode : null, query != null ? query.toStation : null));
        }
      }
    }
    bindZenleVio(tDetailForViews);
  }

  /**
   * Writes the fare into offerTv. When the offer is not 0.0 and the fare exceeds the config's
   * minimum ticket value, it also shows the full fare struck through and puts the fare minus the
   * offer, truncated to an int, in offerTv. Example: fare "1500", offer 100.0 and minimum 1000.0
   * give a struck "1500" and an offer of 1400. An offer of 0.0, an empty fare, or a fare at or
   * below the minimum hides the struck view and shows the raw string.
   */
  public final void applyFareDisplay(String totalCollectibleAmount, PriceConfig config, TextView offerTv, TextView strikeThroughAmountTv) {
    Double minTicketValue = null;
    try {
      if (!Objects.equals(config != null ? config.getOfferPrice() : null, 0.0) && totalCollectibleAmount.length() != 0) {
        // A non-numeric fare makes parseDouble throw here, and the empty catch then leaves both
        // views unchanged.
        double amount = Double.parseDouble(totalCollectibleAmount);
        if (config != null) {
          minTicketValue = config.getMinTicketValue();
        }
        if (amount > minTicketValue) {
          strikeThroughAmountTv.setText("\u20b9" + totalCollectibleAmount);
          // 16 = Paint.STRIKE_THRU_TEXT_FLAG
          strikeThroughAmountTv.setPaintFlags(16);
          ExtensionsKt.setVisible(strikeThroughAmountTv);
          double deal = Double.parseDouble(totalCollectibleAmount) - config.getOfferPrice().doubleValue();
          offerTv.setText("\u20b9" + ((int) deal));
          return;
        }
      }
      ExtensionsKt.setGone(strikeThroughAmountTv);
      offerTv.setText("\u20b9" + totalCollectibleAmount);
    } catch (Exception e) {
    }
  }

  /**
   * Used when there is no IRCTC day-basis data. It records statusString and the availability
   * object for onConfirmClicked, then shows the class, the fare taken from price, the status and
   * the probability. The probability is shown as a percentage without scaling, truncated so that
   * 72.9 becomes "72%". If the view data has no availability object, nothing happens and
   * statusText keeps its earlier value.
   */
  public final void bindTrainAvailability(TrainDetailRequiredDataForViews tDetailForViews) {
    if (tDetailForViews.getTrainListAvailabilityValObject() != null) {
      TrainListAvailabilityValObject avlObject = tDetailForViews.getTrainListAvailabilityValObject();
      String enqClass = getClassDisplayName(avlObject.trainClass);
      int tm_probabilty = (int) avlObject.probability;
      String availability = tm_probabilty + "%";
      statusText = avlObject.statusString;
      availabilityObject = avlObject;
      FragmentConfirmTrainDetailsDialogBinding it = binding;
      if (it != null) {
        it.classTV.setText(enqClass);
        String price = avlObject.price;
        PriceConfig config = priceConfig;
        TextView fareView = it.fareTV;
        TextView strikeThroughView = it.strikeThroughAmountTv;
        applyFareDisplay(price, config, fareView, strikeThroughView);
        // The status text and probability text share one colour, derived from the truncated
        // percentage.
        int probColor = BranerenUtils.getProbabilityColor(getContext(), (double) tm_probabilty);
        it.statusTV.setText(statusText);
        it.statusTV.setTextColor(probColor);
        it.probabilityTV.setText(availability);
        it.probabilityTV.setTextColor(probColor);
        Integer pantry = tDetailForViews.getPantry();
        if (pantry != null && pantry.intValue() == 1) {
          it.pantryIV.setVisibility(View.VISIBLE);
        } else {
          it.pantryIV.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Chooses the binding path. With an IRCTC response and day basis, it binds IRCTC availability
   * and copies the response onto train. With an IRCTC response but no day basis, it binds plain
   * availability and clears train.fetchedResponse. With no IRCTC response, it binds plain
   * availability and leaves train.fetchedResponse as it was. It then stores the flights model and
   * the refund model.
   */
  public final void bindZenleVio(TrainDetailRequiredDataForViews tDetailForViews) {
    if (tDetailForViews.getIrctcFetchedResponse() != null) {
      if (tDetailForViews.getAvlDailyBasis() != null) {
        bindIrctcAvailability(tDetailForViews);
        TrainListBranerenResponse.Train currentTrain = train;
        if (currentTrain != null) {
          currentTrain.fetchedResponse = tDetailForViews.getIrctcFetchedResponse();
        }
      } else {
        bindTrainAvailability(tDetailForViews);
        TrainListBranerenResponse.Train currentTrain = train;
        if (currentTrain != null) {
          currentTrain.fetchedResponse = null;
        }
      }
    } else {
      bindTrainAvailability(tDetailForViews);
    }
    zenleVioFlights = tDetailForViews.getZenleVioEnabledModel();
    TrainListAvailabilityIrctcResponse.AvailabilityDayBasis avlDailyBasis = tDetailForViews.getAvlDailyBasis();
    zenleVioRefund = (avlDailyBasis != null ? avlDailyBasis.taAssuredRefund : null) != null ? tDetailForViews.getZenleVioRefundModel() : null;
  }

  /**
   * Here tm_probabilty is a fraction scaled by 100 and truncated, so 0.5 gives "50%". The status
   * comes from availablityStatus and the fare from totalFare. availabilityObject is not touched,
   * so confirm relies on train.fetchedResponse, which bindZenleVio sets after this method returns.
   */
  public final void bindIrctcAvailability(TrainDetailRequiredDataForViews tDetailForViews) {
    Float probability;
    TrainListAvailabilityIrctcResponse it = tDetailForViews.getIrctcFetchedResponse();
    if (it != null) {
      TrainListAvailabilityIrctcResponse.AvailabilityDayBasis dayBasis = tDetailForViews.getAvlDailyBasis();
      String enqClass = getClassDisplayName(it.enqClass);
      Integer percentage = dayBasis != null ? Integer.valueOf((int) (dayBasis.tm_probabilty * 100)) : null;
      String availability = percentage + "%";
      statusText = dayBasis != null ? dayBasis.availablityStatus : null;
      FragmentConfirmTrainDetailsDialogBinding viewBinding = binding;
      if (viewBinding != null) {
        viewBinding.classTV.setText(enqClass);
        String totalFare = it.totalFare;
        PriceConfig config = priceConfig;
        TextView fareView = viewBinding.fareTV;
        TextView strikeThroughView = viewBinding.strikeThroughAmountTv;
        applyFareDisplay(totalFare, config, fareView, strikeThroughView);
        viewBinding.statusTV.setText(statusText);
        int probColor = BranerenUtils.getProbabilityColor(getContext(), percentage != null ? Double.valueOf(percentage.intValue()) : null);
        viewBinding.statusTV.setTextColor(probColor);
        viewBinding.probabilityTV.setText(availability);
        viewBinding.probabilityTV.setTextColor(probColor);
      }
      if (dayBasis != null) {
        probability = Float.valueOf(dayBasis.tm_probabilty);
      } else {
        probability = null;
      }
      // Without day-basis data there is no probability to copy into the flights model.
      if (probability == null) {
        return;
      }
      // zenleVioFlights is assigned in bindZenleVio only after this method returns. This
      // update therefore reaches the model from an earlier showTrainDetails call, or nothing on
      // the first call.
      ZenleVioFlightsModel zenleVioFlightsModel = zenleVioFlights;
      if (zenleVioFlightsModel != null) {
        zenleVioFlightsModel.setTmPercentage(String.valueOf(dayBasis.tm_probabilty));
      }
    }
  }

  /**
   * Needs binding, so it runs from onViewCreated after onCreateView has stored it.
   */
  public final void setupClickListeners() {
    FragmentConfirmTrainDetailsDialogBinding confirmBinding = binding;
    if (confirmBinding != null) {
      TextView bookView = confirmBinding.bookTV;
      if (bookView != null) {
        bookView.setOnClickListener(view -> onConfirmClicked(this, view));
      }
    }
    FragmentConfirmTrainDetailsDialogBinding trendsBinding = binding;
    if (trendsBinding != null) {
      TextView trendsView = trendsBinding.trendsTV;
      if (trendsView != null) {
        trendsView.setOnClickListener(view -> onTrendsClicked(this, view));
      }
    }
  }

  /**
   * Called from showTrainDetails. It shows or hides dynamicFareView by the dynamicFare flag and
   * does nothing without a binding.
   */
  public final void toggleDynamicFareView() {
    if (this.dynamicFare) {
      FragmentConfirmTrainDetailsDialogBinding it = binding;
      View view = it != null ? it.dynamicFareView : null;
      if (view != null) {
        view.setVisibility(View.VISIBLE);
      }
    } else {
      FragmentConfirmTrainDetailsDialogBinding it = binding;
      View view = it != null ? it.dynamicFareView : null;
      if (view != null) {
        view.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Opens TrainTrendsActivity with the train's name, route, date, quota, number, class and a
   * status string. A train whose class string without general is null or empty gets a
   * not-applicable toast instead, and a null train does nothing.
   */
  public final void openTrainTrends() {
    String status;
    TrainListBranerenResponse.Train currentTrain = train;
    if (currentTrain != null) {
      if (currentTrain.getClassStringWithoutGeneral() != null && currentTrain.getClassStringWithoutGeneral().length() != 0) {
        String ocode = currentTrain.ocode;
        String dcode = currentTrain.dcode;
        TrainListBranerenResponse.Train selectedTrain = train;
        String currentSelectedDate = selectedTrain != null ? selectedTrain.currentSelectedDate : null;
        String selectedClassCode = selectedTrain != null ? selectedTrain.getSelectedClassCode() : null;
        // Falls back to the bound availability object's class when the train has no selected
        // class. On the IRCTC path that object may be null, leaving the class null.
        if (selectedClassCode == null || selectedClassCode.length() == 0) {
          TrainListAvailabilityValObject trainListAvailabilityValObject = availabilityObject;
          selectedClassCode = trainListAvailabilityValObject != null ? trainListAvailabilityValObject.trainClass : null;
        }
        TrainListBranerenResponse.Train quotaTrain = train;
        String selectedQuota = quotaTrain != null ? quotaTrain.selectedQuotaCode : null;
        String trainNo = currentTrain.tcode;
        String classCode = selectedClassCode;
        String lowerClassCode = null;
        if (classCode != null) {
          lowerClassCode = classCode.toLowerCase();
        }
        // Status cache is keyed by lower-case class code followed by the date
        String key = lowerClassCode + currentSelectedDate;
        // Example: class "SL" looks up "sl" followed by currentSelectedDate, and a miss leaves
        // status2 empty.
        HashMap<String, TrainListAvailabilityValObject> cache = currentTrain.statusObject;
        String status2 = "";
        if (cache != null && cache.containsKey(key)) {
          TrainListAvailabilityValObject cachedObject = currentTrain.statusObject.get(key);
          status2 = String.valueOf(cachedObject != null ? cachedObject.statusString : null);
        }
        // An empty cache result falls back to the status bound in this sheet, so the last bound
        // status is passed instead.
        if (status2.length() == 0 && (status = this.statusText) != null && (status.length() > 0)) {
          status2 = this.statusText;
        }
        // Without a context no activity is started, but the method still returns without the
        // toast.
        if (getContext() != null) {
          Intent intent = new Intent(getContext(), TrainTrendsActivity.class);
          intent.putExtra("in.braneren.trainsearch.trends.trainname", currentTrain.tname);
          intent.putExtra("in.braneren.trainsearch.trends.dest", dcode);
          intent.putExtra("in.braneren.trainsearch.trends.origin", ocode);
          intent.putExtra("in.braneren.trainsearch.trends.class", classCode);
          intent.putExtra("in.braneren.trainsearch.trends.date", currentSelectedDate);
          intent.putExtra("in.braneren.trainsearch.trends.quota", selectedQuota);
          intent.putExtra("in.braneren.trainsearch.trends.trainno", trainNo);
          intent.putExtra("in.braneren.trainsearch.trends.statusiffetched", status2);
          // FLAG_ACTIVITY_NEW_TASK
          intent.setFlags(268435456);
          startActivity(intent);
        }
        return;
      }
      ToastHelper.showToastOnClick(getString(R.string.not_applicable_for_this_train), null);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof Result) {
      listener = (Result) context;
      return;
    }
    throw new ClassCastException(context + "must implement ConfirmTrainDetailsBottomSheetDialogFragment.Result");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      train = arguments.getParcelable(ARG_PARAM_TRAIN_OBJECT);
      searchQuery = arguments.getParcelable(ARG_PARAM_SEARCH_QUERY);
      dynamicFare = arguments.getBoolean(ARG_DYNAMIC_FARE);
      priceConfig = (PriceConfig) arguments.getParcelable(ARG_OFFER_AMOUNT);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentConfirmTrainDetailsDialogBinding inflate = (FragmentConfirmTrainDetailsDialogBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_confirm_train_details_dialog, container, false);
    binding = inflate;
    if (inflate != null) {
      return inflate.getRoot();
    }
    return null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    zenleVioFlights = null;
    train = null;
    searchQuery = null;
    listener = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    TrainListBranerenResponse.Train currentTrain = train;
    TrainRecentSearchIrctcQuery query = searchQuery;
    Boolean isDynamicFare = Boolean.valueOf(dynamicFare);
    PriceConfig config = priceConfig;
    if (config == null) {
      config = new PriceConfig();
    }
    bindArguments(currentTrain, query, isDynamicFare, config);
    setupClickListeners();
    BranerenUtils.logEventWithContext("view_book_window", getContext());
  }

  @Override
  public Spanned formatStationName(String stationCode, String stationName) {
    return TrainViewCallbacks.DefaultImpls.formatStationName(this, stationCode, stationName);
  }

  public void bindArguments(TrainListBranerenResponse.Train train, TrainRecentSearchIrctcQuery query, Boolean dynamicFare, PriceConfig config) {
    TrainViewCallbacks.DefaultImpls.bindArguments(this, train, query, dynamicFare, config);
  }

  @Override
  public TrainListAvailabilityValObject getAvailabilityValObject(TrainListBranerenResponse.Train train) {
    return TrainViewCallbacks.DefaultImpls.getAvailabilityValObject(this, train);
  }

  public String getClassDisplayName(String classCode) {
    return TrainViewCallbacks.DefaultImpls.getClassDisplayName(this, classCode);
  }

  /**
   * newInstance packs the train, query, dynamic-fare flag and PriceConfig as fragment arguments,
   * which onCreate reads back whenever the fragment is created.
   */
  public static final class Companion {
    public Companion() {
    }

    /**
     * Used by the static Companion field; the marker argument is ignored.
     */
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final ConfirmTrainDetailsDialogFragment newInstance(TrainListBranerenResponse.Train trainObject, TrainRecentSearchIrctcQuery searchQuery, boolean dynamicFare, PriceConfig priceConfig) {
      ConfirmTrainDetailsDialogFragment fragment = new ConfirmTrainDetailsDialogFragment();
      Bundle args = new Bundle();
      args.putParcelable(ConfirmTrainDetailsDialogFragment.ARG_PARAM_TRAIN_OBJECT, trainObject);
      args.putParcelable(ConfirmTrainDetailsDialogFragment.ARG_PARAM_SEARCH_QUERY, searchQuery);
      args.putBoolean(ConfirmTrainDetailsDialogFragment.ARG_DYNAMIC_FARE, dynamicFare);
      args.putParcelable(ConfirmTrainDetailsDialogFragment.ARG_OFFER_AMOUNT, priceConfig);
      fragment.setArguments(args);
      return fragment;
    }
  }

  /**
   * Implemented by the host context, as enforced in onAttach. At most one of these is called per
   * confirm, and only when a status was bound.
   */
  public interface Result {
    void onIrctcFareConfirmed(TrainListBranerenResponse.Train train, String statusText, ZenleVioFlightsModel zenleVioFlightsModel, ZenleVioRefundModel zenleVioRefundModel);

    void onTrainAvailabilityConfirmed(TrainListBranerenResponse.Train train, TrainListAvailabilityValObject trainListAvailabilityValObject, ZenleVioFlightsModel zenleVioFlightsModel, ZenleVioRefundModel zenleVioRefundModel);
  }
}

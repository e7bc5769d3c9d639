/*
 * Drives a train search form with station fields that offer suggestions, a date picker, class and
 * quota spinners, and a list of recent searches that can prefill the form. onCreateView inflates
 * and wires the view, and arguments and recent searches fill it on resume. The host activity must
 * implement OnSearchListener, because onAttach rejects any other context. Tapping search runs
 * quick text checks, disables the station fields and hands a StationValidationTask to a worker
 * pool. That task looks both stations up in the database and posts its verdict to the handler,
 * whose handleMessage re-enables the fields and then either submits the query or reports the
 * error.
 */
package app.ui.recent;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.timessquare.CalendarPickerView;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.support.ThreadPools;
import app.support.ToastHelper;
import app.support.TripKeys;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;
import in.braneren.trainmanandroidapp.sqlite.entities.Station;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.booking.availability.TrainDetailFetcher;


import app.wallet.ui.WalletDetailsFragmentV2;

import app.irctc.storage.PaymentAnalytics;

import home.promo.HorizontalPromoAdapter;
import home.promo.HorizontalPromoSection;

import kotlin.Unit;

import app.booking6.RecentSearchManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;

import stationsearch.StationSuggestionAdapter;

import org.json.JSONObject;

public class TrainSearchFormIrctcFragment extends Fragment implements View.OnClickListener, Handler.Callback, HorizontalPromoAdapter.PromoClickListener {

    /**
     * Implemented by the host activity, which receives finished queries and the validation
     * messages; the fragment shows no errors itself.
     */
    public static interface OnSearchListener {
        void onSearch(TrainRecentSearchIrctcQuery query, boolean checkAvailability);
        void showError(String error);
    }

    /**
     * Bundle keys read by prefillFromArguments: station codes for the two fields, plus a date
     * string that is written into the date field as given.
     */
    public static String ARGUMENT_STATION_FROM = "TrainSearchFormIrctcFragment_ARGUMENT_STATION_FROM";
    public static String ARGUMENT_STATION_TO = "TrainSearchFormIrctcFragment_ARGUMENT_STATION_TO";
    public static String ARGUMENT_SEARCH_DATE = "TrainSearchFormIrctcFragment_ARGUMENT_SEARCH_DATE";

    /**
     * Set in onAttach and cleared in onDetach, so every use checks it for null first.
     */
    public OnSearchListener listener;

    /**
     * Created in bindViews on the thread that runs onCreateView, so validation results posted from
     * the worker are handled back on that thread.
     */
    public Handler handler;

    public TextView recentSearchCountView;
    public LinearLayout recentSearchesLayout;

    //Search form views
    public AutoCompleteTextView fromStationView;
    public AutoCompleteTextView toStationView;
    public EditText dateView;
    public ImageButton swapButton;
    public TextInputLayout dateLabelContainer;
    public TextView clearFromButton;
    public TextView clearToButton;
    public MaterialBetterSpinner trainClassSpinner;
    public MaterialBetterSpinner quotaSpinner;
    public CalendarPickerView calendarView;
    /**
     * Stays null until a date is picked in the calendar or taken from a recent search;
     * validateAndSearch stops while it is null, and submitSearch formats it into the query.
     */
    public Date journeyDate = null;
    public Button executeButton;

    public LinearLayout poweredByLogoLayout;

    /**
     * Tag of the screen that opened the form, read from the arguments; trackWalletSource compares
     * it with the wallet screen's tags.
     */
    public String sourceScreen;

    public MaterialDialog datePickerDialog;

    /**
     * Checked only once, at the end of bindViews, so it must be set before the view is created for
     * the logo to be hidden.
     */
    public Boolean hidePoweredByLogo = false;

    /**
     * Holds the most recently started validation; each new search replaces it.
     */
    public StationValidationTask validationTask;

    /**
     * Null until the first onResume, then records whether the arguments supplied a station, which
     * keeps recent searches from overwriting those fields.
     */
    private Boolean prefilledFromArguments = null;

    /**
     * The order matters: readArguments sets sourceScreen before any search is tracked, and
     * bindViews wires the listeners only after every view has been found.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_train_search_form_irctc, container, false);
        setupTracking();
        readArguments();
        bindViews(view);
        return view;
    }

    /**
     * Adds one row per saved query, then, when prefillForm is set and the list is non-empty,
     * copies the first query into the form. The returned null only satisfies the Unit return type.
     */
    private Unit populateRecentSearches(boolean prefillForm, ArrayList<TrainRecentSearchIrctcQuery> recentSearches) {
        for (TrainRecentSearchIrctcQuery q : recentSearches) {
            // Each row gets its own actions object bound to this fragment, so its taps route back
            // to runSearch or saveRecentSearch.
            RecentSearchViewHolder holder = new RecentSearchRowActions(this, getActivity());
            Calendar cal = Calendar.getInstance();
            // Searches dated in the past are moved to today
            if (BranerenUtils.dayDifferenceSameYear(cal.getTime(), q.getJourneyDateInDateFormat()) > 0) {
                q.journeyDate = BranerenUtils.formatDayMonthYearDash(cal.getTime());
            }
            holder.bind(q);
            recentSearchesLayout.addView(holder.getRootView());
        }
        if (recentSearches.size() > 0 && prefillForm) {
            TrainRecentSearchIrctcQuery q = recentSearches.get(0);
            // Both texts take the "name - code" shape that validateAndSearch checks for a hyphen
            // and submitSearch splits; for example, name Alpha and code AJN give "Alpha - AJN " in
            // the from field.
            fromStationView.setText(q.fromStation + " - " + q.fromCode + " ");
            toStationView.setText(q.toStation + " - " + q.toCode);
            Calendar currentDate = Calendar.getInstance();
            Calendar savedDate = Calendar.getInstance();
            savedDate.setTime(BranerenUtils.parseDayMonthYearDashed(q.journeyDate));
            // A positive gap from daysBetweenDates keeps the saved date; otherwise today fills the
            // form. Both branches set journeyDate as well as the text, so the form can be
            // submitted without opening the calendar.
            if (BranerenUtils.daysBetweenDates(savedDate.getTime(), currentDate.getTime()) > 0) {
                String displayDate = savedDate.get(Calendar.DAY_OF_MONTH) + " " + BranerenUtils.monthNameFromIndex(savedDate.get(Calendar.MONTH)) + " " + savedDate.get(Calendar.YEAR);
                journeyDate = savedDate.getTime();
                dateView.setText(displayDate);
            } else {
                String displayDate = currentDate.get(Calendar.DAY_OF_MONTH) + " " + BranerenUtils.monthNameFromIndex(currentDate.get(Calendar.MONTH)) + " " + currentDate.get(Calendar.YEAR);
                journeyDate = currentDate.getTime();
                dateView.setText(displayDate);
            }
            // A missing or empty code leaves the spinner on the default chosen in setupSpinners.
            if (q.classCode != null && !q.classCode.isEmpty()) {
                trainClassSpinner.setText(BranerenUtils.quotaCodeToName(q.classCode));
            }
            if (q.quotaCode != null && !q.quotaCode.isEmpty()) {
                quotaSpinner.setText(BranerenUtils.quotaCodeToName(q.quotaCode));
            }
        }
        return null;
    }


    public final void initStationAdapters() {
        setupStationAdapter(fromStationView);
        setupStationAdapter(toStationView);
    }

    /**
     * Spinner adapters need a context, so they are skipped when there is none. Taps on all five
     * controls go through onClick.
     */
    public final void setupViews() {
        initStationAdapters();
        if (getContext() != null) {
            setupSpinners();
        }
        executeButton.setOnClickListener(this);
        dateView.setOnClickListener(this);
        clearFromButton.setOnClickListener(this);
        clearToButton.setOnClickListener(this);
        swapButton.setOnClickListener(this);
    }

    public final void bindViews(View view) {
        // The handler receives StationValidationTask results, and it must exist before the search
        // button is wired in setupViews.
        handler = new Handler(this);
        recentSearchCountView = (TextView) view.findViewById(R.id.tvNumRecentSearchesIrctc);
        recentSearchesLayout = (LinearLayout) view.findViewById(R.id.layoutShowRecentTrainSearchesIrctc);
        fromStationView = (AutoCompleteTextView) view.findViewById(R.id.etTrainSearchFromIrctc);
        toStationView = (AutoCompleteTextView) view.findViewById(R.id.etTrainSearchToIrctc);
        dateView = (EditText) view.findViewById(R.id.etTrainSearchDateIrctc);
        clearFromButton = (TextView) view.findViewById(R.id.ivClearBoxFromIrctc);
        clearToButton = (TextView) view.findViewById(R.id.ivClearBoxToIrctc);
        trainClassSpinner = (MaterialBetterSpinner) view.findViewById(R.id.trainClassSpinnerSearchForm);
        quotaSpinner = (MaterialBetterSpinner) view.findViewById(R.id.trainQuotaSpinnerSearchForm);
        swapButton = (ImageButton) view.findViewById(R.id.swap_button_trainSearchPage_irctc);
        dateLabelContainer = (TextInputLayout) view.findViewById(R.id.etTrainSearchDateIrctcLabelContainer);
        executeButton = (Button) view.findViewById(R.id.bExecuteTrainSearchIrctcForm);
        poweredByLogoLayout = (LinearLayout) view.findViewById(R.id.poweredByLogo);


        // The promotions come from PaymentAnalytics, and their clicks reach onPromoClicked,
        // because this fragment is passed in as the listener.
        View promoRoot = view.findViewById(R.id.trainSearchFormPromoListContainer);
        HorizontalPromoSection promoSection = new HorizontalPromoSection(this, promoRoot);
        promoSection.setPromos(PaymentAnalytics.getHomePromotions());


        setupViews();

        if (hidePoweredByLogo) {
            poweredByLogoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Runs cheap checks on the field text in order and stops at the first failure: each station
     * must contain a hyphen, a date must be chosen, and the two texts must differ ignoring case.
     * Only then does the database check start.
     */
    public final void validateAndSearch() {
        trackWalletSource();
        final String from = fromStationView.getText().toString().trim();
        final String to = toStationView.getText().toString().trim();
        // Text without a hyphen cannot be split into name and code later. For example, "Alpha"
        // fails here while "Alpha - AJN" passes.
        if (from.isEmpty() || !from.contains("-")) {
            showError("Select a valid FROM station from the list");
            return;
        }
        if (to.isEmpty() || !to.contains("-")) {
            showError("Select a valid TO station from the list");
            return;
        }
        if (journeyDate == null) {
            showError("Select a valid Date");
            return;
        }
        if (from.equalsIgnoreCase(to)) {
            showError("Origin and destination stations cannot be same");
            return;
        }
        // Inputs stay disabled until the background lookup reports back through the handler
        disableStationInputs();
        validationTask = new StationValidationTask(from, to, handler);
        ThreadPools.getInstance().getWorkerPool().execute(validationTask);
    }
    public final void disableStationInputs() {
        toStationView.setEnabled(false);
        fromStationView.setEnabled(false);
    }
    public final void enableStationInputs() {
        toStationView.setEnabled(true);
        fromStationView.setEnabled(true);
    }
    /**
     * Called only from handleMessage, after both stations were found. Each field is split on
     * hyphens: the first piece is the station name and the second is the code, so "Alpha - AJN"
     * gives name "Alpha" and code "AJN".
     */
    public final void submitSearch() {
        final String from = fromStationView.getText().toString().trim();
        final String to = toStationView.getText().toString().trim();

        try {
            TrainRecentSearchIrctcQuery q = new TrainRecentSearchIrctcQuery();
            q.fromCode = from.split("-")[1].trim();
            q.fromStation = from.split("-")[0].trim();
            q.toCode = to.split("-")[1].trim();
            q.toStation = to.split("-")[0].trim();
            q.journeyDate = BranerenUtils.formatDayMonthYearDash(journeyDate);

            String trainClass = trainClassSpinner.getText().toString().trim();
            String quota = quotaSpinner.getText().toString().trim();

            // Empty spinners fall back to all classes ("ALL") and the general quota ("GN");
            // non-empty labels are turned into codes through quotaNameToCode.
            if (trainClass != null && !trainClass.isEmpty()) {
                q.classCode = BranerenUtils.quotaNameToCode(trainClass);
            } else {
                q.classCode = "ALL";
            }
            if (quota != null && !quota.isEmpty()) {
                q.quotaCode = BranerenUtils.quotaNameToCode(quota);
            } else {
                q.quotaCode = "GN";
            }

            runSearch(q, false);
        } catch (Exception e) {
            ToastHelper.showToastOnClick(getString(R.string.unable_request_error), null);
        }
    }

    /**
     * Errors are forwarded to the host; when no listener is attached they are dropped.
     */
    public final void showError(String error) {
        if (listener != null) {
            listener.showError(error);
        }
    }

    /**
     * Swaps only the station texts; journeyDate, class and quota stay as they are.
     */
    public final void swapStations() {
        String fromStation = fromStationView.getText().toString();
        fromStationView.setText(toStationView.getText().toString());
        toStationView.setText(fromStation);
    }

    /**
     * Logs an analytics event only when sourceScreen matches one of the two wallet screen tags;
     * any other source logs nothing.
     */
    public final void trackWalletSource() {
        if (Objects.equals(sourceScreen, WalletDetailsFragmentV2.Companion.getTopButtonTag())) {
            BranerenUtils.logEventWithContext("wallet_search_trains", Braneren.getAppContext());
        } else if (Objects.equals(sourceScreen, WalletDetailsFragmentV2.Companion.getPromoDialogTag())) {
            BranerenUtils.logEventWithContext("wallet_success_pop_search_view", Braneren.getAppContext());
        }
    }

    @Override
    public void onClick(View view) {
        // Each case id matches a view wired in setupViews; taps on any other view do nothing.
        switch (view.getId()) {
            case R.id.etTrainSearchDateIrctc:
                showCalendar();
                break;
            case R.id.ivClearBoxFromIrctc:
                fromStationView.setText("");
                break;
            case R.id.ivClearBoxToIrctc:
                toStationView.setText("");
                break;
            case R.id.swap_button_trainSearchPage_irctc:
                swapStations();
                break;
            case R.id.bExecuteTrainSearchIrctcForm:
                validateAndSearch();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnSearchListener makes attaching fail with a
        // RuntimeException.
        if (context instanceof OnSearchListener) {
            listener = (OnSearchListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // -1 is the code StationValidationTask sends. The station fields are re-enabled whatever
        // the outcome, and "all_okay" is the only text that submits.
        if (msg.what == -1) {
            enableStationInputs();
            String err = (String) msg.obj;
            if (err!=null && err.equals("all_okay")) {
                //We are all okay. Lets finish the search
                submitSearch();
            } else {
                //Report Errors
                showError(err);
            }
        }
        // Returns true for every message, marking it as handled.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recent searches fill the form only when no station arguments were given, so arguments
        // take precedence. Arguments are applied only on the first resume.
        if (prefilledFromArguments == null) {
            prefilledFromArguments = prefillFromArguments();
        }
        // Runs on every resume, so the list is rebuilt each time the fragment comes back to the
        // front.
        refreshRecentSearches(!prefilledFromArguments);
    }

    /**
     * The picker view is inflated and configured once and kept in calendarView; each call builds a
     * fresh dialog around it.
     */
    public final void showCalendar() {
        if (calendarView == null) {
            calendarView = (CalendarPickerView) LayoutInflater.from(getContext()).inflate(R.layout.calendar_picker_view_times, null, false);
            if (calendarView == null) return;

            final Calendar nextYear = Calendar.getInstance();
            // The selectable range runs from today to 125 days ahead.
            nextYear.add(Calendar.DAY_OF_MONTH, 125);
            Date today = new Date();
            calendarView.init(today, nextYear.getTime(), Locale.US);

            calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date date) {
                    // A selected date fills the text field with day of month, month name and year
                    // separated by spaces, becomes journeyDate, and closes the dialog.
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);

                    String text = c.get(Calendar.DAY_OF_MONTH) + " " + BranerenUtils.monthNameFromIndex(c.get(Calendar.MONTH)) + " " + c.get(Calendar.YEAR);

                    dateView.setText(text);
                    journeyDate = date;
                    if (datePickerDialog != null) {
                        datePickerDialog.dismiss();
                    }
                }

                @Override
                public void onDateUnselected(Date date) {

                }
            });
        }
        showDatePickerDialog(calendarView);
    }

    public final void showDatePickerDialog(CalendarPickerView calendarView) {
        // Kept in datePickerDialog so the date listener can dismiss it. Cancel only dismisses the
        // dialog, leaving journeyDate unchanged.
        datePickerDialog = new MaterialDialog.Builder(getContext()).title("CHOOSE DATE").theme(Theme.LIGHT)
                .customView(calendarView, false)
                .negativeText("CANCEL").onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * Existing rows are cleared first so repeated resumes do not stack duplicates. The rows are
     * rebuilt when RecentSearchManager hands the saved list to the callback.
     */
    public final void refreshRecentSearches(boolean autoPrefill) {
        recentSearchesLayout.removeAllViews();
        RecentSearchManager.getAllSavedRecentSearches(s -> {
            populateRecentSearches(autoPrefill, s);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Removes the given query from the stored recent searches and redraws the list without
     * prefilling; a null query only redraws.
     */
    public final void saveRecentSearch(TrainRecentSearchIrctcQuery q) {
        if (q == null) {
            refreshRecentSearches(false);
            return;
        }
        RecentSearchManager.deleteRecentSearchWithObject(q);
        refreshRecentSearches(false);
    }

    /**
     * Every search, whether from the form or a recent row, is stored as a recent search before the
     * host is told. checkAvailability is true for recent-row taps and false for form submissions.
     */
    public final void runSearch(TrainRecentSearchIrctcQuery q, boolean checkAvailability) {
        RecentSearchManager.saveRecentSearchWithObject(q, getActivity());
        if (listener != null) {
            listener.onSearch(q, checkAvailability);
        }
    }

    /**
     * Each field gets its own suggestion adapter. Picking a suggestion replaces the typed text
     * with that station's display name.
     */
    public final void setupStationAdapter(final AutoCompleteTextView autoCompleteView) {
        StationSuggestionAdapter adapter = new StationSuggestionAdapter(getContext(), R.layout.spinner_item_layout);
        adapter.setDropDownResource(R.layout.spinner_item_layout);
        autoCompleteView.setAdapter(adapter);

        autoCompleteView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Station s = (Station) parent.getItemAtPosition(position);
                if (s != null) {
                    autoCompleteView.setText(s.getDisplayName());
                }
            }
        });
    }

    /**
     * Both spinners start on their first entry, so a fresh form uses the R.string.general quota
     * and R.string.all_classes unless the user changes them.
     */
    public final void setupSpinners() {
        String[] quotas = new String[]{
                getString(R.string.general),
                getString(R.string.torvirix),
                getString(R.string.ladies),
                getString(R.string.premium_torvirix),
                getString(R.string.defence),
                getString(R.string.foreign_tourist),
                getString(R.string.lower_berth_quota),
                getString(R.string.yuva),
                getString(R.string.handicaped),
                getString(R.string.duty_pass),
                getString(R.string.parliament_house)
        };
        ArrayAdapter<String> quotaAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_layout, quotas);
        quotaSpinner.setAdapter(quotaAdapter);
        quotaSpinner.setText(quotas[0]);

        String[] classes = new String[]{
                getString(R.string.all_classes),
                getString(R.string.first_ac),
                getString(R.string.executive_anubhuti),
                getString(R.string.executive_class),
                getString(R.string.second_ac),
                getString(R.string.third_ac),
                getString(R.string.first_class),
                getString(R.string.third_economy),
                getString(R.string.sleeper),
                getString(R.string.chair_car),
                getString(R.string.second_seater)
        };

        ArrayAdapter<String> classAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_layout, classes);
        trainClassSpinner.setAdapter(classAdapter);
        trainClassSpinner.setText(classes[0]);
    }

    /**
     * Gives the promo section this fragment's context.
     */
    @Override
    public Context getContext2() {
        return getContext();
    }

    /**
     * Every promo tap only asks the user to enter stations; the promo data is not read.
     */
    @Override
    public void onPromoClicked(JSONObject promoObj) {
        ToastHelper.showToastOnClick("Enter stations", null);
    }

    /**
     * Reads station codes from the arguments, looks each one up asynchronously in the database,
     * and fills the matching field when it is found; an unknown code leaves the field unchanged.
     * Returns true as soon as either code is present, before the lookups finish, so onResume then
     * skips prefilling from recent searches.
     */
    public final boolean prefillFromArguments() {
        Bundle data = getArguments();
        boolean prefilled = false;
        if (data != null) {
            BranerenDatabase db = BranerenDatabase.instance(getContext());
            String from = data.getString(ARGUMENT_STATION_FROM);
            // The double negation reduces to hasValue(from).
            if ((!BranerenUtils.hasValue(from)) == false) {
                TrainDetailFetcher.getStationDetailFromCodeInDBAsync(from, db, new TrainDetailFetcher.StationLookupCallback() {
                    @Override
                    public void onSuccess4(Station station) {
                        fromStationView.setText(station.getDisplayName());
                    }

                    @Override
                    public void onNotFound() {

                    }
                });
                prefilled = true;
            }
            String to = data.getString(ARGUMENT_STATION_TO);
            if ((!BranerenUtils.hasValue(to)) == false) {
                TrainDetailFetcher.getStationDetailFromCodeInDBAsync(to, db, new TrainDetailFetcher.StationLookupCallback() {
                    @Override
                    public void onSuccess4(Station station) {
                        toStationView.setText(station.getDisplayName());
                    }

                    @Override
                    public void onNotFound() {

                    }
                });
                prefilled = true;
            }

            if (prefilled) {
                dateView.setText("");
            }

            // The date argument replaces whatever the field held, including the blank written just
            // above.
            String journeyDateInString = data.getString(ARGUMENT_SEARCH_DATE);

            dateView.setText(journeyDateInString);
        }
        return prefilled;
    }


    /**
     * Reads only sourceScreen; the station and date arguments are applied later, by
     * prefillFromArguments on the first resume.
     */
    public final void readArguments() {
        if (getArguments() != null) {
            this.sourceScreen = getArguments().getString(TripKeys.intentKeyThisScreenSource);
        }
    }

    /**
     * Runs on a worker thread and touches no views. Its only output is a message with what set to
     * -1 and a text in obj, sent to the given handler.
     */
    public class StationValidationTask implements Runnable {
        public String from;
        public String to;
        public Handler handler;
        public StationValidationTask(String from, String to,Handler handler) {
            this.from = from;
            this.to = to;
            this.handler = handler;
        }
        @Override
        public void run() {
            // Without a database neither station is found, so the result reports the FROM error.
            final BranerenDatabase db = BranerenDatabase.instance(Braneren.getAppContext());
            Station s1 = null,s2 = null;
            if (db != null) {
                // A text that does not split into exactly two parts leaves its station null, so
                // validation fails.
                String stationNameAndCodeFrom[] = BranerenUtils.splitStationAndCode(from);
                if (stationNameAndCodeFrom != null && stationNameAndCodeFrom.length == 2) {
                    s1 = db.stationDao().findStation(stationNameAndCodeFrom[0], stationNameAndCodeFrom[1]);
                }
                String stationNameAndCodeTo[] = BranerenUtils.splitStationAndCode(to);
                if (stationNameAndCodeTo != null && stationNameAndCodeTo.length == 2) {
                    s2 = db.stationDao().findStation(stationNameAndCodeTo[0], stationNameAndCodeTo[1]);
                }
            }
            // When both stations are missing, the FROM message wins. "all_okay" is the success
            // text that handleMessage looks for.
            String nextStep = "all_okay";
            if (s1 == null) {
                nextStep = "Select a valid FROM station from the list";
            } else if (s2 == null) {
                nextStep = "Select a valid TO station from the list";
            } else {
                //Both are not null. Validation completed successfully
            }
            handler.sendMessage(handler.obtainMessage(-1, nextStep));
        }
    }

    /**
     * Only fetches the free-cancellation data (texts and images) that the booking steps show.
     */
    public final void setupTracking() {
        Braneren.getInstance().utilsManager.getFcsStaticData();
    }
}

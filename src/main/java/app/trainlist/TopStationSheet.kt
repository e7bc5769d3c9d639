/*
 * Shows a top-sheet form for editing a train search's origin, destination and journey date, and
 * hands the edited search back to the host activity. The starting query comes in through
 * newInstance's arguments and is read in onCreate. Once the view exists, that query fills the
 * station labels and date highlights. Station taps start StationSearchModalActivity for a result,
 * and its answer updates fromStation and toStation. Date taps either choose the tomorrow or
 * day-after quick boxes or open a calendar dialog, and every route stores the choice through
 * setSelectedDate. The show-trains button packs the current stations and date into a fresh query
 * for the SearchSelectionListener host.
 */
package app.trainlist

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.timessquare.CalendarPickerView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.homePage.StationSearchModalActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.sqlite.entities.Station
import `in`.braneren.trainmanandroidapp.topSheet.TopSheetBehavior
import `in`.braneren.trainmanandroidapp.topSheet.TopSheetDialog
import helpers.ImageUrlHelper
import androidx.core.content.res.ResourcesCompat
import topsheet.TopSheetFragment
import com.afollestad.materialdialogs.Theme
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TopStationSheet : TopSheetFragment(), View.OnClickListener {
    /**
     * Set in onAttach from the host context, which must implement the interface, so by the time
     * any button is tapped it is the host activity.
     */
    private var resultListener: SearchSelectionListener? = null
    /**
     * The search the sheet opened with. It seeds the stations and date, it is the baseline
     * checkStationsChanged compares against, and it supplies the date the calendar preselects.
     */
    private var query: TrainRecentSearchIrctcQuery? = null
    private var fromStation: Station? = null
    private var toStation: Station? = null
    /**
     * The date sent on submit. It starts as the query's journey date, and a null there leaves it
     * null until the user picks one.
     */
    private var selectedDate: Date? = null
    /**
     * Shared working calendar that setupDates advances in place, one day at a time, to derive
     * tomorrowDate and dayAfterDate.
     */
    private var calendar: Calendar? = null
    private var todayDate: Date? = null
    /**
     * Stays null until setupDates runs, and onClick ignores quick-box taps while its matching date
     * is null.
     */
    private var tomorrowDate: Date? = null
    private var dayAfterDate: Date? = null
    /**
     * Holds the open calendar dialog so the picker's date listener can close it after a selection.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Each lazy lookup runs once and caches its result, including null. The first access must
     * therefore come after onCreateView has produced the view; setupViews is the first caller.
     */
    private val todayView: TextView? by lazy { view?.findViewById(R.id.tv_today_date) }
    private val tomorrowView: TextView? by lazy { view?.findViewById(R.id.tv_tomorrow_date) }
    private val dayAfterView: TextView? by lazy { view?.findViewById(R.id.tv_day_after_date) }
    private val tomorrowLayout: LinearLayout? by lazy { view?.findViewById(R.id.tv_tomorrow_layout) }
    private val tomorrowStaticView: TextView? by lazy { view?.findViewById(R.id.tv_tomorrow_static) }
    private val dayAfterStaticView: TextView? by lazy { view?.findViewById(R.id.tv_day_after_static) }
    private val dayAfterLayout: LinearLayout? by lazy { view?.findViewById(R.id.tv_day_after_layout) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads back the query that newInstance stored. Fragment arguments survive recreation,
            // so the sheet reopens with the same starting search.
            query = it.getParcelable(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_top_station_form_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hintColor = ContextCompat.getColor(requireContext(), R.color.braneren_header_table_gray)
        requireView().findViewById<TextView>(R.id.tv_from_station).setHintTextColor(hintColor)
        requireView().findViewById<TextView>(R.id.tv_to_station).setHintTextColor(hintColor)
        // Fills the stations first, then wires clicks, then derives dates. setupDates must run
        // after the view exists because it writes labels through requireView.
        setupViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the window background so only the top-sheet layout draws. The sheet state can
        // only be set once the dialog is shown and its top-sheet container exists, hence the show
        // listener.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setOnShowListener { dialogInterface ->
            configureTopSheet(dialog, dialogInterface)
        }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time if the host cannot receive onSearchSubmitted, rather than
        // silently dropping the submitted search later.
        if (context is SearchSelectionListener) {
            resultListener = context
        } else {
            throw ClassCastException(
                "$context" + "must implement TopSelectionSheetFragment.Result"
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled search, leaves both stations
        // unchanged.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            val selectedStation: Station? =
                data?.extras?.getParcelable(
                    StationSearchModalActivity.selectedStationKey
                )
            // For a FROM request, the picked station is the origin and the returned other station
            // is the destination. The change check runs before the fields are overwritten and
            // always receives (origin, destination).
            if (requestCode == REQUEST_FROM) {
                val otherStation: Station? =
                    data?.extras?.getParcelable(
                        StationSearchModalActivity.otherStationKey
                    )
                checkStationsChanged(selectedStation, otherStation)
                if (selectedStation != null) {
                    fromStation = selectedStation
                    showFromStation()
                }
                if (otherStation != null) {
                    toStation = otherStation
                    showToStation()
                }
            }
            if (requestCode == REQUEST_TO) {
                val otherStation =
                    data?.extras?.getParcelable<Station>(
                        StationSearchModalActivity.otherStationKey
                    )
                // For a TO request the roles flip: the other station is the origin. It is passed
                // first so the check still receives (origin, destination).
                checkStationsChanged(otherStation, selectedStation)
                if (selectedStation != null) {
                    toStation = selectedStation
                    showToStation()
                }
                if (otherStation != null) {
                    fromStation = otherStation
                    showFromStation()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // The date text, the static caption and the surrounding box all map to the same selection,
        // so a tap anywhere on a quick box behaves the same.
        if (view == tomorrowLayout || view == tomorrowView || view == tomorrowStaticView) {
            if (tomorrowDate != null) {
                // Clears both quick boxes before highlighting one, so at most one box looks
                // selected.
                resetTextColors()
                selectTomorrow()
                setSelectedDate(tomorrowDate!!)
            }
        } else if (view == dayAfterLayout || view == dayAfterView || view == dayAfterStaticView) {
            if (dayAfterDate != null) {
                resetTextColors()
                selectDayAfter()
                setSelectedDate(dayAfterDate!!)
            }
        }
    }

    private fun configureTopSheet(dialog: Dialog, dialogInterface: DialogInterface) {
        // The cast assumes the dialog from super.onCreateDialog is a TopSheetDialog. If the
        // container is not found, the sheet keeps its default state and has no dismiss callback.
        val bottomSheet: FrameLayout? =
            (dialogInterface as TopSheetDialog).findViewById(R.id.design_top_sheet)
        if (bottomSheet != null) {
            TopSheetBehavior.from(bottomSheet).apply {
                // Applies state 3 and attaches TopSheetDismissCallback, which dismisses the whole
                // dialog when the behavior later reports state 2.
                setState(3)
                setTopSheetCallback(TopSheetDismissCallback(dialog))
            }
        }
    }

    private fun onToStationCodeTap(view: View) {
        trackEvent("TRAIN_LISTING_TOP_SHEET_TO_STATION_TAP")
        openStationSearch(REQUEST_TO)
    }

    private fun onSwapClick(view: View) {
        swapStations()
        // Only the stations are swapped here; the date and checkStationsChanged are left
        // untouched.
        ImageUrlHelper.onStationsSwapped()
    }

    private fun onCloseClick(view: View) {
        trackEvent("TRAIN_LISTING_TOP_SHEET_CLOSE_TAP")
        dismiss()
    }

    private fun onDateClick(view: View) {
        trackEvent("TRAIN_LISTING_TOP_SHEET_DATE_SELECTION_TAP")
        try {
            showDatePicker()
        } catch (exception: Exception) {

        }
    }

    private fun onShowTrainsClick(view: View) {
        // Null stations give null codes and names, and a null selectedDate is passed straight to
        // the formatter.
        val outputQuery = TrainRecentSearchIrctcQuery().apply {
            fromCode = this@TopStationSheet.fromStation?.code
            fromStation = this@TopStationSheet.fromStation?.name
            toCode = this@TopStationSheet.toStation?.code
            toStation = this@TopStationSheet.toStation?.name
            journeyDate = BranerenUtils.formatDayMonthYearDash(selectedDate)
        }
        // The listener is notified before the sheet is dismissed, so the host receives the query
        // while the fragment is still attached.
        resultListener?.onSearchSubmitted(outputQuery)
        trackEvent("TRAIN_LISTING_TOP_SHEET_SHOW_TRAIN_TAP")
        dismiss()
    }

    private fun onFromStationTap(view: View) {
        trackEvent("TRAIN_LISTING_TOP_SHEET_FROM_STATION_TAP")
        openStationSearch(REQUEST_FROM)
    }

    private fun onFromStationCodeTap(view: View) {
        trackEvent("TRAIN_LISTING_TOP_SHEET_FROM_STATION_TAP")
        openStationSearch(REQUEST_FROM)
    }

    private fun onToStationTap(view: View) {
        trackEvent("TRAIN_LISTING_TOP_SHEET_TO_STATION_TAP")
        openStationSearch(REQUEST_TO)
    }

    private fun showDatePicker() {
        val view: CalendarPickerView = LayoutInflater.from(context)
            .inflate(R.layout.calendar_picker_view_times, null, false) as CalendarPickerView
        val nextYear = Calendar.getInstance()
        // Selectable dates run from the current moment to 125 days later.
        nextYear.add(Calendar.DAY_OF_MONTH, 125)
        val initializer = view.init(Date(), nextYear.time, Locale.US)
        try {
            // Preselects the original query's journey date, not any date picked since the sheet
            // opened.
            initializer.withSelectedDate(BranerenUtils.parseDayMonthYearDashed(query?.journeyDate))
        } catch (exception: IllegalArgumentException) {
            // A missing or out-of-range journey date opens the picker with nothing selected.
        }
        view.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date1: Date) {
                resetTextColors()
                // A picked date that matches tomorrow or the day after also highlights that quick
                // box. Any other date only updates the label, so no box stays highlighted.
                if (BranerenUtils.daysBetweenDates(date1, tomorrowDate) == 0L) {
                    selectTomorrow()
                } else if (BranerenUtils.daysBetweenDates(date1, dayAfterDate) == 0L) {
                    selectDayAfter()
                }
                setSelectedDate(date1)
                dialog?.dismiss()
            }

            override fun onDateUnselected(date1: Date) {

            }
        })
        // The listener is attached before the dialog exists; it reads the dialog field only when a
        // date is picked, by which time showDateDialog has stored it.
        showDateDialog(view)
    }

    private fun openStationSearch(tag: Int) {
        val intent = Intent(activity, StationSearchModalActivity::class.java)
        // The tag doubles as the request code, which is how onActivityResult tells a FROM search
        // from a TO search.
        intent.putExtra(StationSearchModalActivity.activityTagKey, tag)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra(
            StationSearchModalActivity.otherStationKey,
            if (tag == REQUEST_FROM) toStation else fromStation
        )
        startActivityForResult(intent, tag)
    }

    private fun resetTextColors() {
        // Returns early when the fragment is not attached, so no color or drawable lookups happen
        // without a context.
        if (context == null || requireContext() == null) return
        tomorrowLayout?.background = ContextCompat.getDrawable(requireContext(),R.drawable.rounded_corner_8dp_grey_border)
        dayAfterLayout?.background = ContextCompat.getDrawable(requireContext(),R.drawable.rounded_corner_8dp_grey_border)
        tomorrowView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_title_grey))
        dayAfterView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_title_grey))
        dayAfterStaticView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_title_grey))
        tomorrowStaticView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_title_grey))
    }

    // Clears the helper's flag when the picked stations differ from the original query
    private fun checkStationsChanged(station: Station?, station1: Station?) {
        val helper = ImageUrlHelper
        if(helper.isStationChangeHandled()) return
        if (station?.code == query?.fromCode && station1?.code == query?.toCode) return
        helper.setSameStations(false)
    }

    private fun selectDayAfter() {
        // The date text is darkened and made bold; the static caption is darkened but keeps its
        // typeface.
        dayAfterView?.let { applyTextStyle(it) }
        dayAfterStaticView?.let { applyTextStyle(it, false) }
        dayAfterLayout?.let { setBoxBackground(it) }
    }

    private fun showFromStation() {
        requireView().findViewById<TextView>(R.id.tv_from_station).setText(fromStation?.name)
        requireView().findViewById<TextView>(R.id.tv_from_station_code).setText(fromStation?.code)
    }

    private fun setSelectedDate(date1: Date) {
        val cal = Calendar.getInstance()
        cal.time = date1
        // Produces labels such as "Mon,5 Jan": the short weekday, a comma, the day of the month
        // and the first three characters of the month name. Month names shorter than three
        // characters would make substring throw.
        val month: String = BranerenUtils.monthNameFromIndex(cal.get(Calendar.MONTH))
        val day = SimpleDateFormat("E", Locale.US).format(date1)
        val dayOfMonth = cal.get(Calendar.DAY_OF_MONTH).toString()
        requireView().findViewById<TextView>(R.id.tv_date).setText(day + "," + dayOfMonth + " " + month.substring(0, 3))
        selectedDate = date1
    }

    private fun showToStation() {
        requireView().findViewById<TextView>(R.id.tv_to_station).setText(toStation?.name)
        requireView().findViewById<TextView>(R.id.tv_to_station_code).setText(toStation?.code)
    }

    private fun selectTomorrow() {
        tomorrowView?.let { applyTextStyle(it) }
        tomorrowStaticView?.let { applyTextStyle(it, false) }
        tomorrowLayout?.let { setBoxBackground(it) }
    }

    private fun setupDates() {
        calendar = Calendar.getInstance()
        todayDate = calendar?.time
        val month: String? =
            calendar?.let { BranerenUtils.monthNameFromIndex(it.get(Calendar.MONTH)) }
        val day = SimpleDateFormat("E", Locale.US)
        todayView?.text =
            day.format(todayDate) + ',' + calendar?.get(Calendar.DAY_OF_MONTH) + ' ' + month?.substring(
                0,
                3
            )
        todayView?.setTextSize(16f)

        // Calendar.add carries overflow into the month and year, so from 31 January this yields 1
        // February. Each derived date keeps the current time of day.
        calendar?.add(Calendar.DAY_OF_YEAR, 1)
        tomorrowDate = calendar?.time
        calendar?.time = tomorrowDate
        val monthTomorrow: String? =
            calendar?.let { BranerenUtils.monthNameFromIndex(it.get(Calendar.MONTH)) }
        // The quick-box text is two lines, day and short month over the weekday, for example "6
        // Jan" then "Tue".
        requireView().findViewById<TextView>(R.id.tv_tomorrow).setText(
            calendar?.get(
                Calendar.DAY_OF_MONTH
            ).toString() + ' ' + monthTomorrow?.substring(0, 3) + '\n' + day.format(tomorrowDate)
        )

        calendar?.add(Calendar.DAY_OF_YEAR, 1)
        dayAfterDate = calendar?.time
        calendar?.time = dayAfterDate
        val monthDayAfter: String? =
            calendar?.let { BranerenUtils.monthNameFromIndex(it.get(Calendar.MONTH)) }
        requireView().findViewById<TextView>(R.id.tv_day_after).setText(
            calendar?.get(
                Calendar.DAY_OF_MONTH
            ).toString() + ' ' + monthDayAfter?.substring(0, 3) + '\n' + day.format(dayAfterDate)
        )

        // A null journey date leaves selectedDate null, in which case the date label is not set
        // and no quick box is highlighted.
        selectedDate = BranerenUtils.parseDayMonthYearDashed(query?.journeyDate)
        selectedDate?.let {
            setSelectedDate(it)
            // The journey date highlights a quick box only when daysBetweenDates reports 0 against
            // tomorrow or the day after. Today or later dates only set the label.
            if (BranerenUtils.daysBetweenDates(it, tomorrowDate) == 0L) {
                selectTomorrow()
            } else if (BranerenUtils.daysBetweenDates(it, dayAfterDate) == 0L) {
                selectDayAfter()
            }
        }
    }

    private fun setupClickListeners() {
        dayAfterView?.setOnClickListener(this)
        dayAfterStaticView?.setOnClickListener(this)
        dayAfterLayout?.setOnClickListener(this)
        tomorrowView?.setOnClickListener(this)
        tomorrowStaticView?.setOnClickListener(this)
        tomorrowLayout?.setOnClickListener(this)
        todayView?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_from_station).setOnClickListener(this::onFromStationTap)
        requireView().findViewById<TextView>(R.id.tv_from_station_code)
            .setOnClickListener(this::onFromStationCodeTap)
        requireView().findViewById<TextView>(R.id.tv_to_station).setOnClickListener(this::onToStationTap)
        requireView().findViewById<TextView>(R.id.tv_to_station_code)
            .setOnClickListener(this::onToStationCodeTap)
        requireView().findViewById<ImageView>(R.id.swap).setOnClickListener(this::onSwapClick)
        requireView().findViewById<ImageView>(R.id.closeIV).setOnClickListener(this::onCloseClick)
        todayView?.setOnClickListener(this::onDateClick)
        requireView().findViewById<Button>(R.id.button_show_trains).setOnClickListener(this::onShowTrainsClick)
    }

    private fun loadStations() {
        // The third constructor argument is the request code widened to Long. A null query leaves
        // both stations null, and the labels are then cleared.
        fromStation = query?.let { Station(it.fromCode, it.fromStation, REQUEST_FROM.toLong()) }
        toStation = query?.let { Station(it.toCode, it.toStation, REQUEST_TO.toLong()) }
        showFromStation()
        showToStation()
    }

    private fun setupViews() {
        loadStations()
        setupClickListeners()
        setupDates()
    }

    interface SearchSelectionListener {
        fun onSearchSubmitted(query: TrainRecentSearchIrctcQuery)
    }

    companion object {
        private const val ARG_PARAM1 = "ARG_PARAM1"
        /**
         * Used both as startActivityForResult request codes and as the tag sent to the station
         * search.
         */
        private const val REQUEST_FROM = 0
        private const val REQUEST_TO = 1

        /**
         * The only path that puts a query into the arguments; without it, onCreate leaves query
         * null.
         */
        fun newInstance(
            queryObject: TrainRecentSearchIrctcQuery
        ): TopStationSheet {
            val fragment = TopStationSheet()
            val bundle = Bundle()
            bundle.putParcelable(ARG_PARAM1, queryObject)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun showDateDialog(pickerView: CalendarPickerView) {
        // With no context the builder is skipped and the field becomes null, so a later date
        // selection has nothing to dismiss.
        dialog = context?.let {
            MaterialDialog.Builder(it).apply {
                title("CHOOSE DATE")
                theme(Theme.LIGHT)
                customView(pickerView, false)
                negativeText("CANCEL")
                // The cancel button only closes the dialog; selectedDate and the quick-box
                // highlights stay as they were.
                onNegative { dialog, _ -> dialog.dismiss() }
            }.show()
        }
    }

    private fun swapStations() {
        val temp = fromStation
        fromStation = toStation
        toStation = temp

        showFromStation()
        showToStation()
    }

    private fun applyTextStyle(view: TextView, isBold: Boolean = true) {
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.darkest_grey_text))
        // Only bold text gets the semi-bold font; with no context the typeface is set to null.
        if (isBold) view.typeface = context?.let { ResourcesCompat.getFont(it,R.font.poppins_semi_bold) }
    }

    private fun setBoxBackground(layout: View) {
        layout.background = context?.let { ContextCompat.getDrawable(it,R.drawable.rounded_corner_8dp_with_gray_boder_white_background) }
    }

    private fun trackEvent(event: String){
        // The context may be null when the fragment is detached; it is passed through unchanged.
        BranerenUtils.logEventWithContext(event, context)
    }

}

/*
 * A home-screen card for searching trains, either between two stations or by train number, and for
 * picking a journey date. Construction runs the init block: it localizes the tab and chip labels,
 * switches to station mode through setupHomeText, selects today, wires every tappable view to
 * onClick and computes the tomorrow and day-after chips. Taps end in selectDate (date chips and
 * calendar dialog), switchSearchMode (tabs) or submitSearch (book button). These methods share the
 * station, train, date, class and quota fields, and submitSearch turns them into a query or a
 * train number for SearchCardListener.
 */
package app.covid.views

import android.content.Context
import android.content.res.Configuration
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.support.EventManager
import app.support.LanguageHelper
import app.support.ToastHelper
import app.ui2.setGone
import app.ui2.setHiddenView
import app.ui2.setVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.timessquare.CalendarPickerView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.sqlite.entities.Station
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.Theme
import androidx.core.content.res.ResourcesCompat

class TrainSearchCard(private val searchCardLayout: ViewGroup, private val listener: SearchCardListener, val context: Context): View.OnClickListener {

    /**
     * Created on the first switch into train mode. Until then setSelectedTrain and clearTrain only
     * update selectedTrain.
     */
    private var trainSearchView: SearchTrainViewHolder? = null
    /**
     * Written only by selectDate; submitSearch formats it into the query's journeyDate.
     */
    var selectedDate: Date? = null
        private set
    /**
     * Holds the calendar dialog last shown, so the date-selected callback in openCalendar can
     * dismiss it.
     */
    var dateDialog: MaterialDialog? = null
        private set
    private var selectedTrain: String? = null
    private var fromStation: Station? = null
    private var toStation: Station? = null

    /**
     * These match the literal 0 and 1 that setupHomeText and onClick pass to switchSearchMode.
     */
    private val stationMode = 0
    private val trainMode = 1

    /**
     * Midnight dates set by updateDateLabels, and null before it runs. selectDate compares against
     * them to decide which chip to highlight.
     */
    private var dayAfterDate: Date? = null
    private var tomorrowDate: Date? = null
    /**
     * Sent as the quota. submitSearch falls back to "GN" if openQuotaPicker ever stores an empty
     * code.
     */
    private var quotaCode = "GN"
    // The travel class the next search asks for; ALL searches every class.
    private var classCode = "ALL"
    /**
     * Starts at 1, but init reaches switchSearchMode(0) through setupHomeText, so a new card is in
     * station mode.
     */
    private var searchMode = 1
    /**
     * Views are looked up lazily on first access; init touches most of them, so searchCardLayout
     * must already contain these ids.
     */
    val irctcAuthText: ImageView by lazy { searchCardLayout.findViewById(R.id.iv_irctc_auth_text) }
    val searchByStationTitleTV: TextView by lazy {searchCardLayout.findViewById(R.id.searchByStationTitleTV)}
    val tvSearchByTrainTitleTV: TextView by lazy {searchCardLayout.findViewById(R.id.tv_search_by_trainTitleTV)}
    val calendarBlockLayout: View by lazy {searchCardLayout.findViewById(R.id.layout_calendar_block)}
    val highlighterForSearchByStn: View by lazy {searchCardLayout.findViewById(R.id.highlightBarForSearchByStn)}
    val highlighterForSearchByTrain: View by lazy {searchCardLayout.findViewById(R.id.highlightBarForSearchByTNo)}
    /**
     * Inflated once and reused by every openCalendar call, which re-initializes its date range
     * each time.
     */
    val calendarPicker: CalendarPickerView by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.calendar_picker_view_times,
            null,
            false
        ) as CalendarPickerView
    }
    val buttonBookTicket: LinearLayout by lazy {searchCardLayout.findViewById(R.id.button_book_ticket)}
    val buttonBookTicketBtn: TextView by lazy {searchCardLayout.findViewById(R.id.button_book_ticket_btn)}
    val todayDateTextView: TextView by lazy {searchCardLayout.findViewById(R.id.tv_date)}
    val todayMonthDayTextView: TextView by lazy {searchCardLayout.findViewById(R.id.tv_month_day)}
    val tvTomorrowTextView: TextView by lazy {searchCardLayout.findViewById(R.id.tv_tomorrow)}
    val tvTomorrowStaticTextView: TextView by lazy {searchCardLayout.findViewById(R.id.tv_tomorrow_static)}
    val tvTomorrowLayout: LinearLayout by lazy {searchCardLayout.findViewById(R.id.tv_tomorrow_layout)}
    val tvDayAfterLayout: LinearLayout by lazy {searchCardLayout.findViewById(R.id.tv_day_after_layout)}
    val tvDayAfterTextView: TextView by lazy {searchCardLayout.findViewById(R.id.tv_day_after)}
    val tvDayAfterStaticTextView: TextView by lazy {searchCardLayout.findViewById(R.id.tv_day_after_static)}
    val calImage: ImageView by lazy {searchCardLayout.findViewById(R.id.calendar_image)}
    val selectDateTextView: TextView by lazy {searchCardLayout.findViewById(R.id.tv_select_date)}

    val viewStub: ViewStub? by lazy {searchCardLayout.findViewById(R.id.searchByTrainViewStub)}
    /**
     * Accessing stubView inflates the stub. The lazy wrapper keeps that to a single inflate, since
     * a ViewStub can be inflated only once.
     */
    val stubView: View? by lazy {viewStub?.inflate()}
    val searchByStationLayout: View by lazy {searchCardLayout.findViewById(R.id.searchByStationLayout)}
    /**
     * Pattern "E" with Locale.US gives the short weekday name, e.g. "Mon".
     */
    val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("E", Locale.US) }

    /**
     * Declared before init, so this holder exists before init calls switchSearchMode and shows it.
     */
    private val stationViewHolder = StationViewHolder.factory.create(listener, searchByStationLayout)

    /**
     * Order matters: selectDate(today) runs before updateDateLabels, so tomorrowDate and
     * dayAfterDate are still null and no chip is highlighted. updateDateLabels then rewrites the
     * big date display to today.
     */
    init {
        with(searchByStationTitleTV){
            text = LanguageHelper.getStringById(R.string.search_by_station)
        }
        with(tvSearchByTrainTitleTV){
            text = LanguageHelper.getStringById(R.string.search_by_train)
        }
        with(tvTomorrowTextView){
            text = LanguageHelper.getStringById(R.string.tomorrow)
        }
        with(tvDayAfterTextView){
            text = LanguageHelper.getStringById(R.string.day_after)
        }
        setupHomeText()
        val calendar = Calendar.getInstance()
        val today = calendar.time
        selectDate(today)
        setClickListeners()
        updateDateLabels()
    }
    /**
     * The "selected" look: dark text, plus the semibold font unless bold is false. The chips pass
     * false for their static caption.
     */
    fun setTextStyle(view: TextView, bold: Boolean = true) {
        view.setTextColor(ContextCompat.getColor(context, R.color.darkest_grey_text))
        if(!bold) return
        view.setTypeface(ResourcesCompat.getFont(context, R.font.poppins_semi_bold))
    }
    fun getOriginStation() = fromStation
    fun getDestinationStation() = toStation


    /**
     * Styles the chosen tab with setTextStyle and the other with highlightTab, and swaps the two
     * highlight bars. The date block is only visible in station mode. Any value other than 0 or 1
     * is stored but changes no styling.
     */
    fun setMode(mode: Int){
        this.searchMode = mode
        if(mode == stationMode) {
            setTextStyle(searchByStationTitleTV)
            highlightTab(tvSearchByTrainTitleTV)
            highlighterForSearchByStn.setVisible()
            highlighterForSearchByTrain.setGone()
            calendarBlockLayout.setVisible()
        }
        else if(mode == trainMode) {
            setTextStyle(tvSearchByTrainTitleTV)
            highlightTab(searchByStationTitleTV)
            highlighterForSearchByStn.setGone()
            highlighterForSearchByTrain.setVisible()
            calendarBlockLayout.setHiddenView()
        }
    }

    /**
     * The picker range runs from the current moment to 125 days ahead. The listener is replaced on
     * each call, so only the latest dialog's callback is active.
     */
    fun openCalendar() {
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.DAY_OF_MONTH, 125)

        val lastYear = Date()
        calendarPicker.init(lastYear, nextYear.time, Locale.US)

        calendarPicker.setOnDateSelectedListener(object: CalendarPickerView.OnDateSelectedListener {
            override fun onDateUnselected(date: Date):Unit = Unit
            // A day that BranerenUtils.daysBetweenDates finds 0 days from a chip's date restyles
            // that chip, even when the time of day differs. selectDate then repeats the
            // equality-based highlighting and records the date.
            override fun onDateSelected(date: Date) {
                resetTabHighlights()
                if(BranerenUtils.daysBetweenDates(date, tomorrowDate) == 0L) selectTomorrow()
                else if(BranerenUtils.daysBetweenDates(date, dayAfterDate) == 0L) selectDayAfter()
                selectDate(date)
                dateDialog?.dismiss()
            }
        })

        showCalendarDialog(calendarPicker)
    }

    /**
     * The train view holder is built from stubView only when first needed; later switches just
     * toggle visibility. setMode runs last, so styling follows the visible holder.
     */
    fun switchSearchMode(mode: Int) {
        if (mode == stationMode) {
            trainSearchView?.hide()
            stationViewHolder.show()
        } else {
            if (trainSearchView == null) trainSearchView = SearchTrainViewHolder.factory.create(listener, stubView)
            stationViewHolder.hide()
            trainSearchView?.show()
        }
        setMode(mode)
    }

    /**
     * Returns both chips to the grey-border, grey-text look before one of them is marked.
     */
    fun resetTabHighlights(){
        tvTomorrowLayout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_8dp_grey_border)
        tvTomorrowTextView.setTextColor(ContextCompat.getColor(context, R.color.sub_title_grey))
        tvTomorrowStaticTextView.setTextColor(ContextCompat.getColor(context, R.color.sub_title_grey))
        tvDayAfterLayout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_8dp_grey_border)
        tvDayAfterTextView.setTextColor(ContextCompat.getColor(context, R.color.sub_title_grey))
        tvDayAfterStaticTextView.setTextColor(ContextCompat.getColor(context, R.color.sub_title_grey))

    }
    /**
     * Bold dark date, plain dark caption and the white-background drawable mark the day-after chip
     * as chosen.
     */
    fun selectDayAfter(){
        setTextStyle(tvDayAfterTextView)
        setTextStyle(tvDayAfterStaticTextView, false)
        setUnselectedBackground(tvDayAfterLayout)
    }

    fun setToStation(toStation: Station?) {
        this.toStation = toStation
        stationViewHolder.setToStation(toStation)
    }

    fun setFromStation(fromStation: Station?) {
        this.fromStation = fromStation
        stationViewHolder.setFromStation(fromStation)
    }

    /**
     * Updates the big date display first, then stores the date. The when uses Date equality, so
     * only an exact millisecond match with tomorrowDate or dayAfterDate highlights a chip. A
     * current-time "today" never matches, and just clears both chips.
     */
    fun selectDate(date: Date){
        val cal: Calendar = Calendar.getInstance()
        cal.time = date
        val formattedDate = cal.time
        val month = BranerenUtils.monthNameFromIndex(cal.get(Calendar.MONTH))
        updateTodayDisplay(formattedDate, month, cal)
        selectedDate = date

        when (date) {
            tomorrowDate -> {
                resetTabHighlights()
                selectTomorrow()
            }
            dayAfterDate -> {
                resetTabHighlights()
                selectDayAfter()
            }
            else -> {
                resetTabHighlights()
            }
        }
    }

    /**
     * Day of month comes from cal, while the weekday comes from date. If month is "March" on a
     * Friday, the second line reads "Mar, Fri". month needs at least three characters for
     * substring.
     */
    fun updateTodayDisplay(
        date: Date,
        month: String?,
        cal: Calendar
    ) {
        val dateVal = cal.get(Calendar.DAY_OF_MONTH).toString()
        todayDateTextView.text = dateVal
        todayMonthDayTextView.text = "${month?.substring(0, 3)}, ${dateFormat.format(date)}"
    }

    fun selectTomorrow(){
        setTextStyle(tvTomorrowTextView)
        setTextStyle(tvTomorrowStaticTextView, false)
        setUnselectedBackground(tvTomorrowLayout)
    }

    fun setSelectedTrain(train: String) {
        this.selectedTrain = train
        this.trainSearchView?.setTrainNumber(train)
    }

    /**
     * Zeroing the time fields makes tomorrowDate and dayAfterDate exact midnights, which the chip
     * taps later pass to selectDate. Calendar.add on DAY_OF_YEAR rolls over month and year ends:
     * from 31 December it yields 1 January and then 2 January of the next year.
     */
    fun updateDateLabels() {

        val tomorrowDateBuilder = StringBuilder()
        val dayAfterDateBuilder = StringBuilder()
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val today = calendar.time
        val month = BranerenUtils.monthNameFromIndex(calendar.get(Calendar.MONTH))

        updateTodayDisplay(today, month, calendar)

        calendar.add(Calendar.DAY_OF_YEAR, 1)
        var tomorrow = calendar.time
        tomorrowDate = tomorrow
        calendar.time = tomorrow
        var month_string_tomorrow = BranerenUtils.monthNameFromIndex(calendar.get(Calendar.MONTH))
        tomorrowDateBuilder.append(calendar.get(Calendar.DAY_OF_MONTH)).append(' ').append(
            month_string_tomorrow?.substring(
                0,
                3
            )
        )
        // With a month name of "January" this label reads "1 Jan".
        tvTomorrowTextView.text = tomorrowDateBuilder

        calendar.add(Calendar.DAY_OF_YEAR, 1)
        tomorrow = calendar.time
        dayAfterDate = tomorrow
        calendar.time = tomorrow
        month_string_tomorrow = BranerenUtils.monthNameFromIndex(calendar.get(Calendar.MONTH))
        dayAfterDateBuilder.append(calendar.get(Calendar.DAY_OF_MONTH)).append(' ').append(
            month_string_tomorrow?.substring(
                0,
                3
            )
        )
        tvDayAfterTextView.text = dayAfterDateBuilder
    }

    /**
     * Picks the light or dark logo from the night-mode bits of uiMode. An undefined night mode
     * leaves the current image unchanged.
     */
    fun updateIrctcLogo() {
        val currentNightMode =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> {
                irctcAuthText.setImageResource(R.drawable.irctc_logo_new)
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                irctcAuthText.setImageResource(R.drawable.irctc_logo_new_dark)
            }
        }
    }

    /**
     * All views share this listener. onClick tells them apart by reference identity.
     */
    fun setClickListeners() {
        buttonBookTicket.setOnClickListener(this)
        buttonBookTicketBtn.setOnClickListener(this)
        tvSearchByTrainTitleTV.setOnClickListener(this)
        searchByStationTitleTV.setOnClickListener(this)
        tvDayAfterTextView.setOnClickListener(this)
        tvDayAfterStaticTextView.setOnClickListener(this)
        tvDayAfterLayout.setOnClickListener(this)
        tvTomorrowTextView.setOnClickListener(this)
        tvTomorrowStaticTextView.setOnClickListener(this)
        tvTomorrowLayout.setOnClickListener(this)
        todayDateTextView.setOnClickListener(this)
        todayMonthDayTextView.setOnClickListener(this)
        calImage.setOnClickListener(this)
        selectDateTextView.setOnClickListener(this)
    }

    /**
     * The button text comes from Firebase Remote Config under "home_page_train_search_text" and is
     * rendered as HTML.
     */
    fun setupHomeText() {
        updateIrctcLogo()
        switchSearchMode(0)
        val remoteBookTicketButtonText = FirebaseRemoteConfig.getInstance()
            .getString("home_page_train_search_text")
        buttonBookTicketBtn.text = Html.fromHtml(remoteBookTicketButtonText)
    }

    /**
     * The dialog is kept in dateDialog. Its negative button dismisses it through
     * onDateDialogButton.
     */
    fun showCalendarDialog(view: CalendarPickerView){
          dateDialog = MaterialDialog.Builder(context).title("CHOOSE DATE").theme(
            Theme.LIGHT
        ).customView(view, false).negativeText("CANCEL")
            .onNegative { dialog, which ->
                onDateDialogButton(dialog, which)
            }.show()
    }
    /**
     * Despite its name, this gives the tab the unselected look: grey text and the medium font.
     */
    fun highlightTab(view: TextView) {
        view.setTextColor(ContextCompat.getColor(context, R.color.sub_title_grey))
        view.setTypeface(ResourcesCompat.getFont(context, R.font.poppins_medium))
    }

    // Swaps origin and destination stations
    fun copyStations() {
        // Both copies are built before either setter runs. setFromStation overwrites fromStation,
        // which newDestination still needs. Each copy keeps code and name and passes 0L as the
        // third argument.
        val newOrigin = if (toStation != null) Station(
            toStation!!.code,
            toStation!!.name,
            0L
        ) else null
        val newDestination = if (fromStation != null) Station(
            fromStation!!.code,
            fromStation!!.name,
            0L
        ) else null
        // The setters update this card and stationViewHolder but do not call the listener.
        // notifyFromStationSelected and notifyToStationSelected do that separately.
        setFromStation(newOrigin)
        setToStation(newDestination)
    }

    /**
     * Ignores which and only dismisses the dialog.
     */
    private fun onDateDialogButton(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }

    // Lets the user pick the travel class the next search asks for.
    fun openClassPicker() = pickOption(R.string.search_class_title, R.array.search_class_names, R.array.search_class_codes, classCode) { classCode = it }

    // Lets the user pick the quota the next search asks for.
    fun openQuotaPicker() = pickOption(R.string.search_quota_title, R.array.search_quota_names, R.array.search_quota_codes, quotaCode) { quotaCode = it }

    // A single-choice list of the named options; the current code starts checked.
    private fun pickOption(title: Int, names: Int, codes: Int, current: String, onPicked: (String) -> Unit) {
        val codeList = context.resources.getStringArray(codes)
        MaterialDialog.Builder(context).title(title).theme(Theme.LIGHT)
            .items(*context.resources.getStringArray(names))
            .itemsCallbackSingleChoice(codeList.indexOf(current)) { _, _, which, _ ->
                onPicked(codeList[which])
                true
            }.show()
    }

    // Clears both stations and the train, and selects today again.
    fun resetForm() {
        // Each setter also clears its station in stationViewHolder. The date passed here carries
        // the current time, so neither chip ends up highlighted.
        setFromStation(null)
        setToStation(null)
        clearTrain()
        selectDate(Calendar.getInstance().time)
    }

    /**
     * Also clears the train number in the train view, if that view has been created.
     */
    fun clearTrain() {
        selectedTrain = null
        trainSearchView?.setTrainNumber(null)
    }

    /**
     * The chip branches act only after updateDateLabels has set their date. Any of the four
     * date-display views opens the calendar.
     */
    override fun onClick(v: View?) {
        if ((v === buttonBookTicket || v === buttonBookTicketBtn)) {
            submitSearch()
        } else if (v === tvTomorrowLayout || v === tvTomorrowTextView || v === tvTomorrowStaticTextView) {
            val tomorrow = tomorrowDate
            if (tomorrow != null) {
                resetTabHighlights()
                selectTomorrow()
                selectDate(tomorrow)
            }
        } else if (v === tvDayAfterLayout || v === tvDayAfterTextView || v === tvDayAfterStaticTextView) {
            val dayAfter = dayAfterDate
            if (dayAfter != null) {
                resetTabHighlights()
                selectDayAfter()
                selectDate(dayAfter)
            }
        } else if (v === todayDateTextView || v === todayMonthDayTextView || v === calImage || v === selectDateTextView) {
            openCalendar()
        } else if (v === tvSearchByTrainTitleTV) {
            EventManager.logAnalyticsEvent("search_by_train_home_tap", null)
            switchSearchMode(1)
        } else if (v === searchByStationTitleTV) {
            switchSearchMode(0)
        }
    }

    /**
     * Station mode checks in order: origin set, destination set, codes different. The first
     * failure shows its toast and sends nothing. For example, picking the same station for both
     * ends stops at the code comparison.
     */
    fun submitSearch() {
        if (searchMode == stationMode) {
            if (fromStation != null) {
                if (toStation != null) {
                    if (fromStation!!.code != toStation!!.code) {
                        val query = TrainRecentSearchIrctcQuery()
                        query.fromCode = fromStation?.code
                        query.fromStation = fromStation?.name
                        query.toCode = toStation?.code
                        query.toStation = toStation?.name
                        query.journeyDate = BranerenUtils.formatDayMonthYearDash(selectedDate)
                        query.classCode = classCode
                        query.quotaCode = if (quotaCode.isEmpty()) "GN" else quotaCode
                        listener.onSearch(query)
                    } else {
                        showError("Origin and destination stations cannot be same")
                    }
                } else {
                    showError("Select a valid TO station from the list")
                }
            } else {
                showError("Select a valid FROM station from the list")
            }
        } else {
            selectedTrain.let {
                if (it == null && it != "") {
                    showError("Select a valid TRAIN from the list")
                } else {
                    listener.onTrainSelected(selectedTrain!!)
                }
            }
        }
    }

    /**
     * Every validation message goes through ToastHelper.
     */
    fun showError(message: String) {
        ToastHelper.showToastOnClick(message, null)
    }

    /**
     * The listener gets the current value, which may be null after resetForm.
     */
    fun notifyFromStationSelected() {
        listener.onFromStationChanged(fromStation)
    }

    fun notifyToStationSelected() {
        listener.onToStationChanged(toStation)
    }

    /**
     * Applies the white-background bordered drawable. selectTomorrow and selectDayAfter use it to
     * mark the chosen chip, unlike the grey border set by resetTabHighlights.
     */
    fun setUnselectedBackground(view: View) {
        view.background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_8dp_with_gray_boder_white_background)
    }

    /**
     * Within this class only onFromStationChanged, onToStationChanged, onSearch and
     * onTrainSelected are called. The listener is also handed to both view holder factories.
     */
    interface SearchCardListener {
        fun onFromStationChanged(newStation: Station?)
        fun onToStationChanged(newStation: Station?)
        fun onCalendarRequested()
        fun onTrainListRequested()
        fun onBackRequested()
        fun onStationListRequested()
        fun onSearch(query: TrainRecentSearchIrctcQuery?)
        fun onClearRequested()
        fun onTrainSelected(train: String)
    }
}

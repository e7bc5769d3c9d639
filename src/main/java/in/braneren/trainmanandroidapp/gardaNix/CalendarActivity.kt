/*
 * Lets the user pick a travel date for a train at one station, works out when booking opens, and
 * saves a booking reminder. onCreate reads the train, the station text and the mode from the
 * intent extras, and resolves the station object from its code. It then limits the picker to a
 * range that depends on the station's arrival day and attaches a selection listener. On a valid
 * date the listener updates the reminder passed in for EDIT mode, or inserts a new one otherwise,
 * arms the daily alarm check and opens the reminders list.
 */
package `in`.braneren.trainmanandroidapp.gardaNix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import app.sylania.SylaNiaUtils
import app.reminder.model.Reminder
import app.support.ToastHelper
import com.squareup.timessquare.CalendarPickerView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import `in`.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus
import `in`.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Screen content is inflated into the base activity's container instead of calling setContentView.
 */
class CalendarActivity : BaseActivityBraneren() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var trainDetail: TrainDetailObject? = null
        var stationName: String? = null
        var trainName: String? = null
        var trainNumber: String? = null
        var reminder: Reminder? = null
        var station: StationForRunningStatus? = null
        var mode: String? = null
        var stationCode: String? = null
        val branerenPageContentToBeAddedInt = R.layout.activity_calendar
        val myView = inflater.inflate(branerenPageContentToBeAddedInt, null, false)
        baseBranerenActivityMainLayoutContainer.addView(myView)
        dissableToggleLetfHomeButtonToWorkLikeBackButton()
        title = "Select Date"
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                trainDetail = bundle.getParcelable<TrainDetailObject>("train_detail")
                trainName = bundle.getString("TRAINNAME", "")
                // A missing train number falls back to "000"; name and station fall back to empty
                // strings.
                trainNumber = bundle.getString("TRAINNUMBER", "000")
                stationName = bundle.getString("STATIONNAME", "")
                if (stationName != null && !stationName.isEmpty()) {
                    try {
                        // Station names arrive as "Name - CODE"; the text after the last dash,
                        // with spaces removed, is the code. If there is no dash, the code is
                        // empty and station stays null.
                        stationCode = stationName.substringAfterLast("-", "").replace(" ", "")
                        if (stationCode != null && !stationCode.isEmpty()) {
                            station = trainDetail?.getStationFromCode(stationCode)
                        }
                    } catch (ex: Exception) {
                    }
                }
                // A null or other mode makes the null-safe equals below false, so the listener
                // takes the insert path.
                mode = bundle.getString("MODE")
                if (mode.equals("EDIT") && bundle.containsKey(
                        "OBJ"
                    )
                ) {
                    // In EDIT mode the station is resolved again from the saved reminder's station
                    // name, replacing any station found from STATIONNAME.
                    reminder = bundle.getSerializable("OBJ") as Reminder
                    try {
                        stationCode = reminder!!.stationName.substringAfterLast("-", "").replace(" ", "")
                        if (stationCode != null && !stationCode.isEmpty()) {
                            station = trainDetail?.getStationFromCode(stationCode)
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
        }
        val calendarView: CalendarPickerView =
            findViewById<CalendarPickerView>(R.id.calendar_view)
                ?: return
        // Needs a resolved station with a numeric dayArrive, otherwise these non-null assertions
        // throw. Arriving on day 1 gives 0 extra days, and day 3 gives 2.
        val daysBeforeBookingNeedsToBeDone =
            station!!.dayArrive!!.toInt() - 1
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.DATE, daysBeforeBookingNeedsToBeDone + 120)
        val currentDate = Calendar.getInstance()
        currentDate.add(Calendar.DATE, 240)
        val today = Date()
        // The first argument is the earliest selectable date: today plus (dayArrive - 1) + 120
        // days, plus one more day. The last is today plus 240 days. For dayArrive 1, choices begin
        // 121 days ahead.
        calendarView.init(Date(maxDate.timeInMillis + 24 * 60 * 60 * 1000), currentDate.time, Locale.US)
        // Read-only copies of the parsed values are captured by the listener below.
        val finalStation = station
        val finalStationName = stationName
        val finalTrainName = trainName
        val finalTrainNumber = trainNumber
        val finalMode = mode
        val finalReminder = reminder
        calendarView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                // A null start date means the train does not reach this station on the chosen
                // weekday, so nothing is saved.
                val tud = SylaNiaUtils.getTrainStartDate(trainDetail!!.daysOfOperation, date, finalStation!!.dayArrive)
                if (tud == null) {
                    val sdf = SimpleDateFormat("EEEE", Locale.US)
                    ToastHelper.showToastOnClick("Train does not touch "+finalStation.stationDisplayName+" on "+sdf.format(date), null)
                    return
                }
                val daysBefore = finalStation.dayArrive!!.toInt() - 1
                // The date is formatted and parsed back with the dd-MM-yyyy pattern, so the helper
                // must produce that exact layout or parse fails.
                val bookingDate = BranerenUtils.formatDayMonthYearDash(date)
                val df = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                val reminderDateTemp = df.parse(bookingDate)
                val reminderDateTem = Calendar.getInstance()
                reminderDateTem.time = reminderDateTemp
                // Reminder date = booking date minus (120 + dayArrive - 1) days; for 20-05 with
                // dayArrive 2 it is 121 days earlier.
                reminderDateTem.add(Calendar.DATE, -120 - daysBefore)
                val reminderDate = BranerenUtils.formatDayMonthYearDash(reminderDateTem.time)
                if (finalMode.equals("EDIT")) {
                    // Mutates the passed-in reminder; with a null reminder nothing is changed or
                    // written.
                    finalReminder?.bookingDate = bookingDate!!
                    finalReminder?.reminderDate = reminderDate!!
                    // update database.
                    CoroutineScope(Dispatchers.IO).launch {
                        if (finalReminder != null) {
                            val reminderDao = BranerenDatabase.instance(applicationContext).savedItemDao()
                            reminderDao.update(finalReminder)
                        }
                    }
                } else {
                    // insert to database
                    CoroutineScope(Dispatchers.IO).launch {
                        val reminderDao = BranerenDatabase.instance(applicationContext).savedItemDao()
                        // The fields are passed in this order, with true as the last argument; the
                        // non-null assertions throw if any extra is missing.
                        reminderDao.insert(Reminder(finalTrainNumber!!, finalTrainName!!, finalStationName!!, bookingDate!!, reminderDate!!, true))
                    }
                    Toast.makeText(
                        this@CalendarActivity,
                        "You will be reminded half an hour before the booking opens",
                        Toast.LENGTH_LONG
                    ).show()
                    // The analytics event is logged only for new reminders, not for edits.
                    BranerenUtils.logEventWithContext("BA_SET_REMINDER", this@CalendarActivity)
                }
                // A saved reminder needs the daily check, which arms itself and enables its receiver.
                AlarmReceiver().runIfExactAlarmAllowed(this@CalendarActivity) { AlarmReceiver.scheduleNextCheck(applicationContext) }
                // Navigate to reminder page.
                val calendarIntent = Intent(this@CalendarActivity, BookingRemindersActivity::class.java)
                // CLEAR_TOP finishes any activities above an existing reminders screen in the
                // task, including this one.
                calendarIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(calendarIntent)
            }

            // Deselecting a date does nothing; only selection saves.
            override fun onDateUnselected(date: Date) {}
        })
        BranerenUtils.logEventWithContext("BA_CALENDAR_SCREEN_VIEW", this)
    }


}

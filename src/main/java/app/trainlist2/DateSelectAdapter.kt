/*
 * Shows a horizontal strip of dates around a journey date and reports taps to a listener.
 * setInitialSelectedDate builds the list on an IO coroutine: up to three earlier days, the journey
 * date, later days, and a final "More" entry, for eight entries in all. It then swaps the list in
 * on the main thread and marks the journey date as selected. onBindViewHolder highlights the entry
 * whose dateMonthYear equals lastCheckedDate. On tap it moves that selection and redraws the old
 * and new rows.
 */
package app.trainlist2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DateSelectAdapter(
    var context: Context,
    private var listener: TrainItemClickListener
) :
    RecyclerView.Adapter<DateSelectAdapter.DateViewHolder>() {

    /**
     * Replaced as a whole by setInitialSelectedDate rather than edited in place.
     */
    var dates: ArrayList<DateModel> = ArrayList()

    private val moreLabel = "More"
    private val dateLabel = "Date"

    /**
     * Selection is matched by string equality, so every entry with the same text is highlighted.
     * It must be assigned before any row binds; setInitialSelectedDate sets it together with the
     * list.
     */
    lateinit var lastCheckedDate: String

    class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateMonthTV: TextView = itemView.findViewById(R.id.dateMonthTV)
        val dayTV: TextView = itemView.findViewById(R.id.dayTV)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val dateView = LayoutInflater.from(parent.context)
            .inflate(R.layout.date_item_layout, parent, false)
        return DateViewHolder(dateView)
    }

    override fun getItemCount(): Int {
        return if (dates.isNotEmpty()) dates.size else 0
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val pos = holder.absoluteAdapterPosition
        // A value with more than two space-separated parts shows only its first two, while "More"
        // has one part and is shown whole.
        val dateMonthYearStringList = dates[pos].dateMonthYear.split(" ")
        if(dateMonthYearStringList.size > 2) {
            holder.dateMonthTV.text = dateMonthYearStringList[0] + " " + dateMonthYearStringList[1]
        }else {
            holder.dateMonthTV.text = dates[pos].dateMonthYear
        }
        holder.dayTV.text = dates[pos].day
        if (dates[pos].dateMonthYear == lastCheckedDate)
            holder.itemView.setBackgroundResource(R.drawable.rounded_corners_orange_bg)
        else
            holder.itemView.setBackgroundResource(R.drawable.rounded_corner_gray_border)

        // The click handler captures pos at bind time, so it acts on the entry this row showed
        // when bound.
        holder.itemView.setOnClickListener {
            // index 7 is the trailing "More" entry, which does not change the selection
            if(pos != 7) {
                // The old position is found before lastCheckedDate is overwritten so that row can
                // be redrawn without the highlight.
                val lastCheckedPos = dates.indexOfFirst { it.dateMonthYear == lastCheckedDate }
                lastCheckedDate = dates[pos].dateMonthYear
                if (lastCheckedPos != -1) {
                    notifyItemChanged(lastCheckedPos)
                }

                val currentCheckedPos = dates.indexOfFirst { it.dateMonthYear == lastCheckedDate }
                if (currentCheckedPos != -1) {
                    notifyItemChanged(currentCheckedPos)
                }
            }
            // Called on every tap, including the "More" entry.
            listener.onItemClick(dates[pos], pos)

            BranerenUtils.logEventWithContext("DATE_LIST_HORIZONTAL_LISTING_PAGE", context)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setInitialSelectedDate(journeyDate: String) {
        // The list is built in a local variable off the main thread and only assigned to the
        // adapter inside the Main block.
        CoroutineScope(Dispatchers.IO).launch {
            val dates = ArrayList<DateModel>()

            val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)

            // A string not in dd-MM-yyyy form makes parse throw ParseException; if it yields null,
            // the calendar stays at the current time.
            val dateMonthYear: Date? = inputFormat.parse(journeyDate)
            val calendar = Calendar.getInstance()
            if (dateMonthYear != null) {
                calendar.time = dateMonthYear
            }

            val dateMonthYearString = BranerenUtils.formatDayMonthYear(calendar.time)
            val dayString = BranerenUtils.showDay(calendar.time)

            dates.add(DateModel(dateMonthYearString, dayString))

            val newCalendar = Calendar.getInstance()
            newCalendar.time = calendar.time
            val currentDate = Calendar.getInstance()

            // up to three earlier days, stopping once the past is reached
            for (i in 1..3) {
                newCalendar.add(Calendar.DATE, -1)
                // An earlier day is kept if it is after now or has today's day-of-month. For a
                // journey two days ahead, this adds tomorrow, then today, then stops at yesterday,
                // giving three entries.
                if (newCalendar.time.after(currentDate.time) || newCalendar.get(Calendar.DATE) == currentDate.get(Calendar.DATE)) {
                    val newDateMonthYearString = BranerenUtils.formatDayMonthYear(newCalendar.time)
                    val newDayString = BranerenUtils.showDay(newCalendar.time)
                    dates.add(0, DateModel(newDateMonthYearString, newDayString))
                } else {
                    break
                }
            }

            // fill up to eight entries with following days, the last one being "More"
            val size = 8 - dates.size

            // size is 8 minus 1 to 4 existing entries. For example, 3 entries give size 5, so four
            // later days are added plus "More". "More" therefore always lands at index 7.
            for (i in 1..size) {
                if (i == size) {
                    dates.add(DateModel(moreLabel, dateLabel))
                } else {
                    calendar.add(Calendar.DATE, 1)
                    val newDateMonthYearString = BranerenUtils.formatDayMonthYear(calendar.time)
                    val newDayString = BranerenUtils.showDay(calendar.time)
                    dates.add(DateModel(newDateMonthYearString, newDayString))
                }
            }

            // Adapter state and notifyDataSetChanged must run on the main thread.
            withContext(Dispatchers.Main) {
                this@DateSelectAdapter.dates = dates
                lastCheckedDate = dateMonthYearString
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Fields are vars, so editing one in place changes what the next bind shows without notifying
     * the adapter.
     */
    data class DateModel(
        var dateMonthYear: String,
        var day: String
    )

}

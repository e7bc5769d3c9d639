/*
 * Shows a booking's progress as a list of step rows of four kinds, each with a title, a subtitle
 * and a green or grey tick, and reports user and timer events to a FaqVisibilityListener. A caller
 * pushes new data through updateList, which stores the timer and display flags and then hands the
 * list to an AsyncListDiffer. getItemViewType, onCreateViewHolder and onBindViewHolder then map
 * each element's class to a layout and fill it. The timer row drives one shared CountDownTimer
 * that writes mm:ss text and calls onHide when it runs out. The drop-down and info buttons call
 * onVisibilityChanged and onShow, and the timer is cancelled when the list leaves its window or
 * the adapter is detached.
 */
package booking.status.ui

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.BookingStatus
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.BookingStatusEnd
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.BookingStatusInfo
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.BookingStatusTimer

/**
 * The constructor values are only starting values, since updateList overwrites remainingMillis,
 * isSuccess and showDropDown; context is used to resolve every drawable and colour, and
 * onFinishTimer receives all three kinds of callback, not only the timer's end.
 */
class RequestManagerModule(
    private val context : Context,
    var remainingMillis:Long,
    var onFinishTimer: FaqVisibilityListener,
    var isSuccess: Boolean,
    var showDropDown: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Items are never treated as the same, so every submitted list rebinds all rows.
    private val diffCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return false
        }
    }

    /**
     * The flags are assigned before submitList because binding reads them from the fields. As the
     * diff callback reports every item as changed, every row rebinds with the new values, and a
     * timer row restarts its countdown.
     */
    fun updateList(updatedList: ArrayList<Any>, remainingMillis : Long, isSuccess: Boolean, showDropDown : Boolean) {
        this.isSuccess = isSuccess
        this.remainingMillis = remainingMillis
        this.showDropDown = showDropDown
        differ.submitList(updatedList)
    }

    /**
     * Property initializers run top to bottom, so diffCallback must stay declared above this line
     * to be set when the differ is built.
     */
    val differ: AsyncListDiffer<Any> = AsyncListDiffer(this, diffCallback)

    /**
     * These codes link getItemViewType to the branches in onCreateViewHolder and onBindViewHolder,
     * so each must stay distinct and be handled in all three places.
     */
    private val VIEW_TYPE_STATUS = 0
    private val VIEW_TYPE_TIMER = 1
    private val VIEW_TYPE_END = 2
    private val VIEW_TYPE_INFO = 3
    /**
     * Only one countdown exists at a time, even if several timer rows are bound; startTimer
     * replaces it and the listeners cancel it.
     */
    private var countDownTimer : CountDownTimer? = null

    // Stops the countdown once the list leaves the window, as when its screen is destroyed.
    private val windowListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            countDownTimer?.cancel()
        }
    }

    /**
     * The listener is added on attach and removed in onDetachedFromRecyclerView, so a RecyclerView
     * the adapter has left no longer cancels its timer.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(windowListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnAttachStateChangeListener(windowListener)
        // The timer is also cancelled here because the window listener no longer covers this
        // RecyclerView once the adapter is detached.
        countDownTimer?.cancel()
    }

    /**
     * Any element that is not one of the four booking classes throws, so callers may only submit
     * lists made of those types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is BookingStatus -> VIEW_TYPE_STATUS
            is BookingStatusTimer -> VIEW_TYPE_TIMER
            is BookingStatusEnd -> VIEW_TYPE_END
            is BookingStatusInfo -> VIEW_TYPE_INFO
            else -> throw IllegalArgumentException("Invalid data type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_STATUS -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_booking_status, parent, false)
                StatusViewHolder(view)
            }

            VIEW_TYPE_TIMER -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_booking_status_timer, parent, false)
                TimerViewHolder(view)
            }

            VIEW_TYPE_END -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_booking_status_end, parent, false)
                EndViewHolder(view)
            }
            VIEW_TYPE_INFO -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_booking_status_info, parent, false)
                InfoViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The casts below are sound only because onCreateViewHolder built each holder from the same
     * view type that getItemViewType gave for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentList = differ.currentList
        when (holder.itemViewType) {
            VIEW_TYPE_STATUS -> {
                val data = currentList[position] as BookingStatus
                val viewData = holder as StatusViewHolder
                viewData.titleView.text = data.title
                viewData.subtitleView.text = data.subtitle
                // Comparing with true makes a null isChecked show the grey tick.
                if (data.isChecked == true) {
                    viewData.tickIcon.setBackgroundResource(R.drawable.ic_tick_green)
                }else{
                    viewData.tickIcon.setBackgroundResource(R.drawable.ic_tick_grey)
                }
            }
            VIEW_TYPE_TIMER -> {
                val data = currentList[position] as BookingStatusTimer
                val viewData = holder as TimerViewHolder
                viewData.titleView.text = data.title
                viewData.subtitleView.text = data.subtitle
                if (data.isChecked == true) {
                    viewData.tickIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tick_green))
                }else{
                    viewData.tickIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tick_grey))
                }
                // isSuccess only picks the colour of the countdown digits and their unit label:
                // green when true, red when false.
                if(isSuccess) {
                    viewData.timerView.setTextColor(ContextCompat.getColor(context, R.color.green_success))
                    viewData.timeUnitView.setTextColor(ContextCompat.getColor(context, R.color.green_success))
                }else{
                    viewData.timerView.setTextColor(ContextCompat.getColor(context, R.color.balance_red))
                    viewData.timeUnitView.setTextColor(ContextCompat.getColor(context, R.color.balance_red))
                }
                // Each bind restarts the countdown from the stored remainingMillis, not from where
                // a previous countdown had reached; at zero or below no new timer is started.
                if (remainingMillis > 0) {
                    startTimer(remainingMillis, viewData.timerView)
                }
            }
            VIEW_TYPE_END ->{
                val data = currentList[position] as BookingStatusEnd
                val viewData = holder as EndViewHolder
                // isOpen lives only in this bind's click listener, so every rebind starts it again
                // at false.
                var isOpen = false
                viewData.titleView.text = data.title
                viewData.subtitleView.text = data.subtitle
                if (data.isChecked == true) {
                    viewData.tickIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tick_green))
                }else{
                    viewData.tickIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tick_grey))
                }
                if(showDropDown){
                    viewData.dropDownButton.visibility = View.VISIBLE
                }else{
                    viewData.dropDownButton.visibility = View.GONE
                }
                // Each tap flips isOpen, reports the new state, and swaps the arrow; the first tap
                // sends true and shows the up arrow, the second sends false and shows the down
                // arrow.
                viewData.dropDownButton.setOnClickListener {
                    if(isOpen){
                        isOpen = false
                        onFinishTimer.onVisibilityChanged(isOpen)
                        viewData.dropDownButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.down_arrow))
                    }else{
                        isOpen = true
                        onFinishTimer.onVisibilityChanged(isOpen)
                        viewData.dropDownButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.up_arrow))
                    }
                }
            }
            VIEW_TYPE_INFO ->{
                val data = currentList[position] as BookingStatusInfo
                val viewData = holder as InfoViewHolder
                viewData.titleView.text = data.title
                viewData.subtitleView.text = data.subtitle
                if (data.isChecked == true) {
                    viewData.tickIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tick_green))
                }else{
                    viewData.tickIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tick_grey))
                }
                // The info button only forwards to onShow; what is shown is decided by the
                // listener.
                viewData.infoButton.setOnClickListener {
                    onFinishTimer.onShow()
                }
            }
        }
    }

    /**
     * The count comes from the differ's current list, which changes only when a submitted list has
     * been applied.
     */
    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Each holder looks up its views once at creation; all four layouts must define tv_title,
     * tv_date_time and iv_tick under the same ids.
     */
    inner class StatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val subtitleView: TextView = itemView.findViewById(R.id.tv_date_time)
        val tickIcon: ImageView = itemView.findViewById(R.id.iv_tick)
    }

    /**
     * Besides the shared views, this holder keeps the countdown text and its unit label, both of
     * which are recoloured on every bind.
     */
    inner class TimerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val subtitleView: TextView = itemView.findViewById(R.id.tv_date_time)
        val tickIcon: ImageView = itemView.findViewById(R.id.iv_tick)
        val timerView: TextView = itemView.findViewById(R.id.tv_timer)
        val timeUnitView: TextView = itemView.findViewById(R.id.tv_time_unit)

    }

    /**
     * The drop-down button here is shown or hidden by showDropDown, and its click listener is
     * replaced on each bind.
     */
    inner class EndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val subtitleView: TextView = itemView.findViewById(R.id.tv_date_time)
        val tickIcon: ImageView = itemView.findViewById(R.id.iv_tick)
        val dropDownButton : ImageView = itemView.findViewById(R.id.btn_drop_down)
    }

    /**
     * The info button is the only extra view, and it exists only in the info layout.
     */
    inner class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val subtitleView: TextView = itemView.findViewById(R.id.tv_date_time)
        val tickIcon: ImageView = itemView.findViewById(R.id.iv_tick)
        val infoButton : ImageView = itemView.findViewById(R.id.btn_info)
    }

    /**
     * The 1000 ms interval means onTick runs about once a second on the thread that started the
     * timer.
     */
    private inner class BookingTimer(millisInFuture: Long, private val textView: TextView) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value: 125400 ms gives 125 seconds, so 2 minutes and 5
            // seconds, shown as 02:05. %02d sets only a minimum width, so 6000000 ms shows as
            // 100:00.
            val seconds = millisUntilFinished / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            val timerText = String.format("%02d:%02d", minutes, remainingSeconds)
            textView.text = timerText
        }

        override fun onFinish() {
            // This runs once the full countdown elapses, but not when startTimer or the list
            // leaving its window cancels the timer early.
            onFinishTimer.onHide()
        }
    }

    /**
     * Cancelling first keeps a stale countdown from writing into a reused TextView, and the
     * cancelled timer never calls onFinish, so onHide fires only for the latest countdown.
     */
    fun startTimer(remainingMillis: Long, textView: TextView) {
        countDownTimer?.cancel()
        val countDownTimer = BookingTimer(remainingMillis, textView)
        this.countDownTimer = countDownTimer
        countDownTimer.start()
    }
}

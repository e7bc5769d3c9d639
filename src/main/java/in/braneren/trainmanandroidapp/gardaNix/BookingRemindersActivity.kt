/*
 * Shows the user's booking reminders in a list placed inside the base activity's container, sorted
 * with StationDateComparator, and lets the user add, edit, delete and toggle the ring of each one.
 * The view model's reminders LiveData feeds setupReminders, and adapter callbacks come back
 * through StationChangeListener to delete or update reminders in the view model. Leaving the
 * screen goes back to TeldeZaMainActivityV2.
 */
package `in`.braneren.trainmanandroidapp.gardaNix

import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking4.BookingRemindersViewModel
import app.booking4.ReminderAdapter
import app.booking4.StationChangeListener
import app.booking4.StationDateComparator
import app.reminder.model.Reminder
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookingRemindersActivity : BaseActivityBraneren(), StationChangeListener {

    private lateinit var mViewModel: BookingRemindersViewModel
    private var adapter: ReminderAdapter? = null
    private var reminders: List<Reminder> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vi = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without a parent and then added to the container supplied by
        // BaseActivityBraneren.
        val v = vi.inflate(R.layout.activity_booking_reminders, null, false)
        baseBranerenActivityMainLayoutContainer.addView(v)
        dissableToggleLetfHomeButtonToWorkLikeBackButton()
        title = "Booking Reminders"

        reminders = ArrayList()
        mViewModel = ViewModelProvider(this).get(BookingRemindersViewModel::class.java)
        val mainActivity = this
        // The observer is bound to this activity's lifecycle, so it receives the result that
        // getRemindersList produces.
        mViewModel.reminders.observe(this) { _reminders -> setupReminders(mainActivity, _reminders) }

        mViewModel.getRemindersList()
        findViewById<Button>(R.id.addNewRemainder).setOnClickListener { view -> openAddReminder(mainActivity, view) }
        BranerenUtils.logEventWithContext("BA_REMINDERS_SCREEN_VIEW", this)
    }

    override fun onBackPressed() {
        val backToHome = Intent(this, TeldeZaMainActivityV2::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing home activity instance is brought forward and
        // activities above it are cleared. The toolbar home button reaches this path too.
        backToHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(backToHome)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()

            return true
        }
        return false
    }

    private fun openAddReminder(activity: BookingRemindersActivity, view: View) {
        val enterTransactionIntent = Intent(activity, EnterTrainNoActivity::class.java)
        startActivity(enterTransactionIntent)
    }

    private fun setupReminders(activity: BookingRemindersActivity, reminders: List<Reminder>) {
        // The list is sorted in place, so the list the view model emits must be mutable.
        Collections.sort(reminders, StationDateComparator())

        activity.reminders = reminders
        // The adapter is built only on the first emission. Later emissions replace the reminders
        // field and are not passed to the existing adapter.
        if (activity.adapter == null) {
            this.findViewById<RecyclerView>(R.id.bookingReminderRecyclerView).setHasFixedSize(true)
            val list = activity.reminders
            activity.adapter = ReminderAdapter(list, activity, this)
            this.findViewById<RecyclerView>(R.id.bookingReminderRecyclerView).layoutManager = LinearLayoutManager(activity)
            this.findViewById<RecyclerView>(R.id.bookingReminderRecyclerView).adapter = activity.adapter
        }
    }

    /**
     * This callback deletes the given reminder through the view model and removes row pos from the
     * list.
     */
    override fun onStationInserted(pos: Int, reminder: Reminder) {
        mViewModel.deleteSpecificReminder(reminder)
        adapter?.notifyItemRemoved(pos)

        // If the adapter's list is empty, the screen leaves through onBackPressed and returns to
        // the home activity.
        if (adapter?.reminders != null && adapter?.reminders!!.size == 0) {
            onBackPressed()
        }
    }

    /**
     * This callback opens EnterStationNameActivity in edit mode with the reminder as the "OBJ"
     * extra, so Reminder must be an accepted extra type.
     */
    override fun onStationRemoved(reminder: Reminder) {
        val intent = Intent(this, EnterStationNameActivity::class.java)
        intent.putExtra("OBJ", reminder)
        intent.putExtra("MODE", "EDIT")
        startActivity(intent)
    }

    /**
     * Both branches flip ring and save the reminder. Only the false-to-true switch plays a sound:
     * ring false becomes true, is saved, and the default notification sound plays.
     */
    override fun onStationChanged(pos: Int, reminder: Reminder) {
        //Switch Reminder
        if(reminder.ring){
            reminder.ring = !reminder.ring
            mViewModel.updateSpecificReminder(reminder)
        }else{
            reminder.ring = !reminder.ring
            mViewModel.updateSpecificReminder(reminder)
            playNotificationRing()
        }

        adapter?.notifyItemChanged(pos)
    }

    private fun playNotificationRing(){
        // The sound plays on a new scope on Dispatchers.Default that is not tied to this activity,
        // and any exception during lookup or playback is swallowed.
        CoroutineScope(Dispatchers.Default).launch(){
            try {
                val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val r: Ringtone = RingtoneManager.getRingtone(applicationContext, notification)
                r.play()
            }catch (ex: Exception){
                //ignore
            }

        }
    }
}

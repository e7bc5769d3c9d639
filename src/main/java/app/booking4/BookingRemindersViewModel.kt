/*
 * Keeps a LiveData list of saved reminders in step with the database: reads, updates and deletes
 * run on the IO dispatcher inside viewModelScope, and a delete reloads the list once it finishes.
 */
package app.booking4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reminder.model.Reminder
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BookingRemindersViewModel : ViewModel() {

    val reminders = MutableLiveData<List<Reminder>>()

    /**
     * Does not reload reminders, so observers keep the old list until getRemindersList is called.
     */
    fun updateSpecificReminder(reminder: Reminder) = viewModelScope.launch {
        async(Dispatchers.IO) {
            BranerenDatabase.instance(Braneren.getAppContext()).savedItemDao().update(reminder)
        }
    }

    fun deleteSpecificReminder(reminder: Reminder) = viewModelScope.launch {
        async(Dispatchers.IO) {
            BranerenDatabase.instance(Braneren.getAppContext()).savedItemDao().delete(reminder)
        }.await()
        // Runs only after the awaited delete, so the reloaded list no longer holds the removed
        // reminder.
        getRemindersList()
    }

    private fun queryAllReminders(): List<Reminder> = BranerenDatabase.instance(Braneren.getAppContext()).savedItemDao().getAll()

    // Reads the reminders off the main thread and publishes them to the LiveData.
    fun getRemindersList() {
        viewModelScope.launch {
            val remindersList = async(Dispatchers.IO) {
                queryAllReminders()
            }.await()
            // This resumes on viewModelScope's main dispatcher, so value can be set directly.
            reminders.value = remindersList
        }
    }

}

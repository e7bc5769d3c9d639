package app.booking4

import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase

/** Reads the booking reminders the user has saved. */
class BookingReminderStore {

    fun getReminderCount(): Int? =
        BranerenDatabase.instance(Braneren.getAppContext()).savedItemDao().getAll()?.size
}

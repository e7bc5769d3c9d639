/*
 * Declares listing, inserting, deleting and updating of Reminder records.
 */
package app.cyb.dao;

import app.reminder.model.Reminder;

import java.util.List;

public interface SavedItemDao {
    List<Reminder> getAll();

    void insert(Reminder saved_item);

    void delete(Reminder saved_item);

    void update(Reminder saved_item);
}

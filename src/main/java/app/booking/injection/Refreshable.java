/*
 * Declares one method through which an object can be told to refresh itself.
 */
package app.booking.injection;

public interface Refreshable {
    void refresh();
}

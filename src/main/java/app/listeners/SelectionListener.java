/*
 * Callback for an enabled-state change and a selected index.
 */
package app.listeners;

public interface SelectionListener {

    void onEnabledChanged(boolean enabled);

    void onIndexSelected(int index);
}

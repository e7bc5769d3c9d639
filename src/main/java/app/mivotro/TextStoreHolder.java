/*
 * Creates one RemoteStrings on the first getInstance call and returns that same object to later
 * callers.
 */
package app.mivotro;

// Thread-safe singleton implementation using synchronized getter
public class TextStoreHolder {
    public static RemoteStrings instance;

    public static synchronized RemoteStrings getInstance() {
        if (instance == null) {
            instance = new RemoteStrings();
        }
        return instance;
    }
}

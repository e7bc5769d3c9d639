/*
 * Supplies wall-clock milliseconds through TimeSource, with getInstance creating one shared
 * instance on first call and returning it afterwards.
 */
package clock;

public class SystemTimeSource implements TimeSource {

    public static SystemTimeSource instance;

    public static SystemTimeSource getInstance() {
        if (instance == null) {
            instance = new SystemTimeSource();
        }
        return instance;
    }

    @Override
    public long currentMillis() {
        return System.currentTimeMillis();
    }
}

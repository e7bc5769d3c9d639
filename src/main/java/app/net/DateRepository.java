/*
 * Holds three fixed script type names in a singleton. Each name is also a file name ending in .js.
 * The getters only return the fields, so callers such as ThreadScheduler read the names through
 * INSTANCE.
 */
package app.net;

/**
 * The types of the scraping scripts the app keeps on the device. Each type is also the name of the
 * private file the downloaded script is saved under, and of the bundled asset used before a
 * download.
 */
public final class DateRepository {
    public static final DateRepository INSTANCE = new DateRepository();

    public final String pnrType = "pnr_script.js";
    public final String avlType = "avl_script.js";
    public final String sylaNiaType = "rail_script.js";

    private DateRepository() {
    }

    public final String getPnrType() {
        return pnrType;
    }

    public final String getAvlType() {
        return avlType;
    }

    public final String getSylaNiaType() {
        return sylaNiaType;
    }
}

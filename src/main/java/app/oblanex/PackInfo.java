/*
 * Abstract view of a pack's name, status and file path, plus one shared EMPTY instance.
 */
package app.oblanex;

public abstract class PackInfo {

    public static final PackInfo EMPTY = new PackInfoImpl(1, null, null);

    public abstract String getPackName();

    public abstract int getStatus();

    public abstract String getFilePath();
}

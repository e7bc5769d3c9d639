/*
 * Holds a mutable static name for a JavaScript bridge, read through getInterfaceName.
 */
package app.webbridge;

public final class InterfaceNameHolder {
    public static String interfaceName = "JavascriptInterface";

    public static final String getInterfaceName() {
        return interfaceName;
    }
}

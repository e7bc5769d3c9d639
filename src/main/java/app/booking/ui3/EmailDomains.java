/*
 * Holds three mail domain names; the getter returns the shared array itself.
 */
package app.booking.ui3;

public final class EmailDomains {
    public static final String[] domains = {"hotmail.com", "yahoo.com", "gmail.com"};

    public static final String[] getDomains() {
        return domains;
    }
}

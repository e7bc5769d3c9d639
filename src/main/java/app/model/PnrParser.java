/*
 * Checks and trims one string with two regular expressions and holds no state.
 */
package app.model;

/**
 * Reads the PNR from the path segment of a PNR link, for example "1234567890?utm=x".
 */
public final class PnrParser {

    /**
     * The ten digits before any query string or fragment, or "" when the segment holds no valid
     * PNR.
     */
    public static String extractPnr(String segment) {
        if (segment == null) {
            return "";
        }
        // Splits at the first ?, # or &, trims the head, then requires exactly ten ASCII digits.
        // "1234567890?utm=x" gives "1234567890", while "12345#a" gives "".
        String pnr = segment.split("[?#&]")[0].trim();
        return pnr.matches("\\d{10}") ? pnr : "";
    }
}

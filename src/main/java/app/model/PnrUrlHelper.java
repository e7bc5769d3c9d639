/*
 * Offers three names for the same trim of a PNR string.
 */
package app.model;

/**
 * Builds the PNR part of the app's shared PNR links ("…/pnr/<pnr>"), which DeepLinkRouter opens
 * again through PnrParser.
 */
public final class PnrUrlHelper {

    /**
     * The PNR with surrounding spaces removed; null gives "".
     */
    public static String buildPnrUrl(String pnr) {
        return pnr == null ? "" : pnr.trim();
    }

    /**
     * encodePnr and pnrForUrl both return buildPnrUrl's result. Unlike PnrParser, none of the
     * three escapes the value or checks its digits.
     */
    public static String encodePnr(String pnr) {
        return buildPnrUrl(pnr);
    }

    public static String pnrForUrl(String pnr) {
        return buildPnrUrl(pnr);
    }
}

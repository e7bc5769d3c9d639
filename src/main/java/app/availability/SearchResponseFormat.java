/*
 * Tells which shape a search response takes: JSON or object.
 */
package app.availability;

public enum SearchResponseFormat {
    IRCTC_API_RESPONSE_FORMAT_JSON,
    IRCTC_API_RESPONSE_FROMAT_OBJECT;
}

/*
 * Holds a mutable static base URL that stays null until something assigns it.
 */
package app.submit;

public class ApiConstants {
    public static String baseUrl;
}

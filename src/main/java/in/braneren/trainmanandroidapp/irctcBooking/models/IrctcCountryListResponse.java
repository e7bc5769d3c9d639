/*
 * Holds a list of countries; each Country prints as its name and code joined by " - ", for example
 * "name - code".
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import java.util.ArrayList;

public class IrctcCountryListResponse {
    public ArrayList<Country> countryList;

    public static class Country {
        @Override
        public String toString() {
            return country + " - " + countryCode;
        }

        public String country;
        public String countryCode;
        public String countryId;
    }
}

/*
 * Gson fills the list under "data". A missing key leaves it null. Each pair has getters only, so
 * its two names come from the JSON and nowhere else.
 */
package in.braneren.trainmanandroidapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The cities of origin/destination station pairs.
 */
public class BranerenCityPairResponse {
    @SerializedName("data")
    public ArrayList<CityPairObject> data;

    public static class CityPairObject {
        @SerializedName("scity_name")
        private String scityName;
        @SerializedName("dcity_name")
        private String dcityName;

        public String getScityName() {
            return scityName;
        }

        public String getDcityName() {
            return dcityName;
        }
    }
}

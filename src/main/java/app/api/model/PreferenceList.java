/*
 * Gson-mapped wrapper for a list of PaymentOption entries read from the "prefList" key.
 */
package app.api.model;

import java.util.ArrayList;
import java.util.List;

public class PreferenceList {

    @com.google.gson.annotations.SerializedName("prefList")
    public List<PaymentOption> prefList = new ArrayList<PaymentOption>();

    public List<PaymentOption> getPrefList() {
        return prefList;
    }

}

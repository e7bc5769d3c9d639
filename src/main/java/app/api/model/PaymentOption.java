/*
 * Gson-mapped payment option describing a bank, pay mode and card scheme, with an enabled flag, an
 * etag and a list of ServiceUrl pages. Its identity is the concatenation of bank name, pay mode
 * and card scheme: equals, hashCode and toString all build that same string, so two options with
 * matching values collapse to one entry in hash sets and maps. Every field is public, but etag is
 * the only one with a setter.
 */
package app.api.model;

import java.util.ArrayList;

public class PaymentOption {
    @com.google.gson.annotations.SerializedName("bankName")
    public String bankName ;

    @com.google.gson.annotations.SerializedName("payMode")
    public String payMode ;

    @com.google.gson.annotations.SerializedName("cardScheme")
    public String cardScheme ;

    @com.google.gson.annotations.SerializedName("pages")
    public ArrayList<ServiceUrl> pages  = null;

    @com.google.gson.annotations.SerializedName("enabled")
    public Boolean enabled ;

    // Two options are equal when bank name, pay mode and card scheme all match.
    @Override
    public boolean equals(Object obj) {
        if (obj == null){
            return false;
        }
        else if ( !(obj instanceof PaymentOption) ){
            return false;
        }
        else if ( obj == this ){
            return true;
        }
        else {
            PaymentOption paymentOption = (PaymentOption) obj;
            // Compares the two concatenated strings with no separator; a null field concatenates
            // as the text "null", so two options with all three fields null are equal.
            return (getBankName() + getPayMode() + getCardScheme()).equals(paymentOption.getBankName() + paymentOption.getPayMode() + paymentOption.getCardScheme());
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same concatenated string that equals compares, so equal options always
        // produce equal hash codes.
        return (getBankName() + getPayMode() + getCardScheme()).hashCode();
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public ArrayList<ServiceUrl> getPages() {
        return pages;
    }

    @com.google.gson.annotations.SerializedName("etag")
    public String etag ;

    public String getEtag(){
        return etag ;
    }

    public String getBankName() {
        return bankName;
    }

    public void setEtag(String etag) {
        this.etag = etag ;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    @Override
    public String toString() {
        // Returns the same key string used for equality, e.g. bank "X", mode "Y", scheme "Z" gives
        // "XYZ".
        return getBankName() + getPayMode() + getCardScheme();
    }

    public String getPayMode() {
        return payMode ;
    }
}

/*
 * Holds the fields of an IRCTC account signup as public members that Gson writes out under their
 * annotated keys. Most fields are assigned directly. Gender, marital status, occupation, preferred
 * language, security question and date of birth go through setters that replace a screen label or
 * a Date with the short code or text sent on the wire. Those setters expect the label itself;
 * passing an already converted code gives a different result, for example setGender("M") stores
 * "T".
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupForm;

import java.util.Arrays;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for IRCTC signup. Each field is sent under the key in its SerializedName, so a Java
 * field can be renamed without changing the wire key, but editing an annotation string changes it.
 * The setters below turn form labels into the codes the server expects.
 */
public class IrctcSignupRequest {

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("securityQuestion")
    public String securityQuestion;

    @SerializedName("city")
    public String city;

    @SerializedName("userName")
    public String userName;

    @SerializedName("prefLanguage")
    public String prefLanguage;

    @SerializedName("middleName")
    public String middleName;

    @SerializedName("dob")
    public String dob;

    @SerializedName("nationalityId")
    public String nationalityId;

    /**
     * countryId is the only int field, so it goes out as a JSON number and is 0 when never set,
     * while off_CountryId is a string.
     */
    @SerializedName("countryId")
    public int countryId;

    @SerializedName("pinCode")
    public String pinCode;

    @SerializedName("address")
    public String address;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("passWord")
    public String passWord;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("martialStatus")
    public String martialStatus;

    @SerializedName("cnfPassWord")
    public String cnfPassWord;

    @SerializedName("occupation")
    public String occupation;

    @SerializedName("uidNumber")
    public String uidNumber;

    @SerializedName("gender")
    public String gender;

    @SerializedName("state")
    public String state;

    @SerializedName("email")
    public String email;

    @SerializedName("area")
    public String area;

    @SerializedName("otherCity")
    public String otherCity;

    @SerializedName("otherCountry")
    public String otherCountry;

    @SerializedName("otherState")
    public String otherState;

    @SerializedName("landlineNumber")
    public String landlineNumber;

    @SerializedName("postOffice")
    public String postOffice;

    @SerializedName("street")
    public String street;

    @SerializedName("off_Address")
    public String offAddress;

    @SerializedName("off_area")
    public String offArea;

    @SerializedName("off_City")
    public String offCity;

    @SerializedName("off_CountryId")
    public String offCountryId;

    @SerializedName("off_LandlineNumber")
    public String offLandlineNumber;

    @SerializedName("off_otherCity")
    public String offOtherCity;

    @SerializedName("off_otherCountry")
    public String offOtherCountry;

    @SerializedName("off_otherState")
    public String offOtherState;

    @SerializedName("off_PinCode")
    public String offPinCode;

    @SerializedName("off_PostOffice")
    public String offPostOffice;

    @SerializedName("off_State")
    public String offState;

    @SerializedName("off_Street")
    public String offStreet;

    @SerializedName("copyAddressResToOff")
    public String copyAddressResToOff;

    @SerializedName("securityAns")
    public String securityAns;

    /**
     * Matching ignores case. Any label other than male or female, including an empty string,
     * becomes "T", and a null label throws NullPointerException.
     */
    public void setGender(String gender) {
        if (gender.equalsIgnoreCase("male")) {
            this.gender = "M";
        } else if (gender.equalsIgnoreCase("female")) {
            this.gender = "F";
        } else {
            this.gender = "T";
        }
    }

    /**
     * Only "married", in any case, maps to "M"; every other label becomes "U".
     */
    public void setMartialStatus(String martialStatus) {
        if (martialStatus.equalsIgnoreCase("married")) {
            this.martialStatus = "M";
        } else {
            this.martialStatus = "U";
        }
    }

    /**
     * Sends the label's position in IrctcSignupForm.occupations as decimal text, so the array
     * order defines the codes. The third entry gives "2", and a label not in the array gives "-1";
     * matching is exact and case-sensitive.
     */
    public void setOccupation(String occ) {
        this.occupation = Arrays.asList(IrctcSignupForm.occupations).indexOf(occ)+"";
    }

    /**
     * Any label other than english, ignoring case, selects "hi".
     */
    public void setPrefLanguage(String pre) {
        if (pre.equalsIgnoreCase("english")) {
            this.prefLanguage = "en";
        } else {
            this.prefLanguage = "hi";
        }
    }

    /**
     * Uses the same position-as-code scheme as setOccupation, but against
     * signup.SignupOptions.securityQuestions; an unmatched question gives "-1".
     */
    public void setSecurityQuestion(String question) {
        this.securityQuestion = Arrays.asList(signup.SignupOptions.securityQuestions).indexOf(question)+"";
    }

    /**
     * dob is sent as text in whatever layout BranerenUtils.formatCompactDate produces.
     */
    public void setDob(Date dob) {
        this.dob = BranerenUtils.formatCompactDate(dob);
    }
}

package in.braneren.trainmanandroidapp.irctcBooking.models;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupForm;

import java.util.Arrays;
import java.util.Date;

import json.JsonFieldName;

/**
 * Request body for IRCTC signup. Each field is sent under the key in its JsonFieldName, so a Java
 * field can be renamed without changing the wire key, but editing an annotation string changes it.
 * The setters below turn form labels into the codes the server expects.
 */
public class IrctcSignupRequest {

    @JsonFieldName("lastName")
    public String lastName;

    @JsonFieldName("securityQuestion")
    public String securityQuestion;

    @JsonFieldName("city")
    public String city;

    @JsonFieldName("userName")
    public String userName;

    @JsonFieldName("prefLanguage")
    public String prefLanguage;

    @JsonFieldName("middleName")
    public String middleName;

    @JsonFieldName("dob")
    public String dob;

    @JsonFieldName("nationalityId")
    public String nationalityId;

    @JsonFieldName("countryId")
    public int countryId;

    @JsonFieldName("pinCode")
    public String pinCode;

    @JsonFieldName("address")
    public String address;

    @JsonFieldName("mobile")
    public String mobile;

    @JsonFieldName("passWord")
    public String passWord;

    @JsonFieldName("firstName")
    public String firstName;

    @JsonFieldName("martialStatus")
    public String martialStatus;

    @JsonFieldName("cnfPassWord")
    public String cnfPassWord;

    @JsonFieldName("occupation")
    public String occupation;

    @JsonFieldName("uidNumber")
    public String uidNumber;

    @JsonFieldName("gender")
    public String gender;

    @JsonFieldName("state")
    public String state;

    @JsonFieldName("email")
    public String email;

    @JsonFieldName("area")
    public String area;

    @JsonFieldName("otherCity")
    public String otherCity;

    @JsonFieldName("otherCountry")
    public String otherCountry;

    @JsonFieldName("otherState")
    public String otherState;

    @JsonFieldName("landlineNumber")
    public String landlineNumber;

    @JsonFieldName("postOffice")
    public String postOffice;

    @JsonFieldName("street")
    public String street;

    @JsonFieldName("off_Address")
    public String offAddress;

    @JsonFieldName("off_area")
    public String offArea;

    @JsonFieldName("off_City")
    public String offCity;

    @JsonFieldName("off_CountryId")
    public String offCountryId;

    @JsonFieldName("off_LandlineNumber")
    public String offLandlineNumber;

    @JsonFieldName("off_otherCity")
    public String offOtherCity;

    @JsonFieldName("off_otherCountry")
    public String offOtherCountry;

    @JsonFieldName("off_otherState")
    public String offOtherState;

    @JsonFieldName("off_PinCode")
    public String offPinCode;

    @JsonFieldName("off_PostOffice")
    public String offPostOffice;

    @JsonFieldName("off_State")
    public String offState;

    @JsonFieldName("off_Street")
    public String offStreet;

    @JsonFieldName("copyAddressResToOff")
    public String copyAddressResToOff;

    @JsonFieldName("securityAns")
    public String securityAns;

    /**
     * Matching ignores case: "male" becomes "M", "female" becomes "F", and any other label becomes
     * "T". A null argument throws NullPointerException.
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
     * Only "married" (any case) becomes "M"; every other value, including an empty string, becomes
     * "U".
     */
    public void setMartialStatus(String martialStatus) {
        if (martialStatus.equalsIgnoreCase("married")) {
            this.martialStatus = "M";
        } else {
            this.martialStatus = "U";
        }
    }

    /**
     * Sends the label's position in IrctcSignupForm.occupations as a string, so the third entry
     * gives "2" and an unknown label gives "-1". Reordering that array changes the codes sent.
     */
    public void setOccupation(String occ) {
        this.occupation = Arrays.asList(IrctcSignupForm.occupations).indexOf(occ)+"";
    }

    /**
     * Any label other than "english" is sent as "hi".
     */
    public void setPrefLanguage(String pre) {
        if (pre.equalsIgnoreCase("english")) {
            this.prefLanguage = "en";
        } else {
            this.prefLanguage = "hi";
        }
    }

    /**
     * Uses the same index encoding as occupation, against signup.SignupOptions.securityQuestions;
     * an unknown question gives "-1".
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

/*
 * Parcelable text with one English and one Hindi variant, read from JSON keys "en_US" and "hi".
 * The constructor takes the Hindi text first. writeToParcel and createFromParcel depend on that
 * same order.
 */
package in.braneren.trainmanandroidapp.home.valtavio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class LanguageSpecificText implements Parcelable {
    /**
     * Android uses this CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LanguageSpecificText> CREATOR = new Creator();
    @SerializedName("en_US")
    private String englishText;
    @SerializedName("hi")
    private String hindiText;

    public static final class Creator implements Parcelable.Creator<LanguageSpecificText> {
        public final LanguageSpecificText createFromParcel(Parcel parcel) {
            // The first string read is the Hindi text, because writeToParcel writes it first and
            // the constructor takes it first.
            return new LanguageSpecificText(parcel.readString(), parcel.readString());
        }

        public final LanguageSpecificText[] newArray(int i) {
            return new LanguageSpecificText[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Argument order is Hindi then English, the reverse of the field declarations.
     */
    public LanguageSpecificText(String str, String str2) {
        this.hindiText = str;
        this.englishText = str2;
    }

    public final String getEnglishText() {
        return this.englishText;
    }

    public final String getHindiText() {
        return this.hindiText;
    }

    public final void setEnglishText(String str) {
        this.englishText = str;
    }

    public final void setHindiText(String str) {
        this.hindiText = str;
    }

    /**
     * Swapping these two writes without changing createFromParcel would swap the two languages
     * after unparcelling.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.hindiText);
        parcel.writeString(this.englishText);
    }
}

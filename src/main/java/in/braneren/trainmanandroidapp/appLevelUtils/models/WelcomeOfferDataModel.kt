/*
 * Holds the welcome-offer popup settings, filled from JSON through the Gson field names, and lets
 * them pass between Android components as a Parcelable. The parcel constructor and writeToParcel
 * must handle the fields in the same order. CREATOR is what the platform calls to rebuild an
 * instance from a parcel.
 */
package `in`.braneren.trainmanandroidapp.appLevelUtils.models

import android.os.Parcel
import android.os.Parcelable
import `in`.braneren.trainmanandroidapp.teldeZa.models.Lottie
import `in`.braneren.trainmanandroidapp.teldeZa.models.OfferText
import com.google.gson.annotations.SerializedName

data class WelcomeOfferDataModel(
    @field:SerializedName("showPopup")
    var showPopup: Boolean? = null,
    @field:SerializedName("contentImageLightMode")
    var contentImageLightMode: String? = null,
    @field:SerializedName("contentImageDarkMode")
    var contentImageDarkMode: String? = null,
    @field:SerializedName("positiveButtonText")
    var positiveButtonText: String? = null,
    @field:SerializedName("positiveButtonDeeplink")
    var positiveButtonDeeplink: String? = null,
    @field:SerializedName("negativeButtonText")
    var negativeButtonText: String? = null,
    @field:SerializedName("crossIconEnable")
    var crossIconEnable: Boolean? = false,
    @field:SerializedName("offerText")
    var offerText: OfferText ? = null,
    @field:SerializedName("headerMedia")
    var headerMedia: Lottie ? = null,
):Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so any mismatch would shift
     * every later value. Booleans come back as readInt() == 1, so a flag that was null when
     * written comes back as false, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readParcelable(OfferText::class.java.classLoader),
        parcel.readParcelable(Lottie::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only true becomes 1. Both false and null become 0, so the difference between them is
            // lost in the parcel.
            parcel.writeInt(if (showPopup == true) 1 else 0)
            parcel.writeString(contentImageLightMode)
            parcel.writeString(contentImageDarkMode)
            parcel.writeString(positiveButtonText)
            parcel.writeString(positiveButtonDeeplink)
            parcel.writeString(negativeButtonText)
            parcel.writeInt(if (crossIconEnable == true) 1 else 0)
            // The nested OfferText and Lottie objects go last. This matches the two readParcelable
            // calls, which pass each class's own loader.
            parcel.writeParcelable(offerText, flags)
            parcel.writeParcelable(headerMedia, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelcomeOfferDataModel> {
        override fun createFromParcel(parcel: Parcel): WelcomeOfferDataModel {
            return WelcomeOfferDataModel(parcel)
        }

        override fun newArray(size: Int): Array<WelcomeOfferDataModel?> {
            return arrayOfNulls(size)
        }
    }
}

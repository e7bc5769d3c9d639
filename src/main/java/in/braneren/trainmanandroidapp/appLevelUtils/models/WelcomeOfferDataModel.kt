package `in`.braneren.trainmanandroidapp.appLevelUtils.models

import android.os.Parcel
import android.os.Parcelable
import `in`.braneren.trainmanandroidapp.teldeZa.models.Lottie
import `in`.braneren.trainmanandroidapp.teldeZa.models.OfferText
import og.upSjVUx8xoBZkN32Z002

data class WelcomeOfferDataModel(
    @field:upSjVUx8xoBZkN32Z002("showPopup")
    var showPopup: Boolean? = null,
    @field:upSjVUx8xoBZkN32Z002("contentImageLightMode")
    var contentImageLightMode: String? = null,
    @field:upSjVUx8xoBZkN32Z002("contentImageDarkMode")
    var contentImageDarkMode: String? = null,
    @field:upSjVUx8xoBZkN32Z002("positiveButtonText")
    var positiveButtonText: String? = null,
    @field:upSjVUx8xoBZkN32Z002("positiveButtonDeeplink")
    var positiveButtonDeeplink: String? = null,
    @field:upSjVUx8xoBZkN32Z002("negativeButtonText")
    var negativeButtonText: String? = null,
    @field:upSjVUx8xoBZkN32Z002("crossIconEnable")
    var crossIconEnable: Boolean? = false,
    @field:upSjVUx8xoBZkN32Z002("offerText")
    var offerText: OfferText ? = null,
    @field:upSjVUx8xoBZkN32Z002("headerMedia")
    var headerMedia: Lottie ? = null,
):Parcelable{
    /**
     * Fields are read in exactly the order writeToParcel writes them, so a field added or moved
     * must change both places together.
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
            // A null showPopup is written as 0, so after a round trip through a Parcel it reads
            // back as false, not null.
            parcel.writeInt(if (showPopup == true) 1 else 0)
            parcel.writeString(contentImageLightMode)
            parcel.writeString(contentImageDarkMode)
            parcel.writeString(positiveButtonText)
            parcel.writeString(positiveButtonDeeplink)
            parcel.writeString(negativeButtonText)
            // crossIconEnable follows the same rule as showPopup: null is written as 0 and reads
            // back as false.
            parcel.writeInt(if (crossIconEnable == true) 1 else 0)
            parcel.writeParcelable(offerText, flags)
            parcel.writeParcelable(headerMedia, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, so this companion keeps that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<WelcomeOfferDataModel> {
        override fun createFromParcel(parcel: Parcel): WelcomeOfferDataModel {
            return WelcomeOfferDataModel(parcel)
        }

        override fun newArray(size: Int): Array<WelcomeOfferDataModel?> {
            return arrayOfNulls(size)
        }
    }
}

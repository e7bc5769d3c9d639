/*
 * Carries a localized text and an optional link that Gson maps from JSON. Both are written to a
 * Parcel as a flagged text followed by the url string, and CREATOR reads them back in that same
 * order.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet

import android.os.Parcel
import android.os.Parcelable

import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText

import com.google.gson.annotations.SerializedName

data class HowItWorksData (
    @SerializedName("text")
    var text: LanguageSpecificText? = null,
    @SerializedName("url")
    var url: String? = null

): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The text is preceded by a flag: 0 when absent, 1 when present
        val text = this.text
        if (text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            text.writeToParcel(parcel, flags)
        }
        // The url needs no flag, because writeString records a null itself and readString returns
        // it as null.
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<HowItWorksData>{
        override fun createFromParcel(parcel: Parcel): HowItWorksData{
            // The text flag and object are consumed before readString, which matches the write
            // order.
            return HowItWorksData(
                if (parcel.readInt() == 0) null else LanguageSpecificText.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HowItWorksData?> {
            return arrayOfNulls(size)
        }
    }
}

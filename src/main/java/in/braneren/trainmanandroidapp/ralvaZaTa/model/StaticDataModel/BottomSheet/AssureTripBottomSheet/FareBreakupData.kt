/*
 * Holds three optional text blocks that Gson fills from JSON under their serialized names, and
 * lets them travel through an Android Parcel. writeToParcel writes cta, breakupFolded and
 * breakupExpandedTitle in that order, each behind a presence flag. CREATOR reads them back in the
 * same order. The two sides must change together, because adding, removing or reordering a field
 * on one side shifts every later read.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet

import android.os.Parcel
import android.os.Parcelable

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericTextDataModule

import com.google.gson.annotations.SerializedName

data class FareBreakupData(
    @SerializedName("cta")
    var cta: GenericTextDataModule? = null,
    @SerializedName("breakup_folded")
    var breakupFolded: GenericTextDataModule? = null,
    @SerializedName("breakup_expanded_title")
    var breakupExpandedTitle: GenericTextDataModule? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is preceded by a flag: 0 when absent, 1 when present
        val cta = this.cta
        // A local copy of the var property lets the compiler smart-cast it after the null check.
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
        val breakupFolded = this.breakupFolded
        if (breakupFolded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            breakupFolded.writeToParcel(parcel, flags)
        }
        val breakupExpandedTitle = this.breakupExpandedTitle
        if (breakupExpandedTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            breakupExpandedTitle.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<FareBreakupData>{
        override fun createFromParcel(parcel: Parcel): FareBreakupData{
            // Kotlin evaluates arguments left to right, so the three flag reads line up with the
            // write order. Only a zero flag gives null.
            return FareBreakupData(
                if (parcel.readInt() == 0) null else GenericTextDataModule.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GenericTextDataModule.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GenericTextDataModule.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FareBreakupData?> {
            return arrayOfNulls(size)
        }
    }
}

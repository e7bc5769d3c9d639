/*
 * Pairs a case with its solution, each an optional text block that Gson maps from JSON, and makes
 * the pair Parcelable. writeToParcel writes a presence flag and then the nested object, first for
 * case and then for solution. CREATOR reads flag and object back in that order, so the two sides
 * must change together.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet

import android.os.Parcel
import android.os.Parcelable

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericTextDataModule

import com.google.gson.annotations.SerializedName

data class TaConditions (
    @SerializedName("case")
    var case: GenericTextDataModule? = null,
    @SerializedName("solution")
    var solution: GenericTextDataModule? = null

): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is preceded by a flag: 0 when absent, 1 when present
        val case = this.case
        // A local copy lets the var property smart-cast after the null check.
        if (case == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            case.writeToParcel(parcel, flags)
        }
        val solution = this.solution
        if (solution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            solution.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<TaConditions>{
        override fun createFromParcel(parcel: Parcel): TaConditions{
            // The first argument reads the case flag and object completely before the second reads
            // the solution flag, because Kotlin evaluates arguments left to right.
            return TaConditions(
                if (parcel.readInt() == 0) null else GenericTextDataModule.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GenericTextDataModule.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TaConditions?> {
            return arrayOfNulls(size)
        }
    }
}

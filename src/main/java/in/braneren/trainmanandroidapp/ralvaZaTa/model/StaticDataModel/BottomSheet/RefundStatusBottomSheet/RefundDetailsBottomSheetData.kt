/*
 * Wraps a refund-details bottom sheet's header and its FooterData, parsed from the "header" and
 * "footer" JSON keys. Both fields are parcelled as a 0/1 presence flag followed by that field's
 * own parcel data.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.RefundStatusBottomSheet

import android.os.Parcel
import android.os.Parcelable

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule

import com.google.gson.annotations.SerializedName

data class RefundDetailsBottomSheetData(
    @SerializedName("header")
    var header: GenericWidgetTextDataModule? = null,

    @SerializedName("footer")
    var footerData: FooterData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (header == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            header!!.writeToParcel(out, flags)
        }
        // FooterData.writeToParcel writes the footer's four flagged fields after the header in the
        // same stream, so FooterData.CREATOR must read them right after the header.
        if (footerData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            footerData!!.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RefundDetailsBottomSheetData> {
        override fun createFromParcel(parcel: Parcel): RefundDetailsBottomSheetData {
            // Reads the header flag first and the footer flag second, matching the order in
            // writeToParcel.
            return RefundDetailsBottomSheetData(
                if (parcel.readInt() == 0) null else
                    GenericWidgetTextDataModule.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    FooterData.CREATOR.createFromParcel(parcel)

            )
        }

        override fun newArray(size: Int): Array<RefundDetailsBottomSheetData?> {
            return arrayOfNulls(size)
        }
    }
}

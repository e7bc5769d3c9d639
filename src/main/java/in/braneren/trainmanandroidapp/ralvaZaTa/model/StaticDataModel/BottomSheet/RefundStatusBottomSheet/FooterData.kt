/*
 * Holds the footer content of a refund-status bottom sheet, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in step. Each of the four fields is written as an int
 * presence flag, 0 for null and 1 for present, followed by the nested object's own parcel data,
 * and all four are read back in the same order.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.RefundStatusBottomSheet

import android.os.Parcel
import android.os.Parcelable

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericTextDataModule
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule

import com.google.gson.annotations.SerializedName

data class FooterData(
    @SerializedName("note")
    var note: GenericWidgetTextDataModule? = null,
    @SerializedName("cta")
    var cta: GenericTextDataModule? = null,
    @SerializedName("still_facing_issue")
    var stillFacingIssue: GenericTextDataModule? = null,
    @SerializedName("contact_customer_support")
    var contactCustomerSupport: GenericTextDataModule? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag tells createFromParcel whether nested data follows. Adding, removing or
        // reordering fields here needs the same change in createFromParcel, or every later field
        // reads the wrong data.
        if (note == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            note!!.writeToParcel(out, flags)
        }
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta!!.writeToParcel(out, flags)
        }
        if (stillFacingIssue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            stillFacingIssue!!.writeToParcel(out, flags)
        }
        if (contactCustomerSupport == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contactCustomerSupport!!.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FooterData> {
        override fun createFromParcel(parcel: Parcel): FooterData {
            // Kotlin evaluates arguments left to right, so each readInt consumes the flags of
            // note, cta, stillFacingIssue and contactCustomerSupport in turn. Note is built by
            // GenericWidgetTextDataModule's creator and the other three by
            // GenericTextDataModule's.
            return FooterData(
                if (parcel.readInt() == 0) null else
                    GenericWidgetTextDataModule.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    GenericTextDataModule.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    GenericTextDataModule.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    GenericTextDataModule.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FooterData?> {
            return arrayOfNulls(size)
        }
    }
}

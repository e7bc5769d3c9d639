/*
 * Wraps one optional language-specific text so it can pass through Android parcels. writeToParcel
 * writes a presence flag and then the text. The nested Creator, reached through the static CREATOR
 * field the platform looks up, reads that flag and text back in the same order.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import android.os.Parcel
import android.os.Parcelable
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText

data class GenericTextDataModule(
    val text: LanguageSpecificText?
): Parcelable {
    class Creator : Parcelable.Creator<GenericTextDataModule> {
        override fun createFromParcel(parcel: Parcel): GenericTextDataModule {
            // A leading 0 marks a null text
            return GenericTextDataModule(
                if (parcel.readInt() == 0) null else LanguageSpecificText.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GenericTextDataModule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericTextDataModule> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 1 before the text, or 0 alone, so a null text takes up a single int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val text = this.text
        if (text == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            text.writeToParcel(out, flags)
        }
    }
}

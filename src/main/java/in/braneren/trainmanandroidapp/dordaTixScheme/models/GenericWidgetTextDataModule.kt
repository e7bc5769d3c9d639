/*
 * Carries an optional title, subtitle and text and moves them through Android parcels.
 * writeToParcel writes title, subtitle and text in that order, each as a flag (1 present, 0 null)
 * followed by its own parcel data when present. Creator.createFromParcel reads three
 * flag-and-value pairs in the same order, so reordering either side shifts every later read.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import android.os.Parcel
import android.os.Parcelable
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText

data class GenericWidgetTextDataModule(
    val title: LanguageSpecificText?,
    val subtitle: LanguageSpecificText?,
    val text: LanguageSpecificText?
): Parcelable {
    class Creator : Parcelable.Creator<GenericWidgetTextDataModule> {
        override fun createFromParcel(parcel: Parcel): GenericWidgetTextDataModule {
            // Each text is preceded by a flag, 0 meaning null
            return GenericWidgetTextDataModule(
                if (parcel.readInt() == 0) null else LanguageSpecificText.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LanguageSpecificText.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) LanguageSpecificText.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GenericWidgetTextDataModule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericWidgetTextDataModule> = Creator()
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a null title with both others set writes 0, then 1 and the subtitle, then 1 and
     * the text.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val title = this.title
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        val subtitle = this.subtitle
        if (subtitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subtitle.writeToParcel(out, flags)
        }
        val text = this.text
        if (text == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            text.writeToParcel(out, flags)
        }
    }
}

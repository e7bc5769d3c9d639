/*
 * Bundles a testimonial user image and a localized text, both optional and mapped from JSON by
 * Gson, for passing through a Parcel. writeToParcel writes the image and then the text, each
 * behind a presence flag. CREATOR rebuilds them in the same order through the image's and the
 * text's own creators, so the two sequences must match.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet

import android.os.Parcel
import android.os.Parcelable

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText

import com.google.gson.annotations.SerializedName

data class TestimonialBlock (
    @SerializedName("testimonial_user_image")
    var testimonialUserImage: GenericImageUrlDataModel? = null,
    @SerializedName("text")
    var text: LanguageSpecificText? = null

): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is preceded by a flag: 0 when absent, 1 when present
        val testimonialUserImage = this.testimonialUserImage
        if (testimonialUserImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            testimonialUserImage.writeToParcel(parcel, flags)
        }
        val text = this.text
        if (text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            text.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<TestimonialBlock>{
        override fun createFromParcel(parcel: Parcel): TestimonialBlock{
            // Each flag is compared only with zero, so any nonzero value counts as present. The
            // image entry is read completely before the text flag.
            return TestimonialBlock(
                if (parcel.readInt() == 0) null else GenericImageUrlDataModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LanguageSpecificText.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * The Creator contract asks for a typed array of the given size, here filled with nulls.
         */
        override fun newArray(size: Int): Array<TestimonialBlock?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the body section of the bottom sheet, read from JSON by Gson and made Parcelable by
 * Parcelize so it can travel inside its parent.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet

import android.os.Parcelable

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson can use, and an
 * absent key keeps its default: null, except testimonialBlock, which starts as a TestimonialBlock
 * built with no arguments.
 */
@Parcelize
data class BodyData(
    @SerializedName("title")
    var title: LanguageSpecificText? = null,
    @SerializedName("ta_conditions")
    var taConditions: ArrayList<TaConditions>? = null,
    @SerializedName("pricing_prefix")
    var pricingPrefix: GenericWidgetTextDataModule? = null,
    @SerializedName("how_it_works")
    var howItWorks: HowItWorksData? = null,
    @SerializedName("testimonial_block")
    var testimonialBlock: TestimonialBlock? = TestimonialBlock(),
    @SerializedName("note")
    var note: GenericWidgetTextDataModule? = null,
) : Parcelable

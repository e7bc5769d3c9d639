package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet

import android.os.Parcelable

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText

import json.JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * Unlike the other fields, testimonialBlock starts as a non-null empty TestimonialBlock() when
 * built without that argument, and stays null only if null is passed explicitly.
 */
@Parcelize
data class BodyData(
    @JsonFieldName("title")
    var title: LanguageSpecificText? = null,
    @JsonFieldName("ta_conditions")
    var taConditions: ArrayList<TaConditions>? = null,
    @JsonFieldName("pricing_prefix")
    var pricingPrefix: GenericWidgetTextDataModule? = null,
    @JsonFieldName("how_it_works")
    var howItWorks: HowItWorksData? = null,
    @JsonFieldName("testimonial_block")
    var testimonialBlock: TestimonialBlock? = TestimonialBlock(),
    @JsonFieldName("note")
    var note: GenericWidgetTextDataModule? = null,
) : Parcelable

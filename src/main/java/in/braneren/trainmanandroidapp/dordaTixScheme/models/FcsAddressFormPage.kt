/*
 * Holds server-supplied text and background-image data for an address form page, filled by Gson
 * from JSON whose keys are given in each SerializedName annotation. Text entries share one model
 * type and the three backgrounds share a language-specific image URL type. The class only carries
 * data, with no logic choosing which notes appear.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null, for example when a JSON key is absent.
 * Property names differ from their JSON keys (headingContent reads "content"), so a property can
 * be renamed only if its annotation keeps the key.
 */
data class FcsAddressFormPage(
    @SerializedName("content")
    val headingContent: GenericWidgetTextDataModule?,
    @SerializedName("cancellation_info_note")
    val cancellationInfoNote: GenericWidgetTextDataModule?,
    @SerializedName("fcs_not_available_note")
    val fcsNotAvailableNote: GenericWidgetTextDataModule?,
    @SerializedName("header_subline")
    val headerSubline: GenericWidgetTextDataModule?,
    @SerializedName("dialog_bullet_one")
    val dialogBulletOne: GenericWidgetTextDataModule?,
    @SerializedName("dialog_bullet_two")
    val dialogBulletTwo: GenericWidgetTextDataModule?,
    @SerializedName("fcs_available_ta_selected_warning_note")
    val fcsAvailableTaSelectedWarningNote: GenericWidgetTextDataModule?,
    @SerializedName("ta_not_available_selection_header_text")
    val taNotAvailableSelectionHeaderText: GenericWidgetTextDataModule?,
    @SerializedName("ta_not_available_fcs_yes_checkbox_text")
    val taNotAvailableFcsYesCheckboxText: GenericWidgetTextDataModule?,
    @SerializedName("ta_not_available_fcs_no_checkbox_text")
    val taNotAvailableFcsNoCheckboxText: GenericWidgetTextDataModule?,
    @SerializedName("ta_available_fcs_checkbox_selected")
    val taAvailableFcsCheckboxSelectedData: GenericWidgetTextDataModule?,
    @SerializedName("ta_available_fcs_checkbox_unselected")
    val taAvailableFcsCheckboxUnselectedData: GenericWidgetTextDataModule?,
    @SerializedName("info_note_background")
    val infoNoteBackgroundUrlData: GenericImageUrlDataModelLanguageSpecific?,
    @SerializedName("warning_note_background")
    val warningNoteBackgroundUrlData: GenericImageUrlDataModelLanguageSpecific?,
    @SerializedName("header_background")
    val headerBackgroundUrlData: GenericImageUrlDataModelLanguageSpecific?,
)

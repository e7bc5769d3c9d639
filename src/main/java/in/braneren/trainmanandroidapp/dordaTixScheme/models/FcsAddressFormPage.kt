package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Every property is nullable and has no default, so each reader must handle any text or background
 * image being absent. The annotation strings do not always match the property names (for example
 * "content" sits on headingContent), and renaming a Kotlin property leaves its annotation string
 * unchanged. Text entries use GenericWidgetTextDataModule, while the three backgrounds use
 * GenericImageUrlDataModelLanguageSpecific.
 */
data class FcsAddressFormPage(
    @upSjVUx8xoBZkN32Z002("content")
    val headingContent: GenericWidgetTextDataModule?,
    @upSjVUx8xoBZkN32Z002("cancellation_info_note")
    val cancellationInfoNote: GenericWidgetTextDataModule?,
    @upSjVUx8xoBZkN32Z002("fcs_not_available_note")
    val fcsNotAvailableNote: GenericWidgetTextDataModule?,
    @upSjVUx8xoBZkN32Z002("header_subline")
    val headerSubline: GenericWidgetTextDataModule?,
    @upSjVUx8xoBZkN32Z002("dialog_bullet_one")
    val dialogBulletOne: GenericWidgetTextDataModule?,
    @upSjVUx8xoBZkN32Z002("dialog_bullet_two")
    val dialogBulletTwo: GenericWidgetTextDataModule?,
    @upSjVUx8xoBZkN32Z002("fcs_available_ta_selected_warning_note")
    val fcsAvailableTaSelectedWarningNote: GenericWidgetTextDataModule?,
    @upSjVUx8xoBZkN32Z002("ta_not_available_selection_header_text")
    val taNotAvailableSelectionHeaderText: GenericWidgetTextDataModule?,
    @upSjVUx8xoBZkN32Z002("ta_not_available_fcs_yes_checkbox_text")
    val taNotAvailableFcsYesCheckboxText: GenericWidgetTextDataModule?,
    @upSjVUx8xoBZkN32Z002("ta_not_available_fcs_no_checkbox_text")
    val taNotAvailableFcsNoCheckboxText: GenericWidgetTextDataModule?,
    @upSjVUx8xoBZkN32Z002("ta_available_fcs_checkbox_selected")
    val taAvailableFcsCheckboxSelectedData: GenericWidgetTextDataModule?,
    @upSjVUx8xoBZkN32Z002("ta_available_fcs_checkbox_unselected")
    val taAvailableFcsCheckboxUnselectedData: GenericWidgetTextDataModule?,
    @upSjVUx8xoBZkN32Z002("info_note_background")
    val infoNoteBackgroundUrlData: GenericImageUrlDataModelLanguageSpecific?,
    @upSjVUx8xoBZkN32Z002("warning_note_background")
    val warningNoteBackgroundUrlData: GenericImageUrlDataModelLanguageSpecific?,
    @upSjVUx8xoBZkN32Z002("header_background")
    val headerBackgroundUrlData: GenericImageUrlDataModelLanguageSpecific?,
)

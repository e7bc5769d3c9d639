package `in`.braneren.trainmanandroidapp.onboarding.models

import og.JsonFieldName

/**
 * The onboarding dialog: its image, title, the two button texts and where the action button leads.
 */
data class OnBoardingDialogContent(
    @JsonFieldName("image_url")
    val imageUrl: String? = null,
    @JsonFieldName("title")
    val title: String? = null,
    @JsonFieldName("action_button_text")
    val actionButtonText: String? = null,
    @JsonFieldName("cancel_button_text")
    val cancelButtonText: String? = null,
    @JsonFieldName("deep_link")
    val deepLink: String? = null
)

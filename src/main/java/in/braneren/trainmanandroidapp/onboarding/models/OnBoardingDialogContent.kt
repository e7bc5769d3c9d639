package `in`.braneren.trainmanandroidapp.onboarding.models

import com.google.gson.annotations.SerializedName

/**
 * The onboarding dialog: its image, title, the two button texts and where the action button leads.
 */
data class OnBoardingDialogContent(
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("action_button_text")
    val actionButtonText: String? = null,
    @SerializedName("cancel_button_text")
    val cancelButtonText: String? = null,
    @SerializedName("deep_link")
    val deepLink: String? = null
)

package `in`.braneren.trainmanandroidapp.onboarding.models

/**
 * What the user gave to sign in: the phone number and, once known, the name and email.
 */
data class SignInUserDataModel(
    val phone: String? = null,
    val name: String? = null,
    val email: String? = null
)

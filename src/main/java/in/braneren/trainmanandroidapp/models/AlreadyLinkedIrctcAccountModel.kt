package `in`.braneren.trainmanandroidapp.models

/**
 * One IRCTC user id the user has linked: the id, when it was linked and whether it is verified.
 */
data class AlreadyLinkedIrctcAccountModel(
    val irctc_id: String = "",
    val created_at: String? = null,
    val verified: Boolean = false
)

package `in`.braneren.trainmanandroidapp.models

/**
 * The IRCTC user ids already linked to the account.
 */
data class IrctcLinkedAccountExistingModel(
    val data: ArrayList<AlreadyLinkedIrctcAccountModel> = arrayListOf()
)

package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import og.upSjVUx8xoBZkN32Z002

/**
 * csContactNo is tagged "cs_contact". Both flags are nullable, so a missing flag is not false.
 */
data class FcsOptedInfoDataModel(
    @field:upSjVUx8xoBZkN32Z002("fcs_opted")
    val fcsOpted: Boolean?,

    @field:upSjVUx8xoBZkN32Z002("trip_cancelled")
    val tripCancelled: Boolean?,

    @field:upSjVUx8xoBZkN32Z002("cs_contact")
    val csContactNo: String?
)

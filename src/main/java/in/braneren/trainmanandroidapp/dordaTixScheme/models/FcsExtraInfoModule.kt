package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Every field is nullable; callers must handle a missing flag or a missing URL.
 */
data class FcsExtraInfoModule(
    @field:upSjVUx8xoBZkN32Z002("auto_select_fcs")
    val autoSelectFcs: Boolean?,

    @field:upSjVUx8xoBZkN32Z002("fcs_terms_and_conditions_url")
    val fcsTermsAndConditionsUrl: String?,

    @field:upSjVUx8xoBZkN32Z002("fcs_cancellation_policy_url")
    val fcsCancellationPolicyUrl: String?
)

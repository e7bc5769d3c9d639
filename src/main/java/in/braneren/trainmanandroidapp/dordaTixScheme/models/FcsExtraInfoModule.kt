/*
 * Gson-mapped options for fcs: whether to preselect it, and URLs for its terms and cancellation
 * policy.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import com.google.gson.annotations.SerializedName

data class FcsExtraInfoModule(
    @field:SerializedName("auto_select_fcs")
    val autoSelectFcs: Boolean?,

    @field:SerializedName("fcs_terms_and_conditions_url")
    val fcsTermsAndConditionsUrl: String?,

    @field:SerializedName("fcs_cancellation_policy_url")
    val fcsCancellationPolicyUrl: String?
)

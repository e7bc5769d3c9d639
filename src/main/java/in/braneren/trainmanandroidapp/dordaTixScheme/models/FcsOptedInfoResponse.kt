/*
 * Envelope pairing an opted-info payload with nullable success and error fields.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

data class FcsOptedInfoResponse(val data: FcsOptedInfoDataModel?, val success: Boolean?, val error: String?)

/*
 * Envelope pairing the static config payload with nullable success and error fields.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

data class FcsStaticDataResponse(val data: FcsStaticDataBasicModel?, val success: Boolean?, val error: String?)

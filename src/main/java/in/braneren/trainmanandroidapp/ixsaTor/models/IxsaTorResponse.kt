/*
 * Holds a response's count, error and success flags, and its ValriNix list.
 */
package `in`.braneren.trainmanandroidapp.ixsaTor.models

data class IxsaTorResponse(
    val count: Int,
    val error: Boolean,
    val success: Boolean,
    val trains: List<ValriNix>
)

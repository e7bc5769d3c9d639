/*
 * Gson fills an active flag, a type and a mutable color list; absent keys keep these defaults.
 */
package `in`.braneren.trainmanandroidapp.teldeZa.models

import com.google.gson.annotations.SerializedName

data class Gradient(
    @SerializedName("is_active") var isActive: Boolean = false,
    @SerializedName("type") var type: String? = null,
    @SerializedName("colors") var colors: MutableList<String>? = null)

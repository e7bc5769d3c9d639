package `in`.braneren.trainmanandroidapp.teldeZa.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Every parameter has a default, so a no-argument constructor exists: inactive, no type, no
 * colors.
 */
data class Gradient(
    @upSjVUx8xoBZkN32Z002("is_active") var isActive: Boolean = false,
    @upSjVUx8xoBZkN32Z002("type") var type: String? = null,
    @upSjVUx8xoBZkN32Z002("colors") var colors: MutableList<String>? = null)

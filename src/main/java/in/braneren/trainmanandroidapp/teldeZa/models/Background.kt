package `in`.braneren.trainmanandroidapp.teldeZa.models

import og.upSjVUx8xoBZkN32Z002

/**
 * solidColor and gradient are both non-null, so each must always be supplied.
 */
data class Background(
    @upSjVUx8xoBZkN32Z002("solid_color")
    var solidColor: SolidColor,
    @upSjVUx8xoBZkN32Z002("gradient")
    var gradient: Gradient
)

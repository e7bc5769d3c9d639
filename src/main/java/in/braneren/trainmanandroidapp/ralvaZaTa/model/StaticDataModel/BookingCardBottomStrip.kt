package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import og.upSjVUx8xoBZkN32Z002

/**
 * Text defaults to null, so callers must handle a strip without text.
 */
data class BookingCardBottomStrip(
    @upSjVUx8xoBZkN32Z002("text")
    var text: LanguageSpecificText?= null
)

package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericTextDataModule
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import og.upSjVUx8xoBZkN32Z002

/**
 * All three fields default to null independently; check each before rendering.
 */
data class BottomStickyData(
    @upSjVUx8xoBZkN32Z002("title")
    var title: LanguageSpecificText?= null,
    @upSjVUx8xoBZkN32Z002("subtitle")
    var subtitle: LanguageSpecificText?= null,
    @upSjVUx8xoBZkN32Z002("cta")
    var cta: GenericTextDataModule?= null
)

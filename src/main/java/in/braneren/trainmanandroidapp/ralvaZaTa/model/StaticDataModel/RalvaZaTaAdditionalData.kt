package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericTextDataModule
import og.upSjVUx8xoBZkN32Z002

/**
 * The link is nullable and defaults to null; check before use.
 */
data class RalvaZaTaAdditionalData (
    @upSjVUx8xoBZkN32Z002("know_more_url")
    var knowMoreUrl : GenericTextDataModule?= null
)

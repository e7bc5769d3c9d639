package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule
import og.upSjVUx8xoBZkN32Z002

/**
 * The subtitle defaults to null, so an empty instance has no subtitle.
 */
data class PassengerInfo (
    @upSjVUx8xoBZkN32Z002("per_user_subtitle")
    var perUserSubtitle: GenericWidgetTextDataModule?=null
)

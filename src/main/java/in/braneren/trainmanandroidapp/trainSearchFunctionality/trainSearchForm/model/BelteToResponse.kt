package `in`.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm.model

import `in`.braneren.trainmanandroidapp.sqlite.entities.PopularTrain

/** The server's popular trains, most searched first. */
data class BelteToResponse(val data: List<PopularTrain> = emptyList())

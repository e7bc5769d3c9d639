/*
 * Declares suspending operations to read, insert and clear one static-data model, where both the
 * read result and the inserted value may be null.
 */
package app.cyb.dao

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel

/**
 * Every method suspends; the stored data is one row.
 */
interface FcsStaticDataDao {

    suspend fun getFcsStaticData(): FcsStaticDataBasicModel?

    suspend fun insertStaticData(data: FcsStaticDataBasicModel?)

    suspend fun clearStaticData()
}

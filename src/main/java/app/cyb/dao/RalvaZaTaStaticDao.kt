/*
 * Declares suspending operations that insert, delete and read back one static-data record; only
 * the read result is declared nullable.
 */
package app.cyb.dao

import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaStaticData

/**
 * Suspend-style DAO: each method reports its result when it resumes. Reads return a
 * single static-data record.
 */
interface RalvaZaTaStaticDao {

    suspend fun insert2(staticData: RalvaZaTaStaticData)

    suspend fun deleteAll()

    /**
     * Resolves to null when no row is stored.
     */
    suspend fun getStaticData(): RalvaZaTaStaticData?
}

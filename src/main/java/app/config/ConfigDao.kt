/*
 * Room access to the config table, with a bulk insert and an observable read of all rows.
 */
package app.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ConfigDao {
    /**
     * REPLACE makes inserting an existing key overwrite its stored value instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<Config2>)
    @Query("Select * from config")
    fun getAll(): Flow<List<Config2>>
}

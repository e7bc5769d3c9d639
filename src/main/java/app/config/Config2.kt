/*
 * Room entity holding one string value per unique string key, stored as a row of the config table.
 */
package app.config

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "config")
class Config2 (
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "key")
    var key: String,
    @NonNull
    @ColumnInfo(name = "value")
    var value: String
)

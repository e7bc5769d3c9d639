/*
 * Mirrors the Room config table into an in-memory key-to-value map and writes entries back to that
 * table. The constructor starts a continuous collection of the table's Flow, and every emission
 * replaces the whole map. Writes run on the IO dispatcher, so getConfigValue sees them only after
 * the Flow emits again. An empty table causes the bundled JSON flag assets to be applied instead.
 */
package app.config

import app.booking6.DispatchQueue
import app.support.RemoteConfigStore
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import org.json.JSONObject

class ConfigDataManager {
    /**
     * Only the getter is synchronized on this instance, and Java code reads it as getConfigEditor.
     */
    @get:Synchronized
    @get:JvmName("getConfigEditor")
    var configs: HashMap<String, String>
    private var database: BranerenDatabase? = null
    private var dao: ConfigDao? = null

    init {
        if (Braneren.getAppContext() != null) {
            database = BranerenDatabase.instance(Braneren.getAppContext())
            dao = database?.configDao()
        }
        DispatchQueue.runAsync {
            loadInCache()
        }
        configs = HashMap()
    }


     suspend fun loadInCache() {
        // Without an app context, dao stays null and nothing is collected, so the map stays empty.
        dao?.getAll()?.collect {
            DispatchQueue.runAsync {
                // associate builds a LinkedHashMap, which is a HashMap subclass, so this cast
                // holds.
                configs = it.associate { it.key to it.value } as HashMap<String, String>
                // Nothing stored yet: fall back to the flag files bundled in the assets
                if (configs.isEmpty()) {
                    val fileAdGate = "global_flags.json"
                    val adLocal = readAssetFile(fileAdGate)
                    val featureFlagFile = "feature_flags.json"
                    val featureFlagLocal = readAssetFile(featureFlagFile)
                    // A missing asset makes readAssetFile return null, so that asset's step is
                    // skipped.
                    adLocal?.let { RemoteConfigStore(JSONObject(it)) }
                    featureFlagLocal?.let { RemoteConfigStore.applyRemoteConfig(JSONObject(it)) }
                    RemoteConfigStore.clearPreferenceKeys()
                }
            }
        }
    }

    fun readAssetFile(fileName: String): String? {
        return try {
            val inputStream: InputStream = Braneren.getAppContext().assets.open(fileName)
            // The whole asset is read in one call, sized by available(), and decoded as UTF-8.
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            val ignored: Int = inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            return null
        }
    }

    suspend fun saveData(c: java.util.ArrayList<Config2>) = withContext(
        Dispatchers.IO){
        dao?.insert(c)
    }


    fun putConfig(config: Config2) {
        DispatchQueue.runAsync {
            saveData(arrayListOf(config))
        }
    }

    fun putConfigs(list: java.util.ArrayList<Config2>) {
        DispatchQueue.runAsync {
            saveData(list)
        }
    }

    /**
     * Reads only the cache, so it returns null for absent keys or before the first emission.
     */
    fun getConfigValue(key: String): String? {
        return configs[key]
    }
}

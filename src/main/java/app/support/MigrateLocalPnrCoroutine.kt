package app.support

import android.content.Context
import android.content.SharedPreferences
import `in`.braneren.trainmanandroidapp.Braneren

suspend fun migrateLocalPnrs() {
    val pnrlist = SavedPnrStore.loadSavedPnrs()
    // Preferences are cleared only after saveAllPNRs returns. An empty list leaves them untouched.
    if (pnrlist.isNotEmpty()) {
        PnrSaveUtils.saveAllPNRs(pnrlist)
        // The PNRs now live in file storage, so the old preference copy is dropped
        val prefs: SharedPreferences = Braneren.getAppContext()
            .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        prefs.edit().remove("key_savesPNRsInHistory").apply()
    }
}

/*
 * Holds one constant file name; nothing here reads or loads the script itself.
 */
package scripts

/**
 * Names of the scraping scripts the app keeps on the device. The rake scraper's WebView is served
 * the running-status inject script from this file (in internal storage, else in the assets).
 */
object ScriptsFiles {
    val injectScriptFileName: String = "sylania_inject_script.js"
}

/*
 * Writes a full name into a JSON object of attributes as separate first and last name fields.
 */
package app.analytics3

import org.json.JSONObject

object DeviceInfoBuilder {

    /**
     * Puts the first word of the name under "first_name" and the rest under "last_name"; a blank
     * name puts nothing.
     */
    @JvmStatic
    fun putNameFields(fullName: String?, attributes: JSONObject) {
        // Only the first whitespace run splits the name; the rest stays as written, so "x y  z"
        // gives first_name "x" and last_name "y  z". A name of only spaces trims to "" and is
        // dropped on the next line.
        val parts = fullName?.trim()?.split(Regex("\\s+"), 2) ?: return
        if (parts[0].isEmpty()) return
        attributes.put("first_name", parts[0])
        if (parts.size > 1) {
            attributes.put("last_name", parts[1])
        }
    }
}

/*
 * Parses train availability statuses and trip-assurance and fare payloads into plain values, and
 * the object holds no state. A status string is first tested by the is* predicates, which all go
 * through matchesStatus. If it counts as available, normalizeAvlStatus rewrites it to "AVL n"
 * using parseAvlSeats and parseSeatCount. The JSON parsers walk nested objects, from Gson in one
 * case and org.json in the others, into nested HashMaps. They catch every exception and return
 * whatever entries were collected before it.
 */
package app.trainlist

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import com.google.gson.JsonObject
import org.json.JSONObject

object AvailabilityParser {
    /**
     * Keywords are tried in order, and the first one present decides. The text after its first
     * occurrence goes to parseSeatCount. For example, "AVAILABLE-0045" splits into "" and "-0045",
     * and parseSeatCount then yields 45. Any string containing "NOT", or none of the keywords,
     * gives 0. A non-numeric remainder makes toInt throw.
     */
    fun parseAvlSeats(actualAvlStr: String): Int =
        if (actualAvlStr.contains("AVL", true) && !actualAvlStr.contains("NOT", true))
            parseSeatCount(actualAvlStr.split("AVL", ignoreCase = true)[1].trim())
        else if (actualAvlStr.contains("AVAILABLE", true) && !actualAvlStr.contains("NOT", true))
            parseSeatCount(actualAvlStr.split("AVAILABLE", ignoreCase = true)[1].trim())
        else if (actualAvlStr.contains("curr_avl", true) && !actualAvlStr.contains("NOT", true))
            parseSeatCount(actualAvlStr.split("curr_avl", ignoreCase = true)[1].trim())
        else if (actualAvlStr.contains("curravl", true) && !actualAvlStr.contains("NOT", true))
            parseSeatCount(actualAvlStr.split("curravl", ignoreCase = true)[1].trim())
        else if (actualAvlStr.contains("current_avl", true) && !actualAvlStr.contains("NOT", true))
            parseSeatCount(actualAvlStr.split("current_avl", ignoreCase = true)[1].trim())
        else if (actualAvlStr.contains("currentavl", true) && !actualAvlStr.contains("NOT", true))
            parseSeatCount(actualAvlStr.split("currentavl", ignoreCase = true)[1].trim())
        else if (actualAvlStr.contains("currentavailable", true) && !actualAvlStr.contains("NOT", true))
            parseSeatCount(actualAvlStr.split("currentavailable", ignoreCase = true)[1].trim())
        else if (actualAvlStr.contains("avbl", true) && !actualAvlStr.contains("NOT", true))
            parseSeatCount(actualAvlStr.split("avbl", ignoreCase = true)[1].trim())
        else 0

    // Takes the number after a '-' when there is one, otherwise the whole trimmed string.
    fun parseSeatCount(s: String): Int =
        if (s.contains("-") && s.split("-").size > 1) s.split("-")[1].trim().toInt()
        else s.trim().toInt()

    /**
     * An available status becomes "AVL " plus its seat count, so "AVL 12" stays "AVL 12".
     * Otherwise any status holding PQWL, GNWL or RLWL collapses to "WL", and everything else is
     * returned unchanged.
     */
    fun normalizeAvlStatus(parsedAvl: String): CharSequence {
        var str = parsedAvl
        if (isAvailableStatus(str)) {
            str = "AVL " + parseAvlSeats(str).toString()
        } else if (str.contains("PQWL", true) || str.contains("GNWL", true) || str.contains("RLWL", true)) {
            str = "WL"
        }
        return str
    }

    /**
     * Checks the same nine keyword predicates as isAvailableStatus, but reads the status from the
     * availability object.
     */
    fun isAvailable(avl: TrainListAvailabilityValObject): Boolean =
        isAvl(avl.statusString) || isAvailableWord(avl.statusString) || isCurrAvl(avl.statusString) ||
            isCurrAvlCompact(avl.statusString) || isCurrentAvlUnderscore(avl.statusString) ||
            isCurrentAvl(avl.statusString) || isCurrentAvailable(avl.statusString) || isAvbl(avl.statusString) ||
            isCurrAvbl(avl.statusString)

    /**
     * Builds a map of train key to class key to date key to the trip_assurance_enabled flag, taken
     * from extra_info.trip_assurance_dict. Non-object entries at any level are skipped. On an
     * exception the map is returned with only the entries stored so far.
     */
    fun parseZenleVioMap(response: JsonObject?): HashMap<String, HashMap<String, HashMap<String, Boolean>>> {
        val zenleVioMap = HashMap<String, HashMap<String, HashMap<String, Boolean>>>()
        try {
            if (response != null && response.has("extra_info") && response.get("extra_info") != null &&
                response.get("extra_info") is JsonObject
            ) {
                val jsonObject: JsonObject = response.get("extra_info").asJsonObject
                if (jsonObject.has("trip_assurance_dict") && jsonObject.get("trip_assurance_dict") is JsonObject) {
                    val assuranceDictJson = jsonObject.get("trip_assurance_dict").asJsonObject
                    for ((trainNumberKey, assuranceDictObj) in assuranceDictJson.entrySet()) {
                        if (assuranceDictObj is JsonObject) {
                            val map1 = HashMap<String, HashMap<String, Boolean>>()
                            val jsonObject1 = assuranceDictObj
                            for ((classKey, valueObj) in jsonObject1.entrySet()) {
                                if (valueObj is JsonObject) {
                                    val map2 = HashMap<String, Boolean>()
                                    val obj2 = valueObj
                                    for ((dateKey, enabledObj) in obj2.entrySet()) {
                                        if (enabledObj is JsonObject) {
                                            val jsonObject3 = enabledObj
                                            if (jsonObject3.has("trip_assurance_enabled")) {
                                                // asBoolean throws when the flag is not
                                                // boolean-like, and that exception ends parsing for
                                                // the whole response.
                                                val enabled = jsonObject3.get("trip_assurance_enabled").asBoolean
                                                map2[dateKey] = enabled
                                            }
                                        }
                                    }
                                    // The class map is stored even when no date had the flag, so a
                                    // class can map to an empty map.
                                    map1[classKey] = map2
                                }
                            }
                            zenleVioMap[trainNumberKey] = map1
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        return zenleVioMap
    }

    /**
     * Each top-level key must map to an object, because getJSONObject throws otherwise and the
     * catch stops the loop. Keys read earlier stay in the result.
     */
    fun parseZenleVioDates(extraInfoJsonObject: JSONObject): HashMap<String, Boolean> {
        val tripAssureanceDates = HashMap<String, Boolean>()
        try {
            val iterator = extraInfoJsonObject.keys()

            while (iterator.hasNext()) {
                val jsonObjectKey = iterator.next()

                if (extraInfoJsonObject.has(jsonObjectKey)) {
                    val jsonObject1 = extraInfoJsonObject.getJSONObject(jsonObjectKey)
                    if (jsonObject1 != null && jsonObject1.has("trip_assurance_enabled")) {
                        val enabled = jsonObject1.getBoolean("trip_assurance_enabled")
                        tripAssureanceDates[jsonObjectKey] = enabled
                    }
                }
            }
        } catch (exception: Exception) {
        }
        return tripAssureanceDates
    }

    /**
     * Produces a map of outer key to inner key to the "fare" string. Every inner value must be an
     * object holding "fare", or the loop stops.
     */
    fun parseFareMap(fareDictJson: JSONObject): HashMap<String, HashMap<String, String>> {
        val fareMap = HashMap<String, HashMap<String, String>>()
        try {
            val fareDictJsonKeys = fareDictJson.keys()
            while (fareDictJsonKeys.hasNext()) {
                val fareDictJsonKeyObj = fareDictJsonKeys.next()
                val fareDictClassJson = fareDictJson.getJSONObject(fareDictJsonKeyObj)
                val fareDictClassJsonKeys = fareDictClassJson.keys()
                val innerFareMap = HashMap<String, String>()
                while (fareDictClassJsonKeys.hasNext()) {
                    val fareDictClassJsonKeyObj = fareDictClassJsonKeys.next()
                    val fareDictClassJsonFareDataJson = fareDictClassJson.getJSONObject(fareDictClassJsonKeyObj)
                    if (fareDictClassJsonFareDataJson != null) {
                        innerFareMap[fareDictClassJsonKeyObj] = fareDictClassJsonFareDataJson.getString("fare")
                    }
                }
                // An outer entry is added only after all its inner entries parse. If an exception
                // occurs, that entry is missing entirely, while earlier outer entries are kept.
                fareMap[fareDictJsonKeyObj] = innerFareMap
            }
            return fareMap
        } catch (e: Exception) {
            return fareMap
        }
    }

    /**
     * A status is available when any keyword predicate matches. Because matching is by
     * case-insensitive substring, "AVL" already covers statuses such as "curr_avl 3".
     */
    fun isAvailableStatus(statusString: String): Boolean {
        if (isAvl(statusString) || isAvailableWord(statusString) || isCurrAvl(statusString) || isCurrAvlCompact(
                statusString)
            || isCurrentAvlUnderscore(statusString) || isCurrentAvl(statusString) || isCurrentAvailable(statusString) || isAvbl(
                statusString)
            || isCurrAvbl(statusString)) return true
        return false
    }

    // Looks at the part after '/' when present, otherwise at the whole status.
    fun matchesStatus(statusString: String, statusToFind: String): Boolean =
        (statusString.contains("/") && statusString.split("/").size > 1 &&
            statusString.split("/")[1].contains(statusToFind, true) &&
            !statusString.split("/")[1].contains("NOT", true)) ||
            (!statusString.contains("/") && statusString.contains(statusToFind, true) &&
                !statusString.contains("NOT"))

    fun isCurrentAvailable(s: String): Boolean = matchesStatus(s, "currentavailable")

    fun isAvbl(s: String): Boolean = matchesStatus(s, "avbl")

    fun isCurrAvl(s: String): Boolean = matchesStatus(s, "curr_avl")

    /**
     * For example, "GNWL 10/AVL 5" is tested only on "AVL 5", so it matches. "AVL 5" with no slash
     * is tested whole.
     */
    fun isAvl(s: String): Boolean = matchesStatus(s, "AVL")

    fun isCurrentAvl(s: String): Boolean = matchesStatus(s, "currentavl")

    fun isCurrAvlCompact(s: String): Boolean = matchesStatus(s, "curravl")

    fun isCurrentAvlUnderscore(s: String): Boolean = matchesStatus(s, "current_avl")

    fun isAvailableWord(s: String): Boolean = matchesStatus(s, "AVAILABLE")

    fun isCurrAvbl(s: String): Boolean = matchesStatus(s, "curr_avbl")

    /**
     * Only the text after the first '/' is normalized, so "GNWL 10/AVL 5" becomes "AVL 5". If
     * parsing throws, for example on a non-numeric seat count, the original string is returned.
     */
    fun normalizeAvlSafely(avlString: String): CharSequence {
        return try {
            if (avlString.contains("/")) {
                normalizeAvlStatus(avlString.split("/")[1])
            } else {
                normalizeAvlStatus(avlString)
            }
        } catch (e: Exception) {
            avlString
        }
    }
}

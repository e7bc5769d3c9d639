/*
 * Three independent top-level helpers, exposed to Java as TrainClassUtilsKt, turn raw booking data
 * into simple values; they share no state and can be called in any order.
 */
@file:JvmName("TrainClassUtilsKt")

package app.booking3

import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse
import java.util.Locale

// ─────────────────────────────────────────────────────────────────────────────
// Class code → readable name
// ─────────────────────────────────────────────────────────────────────────────

fun classCodeToName(code: String?, showCode: Boolean = true): String {
    // Locale.ROOT keeps uppercasing independent of device language, so "sl" becomes "SL" and maps
    // to "Sleeper".
    val upper = code?.uppercase(Locale.ROOT)
    val name = when (upper) {
        "1A" -> "First AC"
        "2A" -> "AC 2 Tier"
        "2S" -> "Second Seating"
        "3A" -> "AC 3 Tier"
        "3E" -> "Third AC Economy"
        "CC" -> "AC Chair Car"
        "EA" -> "Executive Anubhuti"
        "EC" -> "AC Executive Class"
        "FC" -> "First Class"
        "SL" -> "Sleeper"
        else -> "Invalid Class"
    }
    // With showCode the uppercased code is appended, so "3a" gives "AC 3 Tier 3A" and an unknown
    // "XY" gives "Invalid Class XY".
    return name + if (showCode) " $upper" else ""
}

// ─────────────────────────────────────────────────────────────────────────────
// API response → (state, city)
// ─────────────────────────────────────────────────────────────────────────────

fun parseStateCityPair(response: ApiJsonResponse?): Pair<String, String>? {
    response ?: return null

    // Both keys are required, or null is returned; for an array cityList only the first city is
    // used.
    if (response.has("state") && response.has("cityList")) {
        val state = response.get("state").asString()

        return if (!response.get("cityList").isArray) {
            Pair(state, response.get("cityList").asString())
        } else {
            try {
                Pair(state, response.get("cityList").asArray().get(0).asString())
            } catch (e: Exception) {
                Pair("", "")
            }
        }
    }

    return null
}

// ─────────────────────────────────────────────────────────────────────────────
// Validation: "#"-separated status string
// ─────────────────────────────────────────────────────────────────────────────

fun isValidationSuccess(inputValue: IrctcUserIdValidationResponse): Boolean {
    inputValue.status?.let { status ->
        val parts = status.split("#")
        // Success needs at least four fields, with the first equal to "1" and the second not "0":
        // "1#5#a#b" passes, while "1#0#a#b", "1#5#a" and a null status all fail.
        if (parts.size >= 4) {
            if (!parts[1].equals("0", ignoreCase = true) &&
                parts[0].equals("1", ignoreCase = true)
            ) {
                return true
            }
        }
    }
    return false
}

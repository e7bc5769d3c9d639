package `in`.braneren.trainmanandroidapp

import android.content.Context

/**
 * Extension forms of BranerenUtils helpers for Kotlin callers.
 */

/** "HH:mm" text with " AM" or " PM" appended; null gives "". */
fun String?.appendAmPm(): CharSequence = BranerenUtils.appendAmPm(this)

/** Colour for a confirmation probability in percent, as BranerenUtils.getProbabilityColor. */
fun Context?.getProbabilityColor(prob: Double?): Int = BranerenUtils.getProbabilityColor(this, prob)

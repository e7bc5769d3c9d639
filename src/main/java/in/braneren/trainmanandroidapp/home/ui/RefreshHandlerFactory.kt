/*
 * Each call builds a new Handler bound to the calling thread's Looper.
 */
package `in`.braneren.trainmanandroidapp.home.ui

import android.os.Handler

internal val refreshHandlerFactory = { Handler() }

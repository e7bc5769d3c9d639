/*
 * Supplies a new Handler on each call, as a function object.
 */
package `in`.braneren.trainmanandroidapp.teldeZa

import android.os.Handler

internal object HandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler()
    }
}

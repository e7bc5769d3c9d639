/*
 * Lets callers get an Android Context through one accessor.
 */
package app.support;

import android.content.Context;

public interface ContextProvider {
    public Context getContext2();
}

/*
 * A search screen: lifecycle-aware, gives a context, takes search callbacks, toggles loading.
 */
package app.availability;

import androidx.lifecycle.LifecycleOwner;

import app.support.ContextProvider;

public interface SearchView extends LifecycleOwner, ContextProvider, SearchCallback
{
    void setLoading(boolean isLoading);
}

package app.availability;

import androidx.lifecycle.l_2;

import app.support.ContextProvider;

/**
 * Lets a search presenter toggle the view's loading state.
 */
public interface SearchView extends l_2, ContextProvider, SearchCallback
{
    void setLoading(boolean isLoading);
}

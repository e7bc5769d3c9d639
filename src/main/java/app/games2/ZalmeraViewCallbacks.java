package app.games2;

/**
 * Lifecycle hooks for a view to forward its start, stop and destroy.
 */
public interface ZalmeraViewCallbacks {
    public void onStart();
    public void onStop();
    public void onDestroy();

}

package app.news.callbacks;

/**
 * onStateChanged takes a boxed Boolean, so implementations may be handed null.
 */
public interface StatusListener {
    void onPrimaryAction();
    void onSecondaryAction();
    void onDismiss();
    void onStateChanged(Boolean isLoading);
    void onProgress(int progress);
}

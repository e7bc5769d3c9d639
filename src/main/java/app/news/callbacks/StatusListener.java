package app.news.callbacks;

/**
 * setLanguageChecked takes a boxed Boolean, so implementations may be handed null.
 */
public interface StatusListener {
    void onPrimaryAction();
    void onSecondaryAction();
    void onDismiss();
    void setLanguageChecked(Boolean flag);
    void onProgress(int progress);
}

package app.games2;

/**
 * What the games presenter tells its view: the categories are loaded, and when to show and hide
 * the loader.
 */
public interface ZalmeraViewCallbacks {
    public void onCategoriesLoaded();
    public void showLoader();
    public void hideLoader();

}

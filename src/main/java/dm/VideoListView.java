/*
 * Screen hooks the presenter calls for loading state and content changes.
 */
package dm;

public interface VideoListView {

    void showLoading();
    void hideLoading();
    void onListChanged();
    void onVideoChanged();
}

/*
 * Drives a paged news list: it keeps the loaded items, asks a MelneTroRemoteSource for pages keyed
 * by an item's created_date, and reports progress to a weakly held StatusListener. fetchNews
 * appends pages after the last item until an empty page sets reachedEnd. fetchNewerNews prepends
 * results fetched from the first item's date. Switching language through fetchNews(String) clears
 * the list, restarts paging and stores the choice in RemoteConfigStore.
 */
package app.melnetro;

import app.news.callbacks.NewsListView;
import app.news.callbacks.NewsResponseCallback;
import app.news.callbacks.NewsService;
import app.news.callbacks.StatusListener;

import app.support.LanguageHelper;
import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNews;
import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNewsResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MelneTroPresenter implements NewsListView {
    /**
     * Set true when a page request starts and false when either callback returns; hasNews reports
     * this flag.
     */
    public Boolean loading = false;
    public String language = "eng";
    public Boolean reachedEnd = false;
    public ArrayList<MelneTroNews> items = new ArrayList<>();

    public NewsService repository;
    /**
     * Held weakly so the presenter does not keep the view alive; the callbacks check for null and
     * skip their updates once it is gone.
     */
    public WeakReference<StatusListener> viewRef;

    public MelneTroPresenter(StatusListener view) {
        repository = new MelneTroRemoteSource();
        viewRef = new WeakReference<>(view);

        // A Hindi app locale takes precedence over the stored news language preference.
        language = resolveLanguage();

        if(language.equalsIgnoreCase("hin")) {
            view.setLanguageChecked(true);
        }
    }

    public final StatusListener getView() {
        return viewRef.get();
    }

    @Override
    public Boolean isLoading() {
        // Returns true only when the current language is hin, whatever the loading flag holds.
        if(language.equalsIgnoreCase("hin")) return true;

        return false;
    }

    @Override
    public ArrayList<MelneTroNews> getNewsList() {
        return items;
    }

    @Override
    public void fetchNews(String language) {
        this.language = language;
        // List and end flag are reset first, so the new language's first page is requested with no
        // cursor and fills an empty list.
        items.clear();

        reachedEnd = false;
        getView().onDismiss();
        fetchNews();

        saveLanguage(this.language);
    }

    @Override
    public void clearNews() {
        fetchNewerNews();
    }

    @Override
    public Boolean hasNews() {
        return this.loading;
    }

    public final String resolveLanguage() {
        if(LanguageHelper.isHindi()) return "hin";

        return RemoteConfigStore.getNewsReadPrefLang();
    }

    public final void saveLanguage(String language ) {
        RemoteConfigStore.saveNewsReadPrefLang(language);
    }

    @Override
    public void refreshNews() {
        // Once reachedEnd is set, no request is made until fetchNews(String) clears it.
        if(reachedEnd) return;

        fetchNews();
    }

    public final void fetchNews() {
        NewsResponseCallback callback = new NewsResponseCallback() {
            @Override
            public void onNewsLoaded(MelneTroNewsResponse response) {
                loading = false;
                StatusListener view = getView();
                if(view != null) view.onSecondaryAction();
                appendNews(response);
            }

            @Override
            public void onError(Exception error) {
                loading = false;
                StatusListener view = getView();
                if(view != null) view.onSecondaryAction();
            }
        };

        loading = true;
        getView().onPrimaryAction();

        // The last item's created_date is the paging cursor; an empty list asks for the first page
        // with a null cursor.
        if(items.size() > 0) {
                MelneTroNews lastNews = items.get(items.size() - 1);
                repository.fetchNewsList(lastNews.created_date, language, callback);
        } else {
            repository.fetchNewsList(null, language, callback);
        }
    }

    public final void fetchNewerNews() {
        if(items.size() > 0) {
            // The first item's created_date is the cursor here; with an empty list there is
            // nothing to anchor on, so a first-page fetch runs instead.
            MelneTroNews trenchNews = items.get(0);
            NewsResponseCallback callback = new NewsResponseCallback() {

                @Override
                public void onNewsLoaded(MelneTroNewsResponse response) {
                    prependNews(response);
                }

                @Override
                public void onError(Exception error) {
                    StatusListener view = getView();
                    // Reports 0 through onProgress, the same call prependNews uses for its added
                    // count.
                    if(view != null) view.onProgress(0);
                }
            };
            repository.fetchNewsDetails(trenchNews.created_date, language, callback);
        } else {
            fetchNews();
        }
    }

    public final void appendNews(MelneTroNewsResponse response) {
        // An empty page marks the end, which makes refreshNews stop asking for more.
        if(response.data.size() == 0){
            reachedEnd = true;
        }

        items.addAll(response.data);
        StatusListener view = getView();
        if(view != null) view.onDismiss();
    }

    public final void prependNews(MelneTroNewsResponse response) {
        int added = response.data.size();
        // Inserting at index 0 puts the fetched items at the top in their received order; with 5
        // items returned the view gets onProgress(5).
        items.addAll(0, response.data);
        StatusListener view = getView();
        if(view != null) view.onProgress(added);
    }
}

/*
 * Fetches a news list by type or an article's details by URL, in a given language, delivering
 * results through NewsResponseCallback.
 */
package app.news.callbacks;

public interface NewsService {
    void fetchNewsList(String newsType, String languageCode, NewsResponseCallback callback);
    void fetchNewsDetails(String articleUrl, String languageCode, NewsResponseCallback callback);
}

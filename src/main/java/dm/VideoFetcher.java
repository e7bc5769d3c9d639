/*
 * Loads one page of a category's videos from an offset and reports through a callback.
 */
package dm;

public interface VideoFetcher {

    void fetchVideos(String categoryId, int offset, VideoListCallback callback);
}

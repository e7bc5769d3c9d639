/*
 * Reports an async category fetch's result: the parsed response on success, otherwise an error.
 */
package entertainment;

import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideoCategoryResponse;

public interface CategoriesCallback {

    void onSuccess(YoutubeVideoCategoryResponse response);

    void onError(Exception e);
}

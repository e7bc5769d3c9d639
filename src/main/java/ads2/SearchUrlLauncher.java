/*
 * Builds an http URL from a train search query using BranerenUtils.buildSearchUrl, and removes
 * that exact string from the cache held by the Braneren instance.
 */
package ads2;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.CL_TrainSearchQuery;

    public class SearchUrlLauncher {

        public static void launch( CL_TrainSearchQuery cl_trainSearchQuery) {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("http://");
            urlBuilder.append(BranerenUtils.buildSearchUrl(cl_trainSearchQuery));

            // Remove the URL from the cache
            String urlToRemoveFromCache = urlBuilder.toString();
            Braneren.getInstance().removeFromCache(urlToRemoveFromCache);
        }
    }

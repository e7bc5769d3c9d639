// Stand-in for Play Core in-app review (com.google.android.play.core.review.ReviewManager): the review flow completes without showing anything.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.PendingResult;
import com.google.android.play.core.tasks.Task;

/**
 * Lacks requestReviewFlow().
 */
public class ReviewManager {
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        PendingResult<Void> result = new PendingResult<>();
        result.complete(null);
        return result.getTask();
    }
}

// Stand-in for Play Core in-app review (com.google.android.play.core.review.ReviewManager, obfuscated as oc): the review flow completes without showing anything.
package oc;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import rc.PendingResult;
import rc.Task;

public class ReviewManager {
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        PendingResult<Void> result = new PendingResult<>();
        result.complete(null);
        return result.getTask();
    }
}

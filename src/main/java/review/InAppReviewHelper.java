/*
 * Decides when to show the in-app review prompt and launches it through the shared ReviewManager
 * and ReviewInfo, which must be set before requestReview can launch anything. Whether it is due
 * depends on a remote flag and the last stored show date, and once the flow completes the time is
 * saved and the flag switched off.
 */
package review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import kotlin.jvm.internal.Intrinsics;

import app.support.RemoteConfigStore;

import java.util.Calendar;
import java.util.Date;

import com.google.android.play.core.review.ReviewManager;

import com.google.android.play.core.tasks.Task;

public final class InAppReviewHelper {

    public static final InAppReviewHelper INSTANCE = new InAppReviewHelper();

    /**
     * Stays null until assigned; requestReview launches nothing while either this or reviewManager
     * is null.
     */
    public static ReviewInfo reviewInfo;

    public static ReviewManager reviewManager;

    public static final int minDelayDays = 3;
    public static final int maxPromptCount = 8;

    /**
     * The remote flag must be on; with no stored date the review is due, otherwise it is due
     * whenever the current time is after the last show time.
     */
    public final boolean isReviewDue() {
        if (!RemoteConfigStore.getShowReview()) return false;
        Date lastShown = RemoteConfigStore.getLastReviewShownDate();
        if (lastShown == null) return true;
        Calendar cal = Calendar.getInstance();
        cal.setTime(lastShown);
        return Calendar.getInstance().getTime().after(cal.getTime());
    }

    public final void requestReview(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        if (!isReviewDue()) return;

        ReviewInfo info = reviewInfo;
        Task<Void> task = null;
        if (info != null && reviewManager != null) {
            ReviewManager manager = reviewManager;
            task = manager.launchReviewFlow(activity, info);
        }

        if (task != null) {
            // The completion listener fires on success or failure, so after any launch the flag is
            // cleared and later calls return early until it is set again.
            task.addOnCompleteListener((Task<Void> result) -> onReviewFlowDone(result));
        }
    }

    public static final void onReviewFlowDone(Task<Void> task) {
        RemoteConfigStore.saveLastReviewShownTime();
        RemoteConfigStore.setShowReview(Boolean.FALSE);
    }
}

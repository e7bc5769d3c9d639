/*
 * Handles the finished task of a Firebase Dynamic Links pending-link lookup. When the task yields
 * link data with a non-null URI, that URI goes to ReferralLinkHandler.processUri. The shared
 * instance is a Kotlin one-argument function, so it can be passed wherever a Function1 callback is
 * expected.
 */
package referral;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class LinkTaskHandler extends Lambda implements Function1 {
    public static final LinkTaskHandler instance = new referral.LinkTaskHandler();

    public final void handleTask(@Nullable Task<PendingDynamicLinkData> task) {
        if (task != null) {
            try {
                // getResult throws if the task failed or has not completed. That exception, and
                // any from processUri, is caught and dropped, so a missing or broken link leads to
                // no processing and no report.
                PendingDynamicLinkData pendingDynamicLinkData = task.getResult();
                if (pendingDynamicLinkData != null) {
                    try {
                        Uri linkUri = pendingDynamicLinkData.getLink();
                        if (null != linkUri) {
                            Uri link = linkUri;
                            Intrinsics.checkNotNullExpressionValue(link, "link");
                            ReferralLinkHandler.processUri(ReferralLinkHandler.instance, link);
                            Unit result = Unit.INSTANCE;
                        }
                    } catch (Exception e) {
                        Unit result = e.getMessage() != null ? Unit.INSTANCE : null;
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public LinkTaskHandler() {
        // super(1) declares the lambda's arity as one parameter.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Casts the argument to a link-data task; any other argument type fails here with a
        // ClassCastException.
        handleTask((Task<PendingDynamicLinkData>) o);
        return Unit.INSTANCE;
    }
}

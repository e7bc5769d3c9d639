// Stand-in for AndroidX core's TaskStackBuilder under the compat package (the real class is final):
// hands on to a real TaskStackBuilder.
package compat;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

public final class PendingIntentBuilder {
    private final TaskStackBuilder stack;

    private PendingIntentBuilder(TaskStackBuilder stack) {
        this.stack = stack;
    }

    public static PendingIntentBuilder create(Context context) {
        return new PendingIntentBuilder(TaskStackBuilder.create(context));
    }

    public PendingIntentBuilder addParentStack(Class<? extends Activity> sourceActivityClass) {
        stack.addParentStack(sourceActivityClass);
        return this;
    }

    public PendingIntentBuilder addNextIntent(Intent nextIntent) {
        stack.addNextIntent(nextIntent);
        return this;
    }

    public PendingIntent getPendingIntent(int requestCode, int flags) {
        return stack.getPendingIntent(requestCode, flags);
    }
}

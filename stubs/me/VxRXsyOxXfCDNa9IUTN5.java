// Stand-in for FirebaseDynamicLinks (com.google.firebase.dynamiclinks, obfuscated as me): no link service is asked; the link is the opening intent's own data URI.
package me;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class VxRXsyOxXfCDNa9IUTN5 {
    private static final VxRXsyOxXfCDNa9IUTN5 INSTANCE = new VxRXsyOxXfCDNa9IUTN5();

    private VxRXsyOxXfCDNa9IUTN5() {
    }

    /** getInstance(). */
    public static VxRXsyOxXfCDNa9IUTN5 pMdIRV1uyTNWXDM0VTdG() {
        return INSTANCE;
    }

    /** getDynamicLink(intent): completes with the intent's data URI as the link, or with null when it carries none. */
    public Task<qKw7xn25CG61VD12bShC> ZDlzPmLD4e98BCm404bC(Intent intent) {
        Uri link = intent == null ? null : intent.getData();
        return Tasks.forResult(link == null ? null : new qKw7xn25CG61VD12bShC(link));
    }
}

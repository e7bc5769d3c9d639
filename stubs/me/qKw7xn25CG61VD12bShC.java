// Stand-in for PendingDynamicLinkData (com.google.firebase.dynamiclinks, obfuscated as me): the deep link an opening intent carries.
package me;

import android.net.Uri;

public final class qKw7xn25CG61VD12bShC {
    private final Uri link;

    qKw7xn25CG61VD12bShC(Uri link) {
        this.link = link;
    }

    /** getLink(). */
    public Uri ZDlzPmLD4e98BCm404bC() {
        return link;
    }
}

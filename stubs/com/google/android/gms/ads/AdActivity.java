// Stand-in for Google Mobile Ads (com.google.android.gms.ads): loads nothing and reports no fill.
package com.google.android.gms.ads;

import android.app.Activity;

/** The activity a full-screen ad would show in; the stand-in never starts it. */
public final class AdActivity extends Activity {
}

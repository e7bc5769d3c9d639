// Stand-in for Glide's Glide under its obfuscated name: hands on to the real Glide.
package com.bumptech.glide;

import android.content.Context;

public final class qKw7xn25CG61VD12bShC {
    private qKw7xn25CG61VD12bShC() {
    }

    /** with(Context) */
    public static RequestManager c(Context context) {
        return Glide.with(context);
    }
}

// Stand-in for AndroidX core's HtmlCompat under its obfuscated name: hands on to the real HtmlCompat.
package c3;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class qKw7xn25CG61VD12bShC {
    private qKw7xn25CG61VD12bShC() {
    }

    /** fromHtml */
    public static Spanned ZDlzPmLD4e98BCm404bC(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}

/*
 * Robolectric shadow of Typeface whose getStyle maps a stored weight back onto a style constant
 * and leaves real style values unchanged.
 */
package in.braneren.trainmanandroidapp;

import android.graphics.Typeface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyTypeface;

/**
 * Robolectric's legacy typeface keeps a font file's weight (400, 700) where Android keeps its style (NORMAL, BOLD),
 * so a font loaded from resources reports getStyle() = 400 and a StyleSpan built from it fails. This gives the style
 * Android computes from the weight.
 */
@Implements(value = Typeface.class, isInAndroidSdk = false)
public class TypefaceStyleShadow extends ShadowLegacyTypeface {
    @Implementation
    @Override
    protected int getStyle() {
        int style = super.getStyle();
        // Values up to BOLD_ITALIC pass through. Anything larger is a weight, so 600 or more gives
        // BOLD and less gives NORMAL; for example, 700 gives BOLD and 400 gives NORMAL.
        return style <= Typeface.BOLD_ITALIC ? style : (style >= 600 ? Typeface.BOLD : Typeface.NORMAL);
    }
}

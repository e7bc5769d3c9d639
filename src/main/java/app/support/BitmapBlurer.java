/*
 * Produces a blurred, downscaled copy of a bitmap with RenderScript's intrinsic Gaussian blur,
 * creating and releasing its own RenderScript context on every call.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlurer {
    public static Bitmap blur(Context context, Bitmap src) {
        float BLUR_AMOUNT = 7.5f;
        float SCALE = 0.4f;

        // Shrinks to 40 percent before blurring, so a 1000x500 source becomes 400x200 and the
        // returned bitmap is that smaller size.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(src, Math.round(src.getWidth() * SCALE),
                Math.round(src.getHeight() * SCALE),
                false);
        // The output starts as a copy of the scaled image, and its pixels are then overwritten by
        // the blur result.
        Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);

        RenderScript rs = RenderScript.create(context);

        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, blurredBitmap);
        theIntrinsic.setRadius(BLUR_AMOUNT);


        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(blurredBitmap);
        // Releases the native allocations, script and context created above.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return blurredBitmap;
    }
}

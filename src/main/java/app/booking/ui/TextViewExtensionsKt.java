/*
 * Static styling helpers for TextView that reset it to the default typeface, colour its text green
 * or dark grey from app resources, and can make it bold. Each helper first rejects a null TextView
 * through Intrinsics.checkNotNullParameter, which throws. applyGreyStyleDefault substitutes a 14sp
 * size and non-bold text for arguments whose mask bit is set, then delegates to applyGreyStyle.
 */
package app.booking.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;

/** Extension for Java interop */
public final class TextViewExtensionsKt {

  /**
   * A mutable public static, so getUnsetValue returns whatever the field currently holds, which is
   * -1.0 unless it is reassigned.
   */
  public static double unsetValue = -1.0;

  public static final double getUnsetValue() {
    return unsetValue;
  }

  public static final void resetTypeface(TextView $this$resetTypeface) {
    Intrinsics.checkNotNullParameter($this$resetTypeface, "<this>");
    $this$resetTypeface.setTypeface(Typeface.DEFAULT);
  }

  public static final void applyGreenStyle(TextView $this$applyGreenStyle, boolean b) {
    Intrinsics.checkNotNullParameter($this$applyGreenStyle, "<this>");
    $this$applyGreenStyle.setTextColor(ContextCompat.getColor($this$applyGreenStyle.getContext(), R.color.proper_green));
    // Bold is only ever added here: passing false leaves the current typeface untouched, so call
    // resetTypeface to clear an earlier bold.
    if (b) {
      $this$applyGreenStyle.setTypeface(Typeface.DEFAULT_BOLD);
    }
  }

  public static final void applyGreyStyle(TextView $this$applyGreyStyle, float f, boolean b) {
    Intrinsics.checkNotNullParameter($this$applyGreyStyle, "<this>");
    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so f is taken in scaled pixels.
    $this$applyGreyStyle.setTextSize(2, f);
    $this$applyGreyStyle.setTextColor(ContextCompat.getColor($this$applyGreyStyle.getContext(), R.color.darkest_grey));
    if (b) {
      $this$applyGreyStyle.setTypeface(Typeface.DEFAULT_BOLD);
    }
  }

  // default-argument bridge: bit 0 selects the default size, bit 1 the default boldness
  public static void applyGreyStyleDefault(TextView textView, float f, boolean b, int i, Object o) {
    float f2;
    boolean b2;
    // Example: mask 3 yields 14sp non-bold text whatever f and b were, mask 1 keeps the caller's
    // b, and mask 0 passes both through.
    f2 = (i & 1) != 0 ? 14.0f : f;
    b2 = (i & 2) != 0 ? false : b;
    applyGreyStyle(textView, f2, b2);
  }


}

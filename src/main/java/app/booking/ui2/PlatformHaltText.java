/*
 * Builds the styled one-line platform and halt subtitle for a train stop: grey labels followed by
 * bold black values. The Companion's buildSubtitle is the entry point and holds no state, so any
 * caller with a Context can use it. A part is dropped when its value is missing, and empty text is
 * returned when both parts are missing.
 */
package app.booking.ui2;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.paytm.pgsdk.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlatformHaltText {
   public static final PlatformHaltText.Companion Companion = new PlatformHaltText.Companion((DefaultConstructorMarker)null);

   public PlatformHaltText() {
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final CharSequence buildSubtitle(Context context, String platformNumber, String haltTime) {
         Intrinsics.checkNotNullParameter(context, "context");
         // Continues when the platform has text, or when the halt has text other than "0". Null,
         // empty and "0" halts all count as no halt, so ("", "0") returns the empty text below.
         if (!(platformNumber == null || platformNumber.length() == 0) || !StringsKt.equals(haltTime, "0", false) && !(haltTime == null || haltTime.length() == 0)) {
            // Nulls become empty here so the length checks and concatenation below cannot fail; a
            // null platform only gets this far when a halt is present.
            if (platformNumber == null) {
               platformNumber = "";
            }

            if (haltTime == null) {
               haltTime = "";
            }

            int valueColor = ContextCompat.getColor(context, R.color.black);
            int labelColor = ContextCompat.getColor(context, in.braneren.trainmanandroidapp.R.color.dark_grey_v2);
            SpannableString platformLabel = new SpannableString("Platform ");
            // Span flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the color covers exactly the
            // label's characters.
            platformLabel.setSpan(new ForegroundColorSpan(labelColor), 0, platformLabel.length(), 33);
            SpannableString platformValue = new SpannableString(platformNumber);
            platformValue.setSpan(new ForegroundColorSpan(valueColor), 0, platformValue.length(), 33);
            // StyleSpan(1) is Typeface.BOLD, so values are bold as well as black.
            platformValue.setSpan(new StyleSpan(1), 0, platformValue.length(), 33);
            int haltLength = haltTime.length();
            boolean hasHalt = true;
            // Repeats the halt test from the entry condition; reaching here with no halt means
            // only the platform is present, e.g. ("4", "0") gives "Platform 4".
            if (haltLength == 0 || Intrinsics.areEqual(haltTime, "0")) {
               hasHalt = false;
            }

            if (!hasHalt) {
               CharSequence subtitle = TextUtils.concat(new CharSequence[]{platformLabel, platformValue});
               Intrinsics.checkNotNullExpressionValue(subtitle, "concat(platFormSpanStrin\u2026platformNumberSpanString)");
               return subtitle;
            } else {
               SpannableString haltLabel = new SpannableString("Halt ");
               haltLabel.setSpan(new ForegroundColorSpan(labelColor), 0, haltLabel.length(), 33);
               // The unit is appended to the value, so a halt of "5" shows as "5 min".
               SpannableString haltValue = new SpannableString(haltTime + " min");
               haltValue.setSpan(new ForegroundColorSpan(valueColor), 0, haltValue.length(), 33);
               haltValue.setSpan(new StyleSpan(1), 0, haltValue.length(), 33);
               boolean noPlatform;
               if (platformNumber.length() == 0) {
                  noPlatform = true;
               } else {
                  noPlatform = false;
               }

               // With a halt but no platform, only the halt part is returned, e.g. (null, "10")
               // gives "Halt 10 min".
               if (noPlatform) {
                  CharSequence subtitle = TextUtils.concat(new CharSequence[]{(CharSequence)haltLabel, haltValue});
                  Intrinsics.checkNotNullExpressionValue(subtitle, "concat(haltSpanString,haltTimeSpanString)");
                  return subtitle;
               } else {
                  // The separator has no span, so it takes the TextView's own color; ("3", "5")
                  // gives "Platform 3 | Halt 5 min".
                  SpannableString separator = new SpannableString(" | ");
                  CharSequence subtitle = TextUtils.concat(new CharSequence[]{(CharSequence)platformLabel, (CharSequence)platformValue, separator, (CharSequence)haltLabel, (CharSequence)haltValue});
                  Intrinsics.checkNotNullExpressionValue(subtitle, "concat(platFormSpanStrin\u2026tring,haltTimeSpanString)");
                  return subtitle;
               }
            }
         } else {
            return (CharSequence)"";
         }
      }
   }
}

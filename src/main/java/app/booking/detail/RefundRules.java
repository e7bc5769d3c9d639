/*
 * Renders the consent line shown before booking, with the "Cancellation Policy" phrase
 * highlighted, and opens a refund-rules PDF when the line is tapped. WarningNote builds an
 * annotated string and wraps it in a white, clickable Text. Its click handler passes through
 * WarningNote$openRefundRules to openRefundRulesPdf. That method launches a PDF viewer intent and
 * falls back to a toast when no app can open it.
 */
package app.booking.detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.saver.AnnotatedString;
import app.saver.SpanStyle;
import app.saver.TextStyle;

import app.support.ToastHelper;

import io.AppTypography;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.internal.Lambda;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

import androidx.compose.material.TextKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.text.StringsKt;

import androidx.compose.ui.Modifier;

public final class RefundRules {
   /**
    * Compose restartable function; i carries the caller's change flags, and bits 1–3 (mask 14)
    * describe the modifier parameter.
    */
   public static final void WarningNote(Modifier modifier, Composer composer, int i) {
      Composer restartComposer = composer.startRestartGroup(193008110);
      int dirty = i;
      // When the caller left the modifier's state unknown, the composer compares it with the
      // previous value: 4 means changed and 2 means the same.
      if ((i & 14) == 0) {
         dirty |= restartComposer.changed(modifier) ? 4 : 2;
      }

      // Skip recomposition when the modifier is unchanged.
      if ((dirty & 11) != 2 || !restartComposer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(193008110, i, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.layout.WarningNoteUi (WarningNoteUi.kt:23)");
         }

         // The context is captured here because the click handler runs outside composition and
         // needs it to start the viewer activity.
         Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         restartComposer.startReplaceableGroup(938021051);
         AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
         // pushStyle returns a stack index; popping it in the finally block keeps the style stack
         // balanced even if append throws.
         int index = builder.pushStyle(new SpanStyle(ColorResources_androidKt.colorResource(R.color.sub_title_grey, restartComposer, 0), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 16382, null));

         try {
            builder.append("By clicking on 'Proceed To Book', I agree to the Cancellation Policy.");
            Unit unit = Unit.INSTANCE;
         } finally {
            builder.pop(index);
         }

         // Highlight and tag the "Cancellation Policy" phrase so it can be clicked.
         int start = StringsKt.indexOf("By clicking on 'Proceed To Book', I agree to the Cancellation Policy.", "Cancellation Policy", 0, false);
         // The phrase begins at 49, and 69 is the full sentence length, so the highlight covers 49
         // to 69, which is "Cancellation Policy." including the final period.
         builder.addStyle(new SpanStyle(ColorKt.Color(4294934822L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 16382, null), start, 69);
         // The tag is what the click handler checks for; the annotation's range does not decide
         // where a tap lands.
         builder.addStringAnnotation("Clickable", "click", start, 69);
         AnnotatedString text = builder.toAnnotatedString();
         restartComposer.endReplaceableGroup();
         androidx.compose.ui.text.TextStyle style = AppTypography.getTypography().getBody1();

         final class OpenPolicyOnClick extends Lambda implements Function0 {
            public final void onClick() {
               AnnotatedString annotated = text;
               // The lookup spans the whole text (0 to length), not the tapped offset, so a tap
               // anywhere on the Text opens the PDF as long as the annotation exists.
               if (CollectionsKt.firstOrNull(annotated.getStringAnnotations("Clickable", 0, annotated.length())) != null) {
                  RefundRules.WarningNote$openRefundRules(context);
               }
            }

            public OpenPolicyOnClick() {
               super(0);
            }

            @Override
            public Object invoke() {
               onClick();
               return Unit.INSTANCE;
            }
         }

         // The background is applied before clickable, so the white fill covers the same area that
         // reacts to taps.
         Modifier clickableModifier = ClickableKt.clickable$default(BackgroundKt.background$default(modifier, ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, restartComposer, 0), null, 2, null), false, null, null, new OpenPolicyOnClick(), 7, null);
         TextKt.Text(text, clickableModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, style, restartComposer, 0, 0, 65532);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      // endRestartGroup returns null when nothing needs re-running; otherwise the lambda
      // re-invokes WarningNote with the same modifier.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         final class RecomposeWarningNote extends Lambda implements Function2 {
            public RecomposeWarningNote() {
               super(2);
            }

            public final void recompose(Composer nextComposer, int changed) {
               // Setting the lowest bit of the flags makes the re-run recompose instead of
               // skipping.
               RefundRules.WarningNote(modifier, nextComposer, i | 1);
            }

            @Override
            public Object invoke(Object nextComposer, Object changed) {
               recompose((Composer)nextComposer, ((Number)changed).intValue());
               return Unit.INSTANCE;
            }
         }

         scope.updateScope(new RecomposeWarningNote());
      }

   }

   public static final void WarningNote$openRefundRules(Context context) {
      openRefundRulesPdf(context);
   }

   /**
    * The URL is built from BranerenUtils.baseUrl over https and sent with an application/pdf type,
    * so only apps handling that type are offered. Only ActivityNotFoundException is caught and
    * turned into a toast; any other exception from startActivity reaches the caller.
    */
   public static final void openRefundRulesPdf(Context context) {
      try {
         Intent intent = (new Intent("android.intent.action.VIEW")).setDataAndType(Uri.parse("https://" + BranerenUtils.baseUrl + "/static/irctc_refund_rules.pdf"), "application/pdf");
         context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         ToastHelper.showToastOnClick(context.getString(R.string.no_pdf_reader_cancellation), null);
      }

   }
}

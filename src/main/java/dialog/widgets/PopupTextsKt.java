/*
 * Renders a popup's localized title and description as Compose text. Both composables read their
 * string through TmUtils.Companion.getLocalizedText and draw nothing when it returns null.
 * descriptionText turns the string into an AnnotatedString and draws it centred in darkest_grey.
 * titleText draws the plain string centred, either in balance_red or with a vertical gradient
 * built from TmUtils.Companion.getColors(). Each one ends by registering a Function2 on the scope
 * from composer.h() that calls itself again with the captured arguments.
 */
package dialog.widgets;

import android.text.Spanned;


import androidx.compose.ui.res.ColorResources_androidKt;

import app.ui2.ExtensionsKt;

import g0.Modifier;

import kotlin.jvm.functions.Function2;

import h.PaddingKt;

import androidx.compose.ui.text.AnnotatedString;
import app.saver.TextStyle;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;

import io.AppTypography;

import androidx.compose.ui.graphics.Brush;

import m1.FontFamily;
import m1.FontWeight;

import p.TextKt;

import androidx.compose.ui.text.style.TextAlign;

import app.model.TmUtils;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;
import v.ScopeUpdateScope;

import x1.Dp;
import x1.TextUnitKt;

public final class PopupTextsKt {
   public static final void descriptionText(final LanguageSpecificText text, Composer composer, final int changed) {
      composer = composer.AVMVmQOLFDkRwO472xlc(-353765963);
      if (ComposerKt.x()) {
         ComposerKt.I(-353765963, changed, -1, "in.braneren.trainmanandroidapp.appLevelUtils.dialog.widgets.descriptionText (TAPopupTexts.kt:24)");
      }

      String value = TmUtils.Companion.getLocalizedText(text);
      if (value != null) {
         // The string is converted in two steps, ExtensionsKt.toSpanned and then
         // ExtensionsKt.toAnnotatedString, so TextKt.pMdIRV1uyTNWXDM0VTdG receives an
         // AnnotatedString rather than the raw string.
         Spanned spanned = ExtensionsKt.toSpanned(value);
         AnnotatedString annotated;
         // When toSpanned yields null, annotated stays null and is passed that way to
         // Intrinsics.checkNotNull before TextKt uses it.
         if (spanned != null) {
            annotated = ExtensionsKt.toAnnotatedString(spanned);
         } else {
            annotated = null;
         }

         // A null annotated makes checkNotNull throw a NullPointerException, so the text is never
         // drawn.
         Intrinsics.checkNotNull(annotated);
         long fontSize = TextUnitKt.xvepTbJpDDbNQL6JMFCE(16);
         FontWeight fontWeight = FontWeight.Companion.lYLMVnxNO9ZXK165x0aC();
         FontFamily fontFamily = AppTypography.getFontFamily();
         int textAlign = TextAlign.Companion.getCenter();
         long color = ColorResources_androidKt.colorResource(R.color.darkest_grey, composer, 0);
         // All styling travels in the TextStyle: the darkest_grey colour, the size from
         // TextUnitKt.xvepTbJpDDbNQL6JMFCE(16), the weight from
         // FontWeight.Companion.lYLMVnxNO9ZXK165x0aC(), the AppTypography family and centre
         // alignment; the positional arguments stay null or zero.
         TextKt.pMdIRV1uyTNWXDM0VTdG(annotated, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, new TextStyle(color, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, TextAlign.box(textAlign), null, 0L, null, 245720, null), composer, 0, 0, 65534);
      }

      if (ComposerKt.x()) {
         ComposerKt.H();
      }

      ScopeUpdateScope scope = composer.h();
      if (scope != null) {
         scope.ZDlzPmLD4e98BCm404bC((Function2)(new Function2() {
            public final void render(Composer innerComposer, int innerChanged) {
               // Each re-run passes changed | 1 together with the text captured from the original
               // call.
               PopupTextsKt.descriptionText(text, innerComposer, changed | 1);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               this.render((Composer)composerArg, ((Number)changedArg).intValue());
               return Unit.INSTANCE;
            }
         }));
      }

   }

   public static final void titleText(final LanguageSpecificText text, final boolean red, Composer composer, final int changed, final int defaults) {
      composer = composer.AVMVmQOLFDkRwO472xlc(-1114166347);
      boolean useRed = red;
      // Bit 2 of defaults marks red as not supplied, and useRed then falls back to false whatever
      // was passed; for example, red = true with defaults = 2 still gives useRed = false.
      if ((defaults & 2) != 0) {
         useRed = false;
      }

      if (ComposerKt.x()) {
         ComposerKt.I(-1114166347, changed, -1, "in.braneren.trainmanandroidapp.appLevelUtils.dialog.widgets.titleText (TAPopupTexts.kt:42)");
      }

      String value = TmUtils.Companion.getLocalizedText(text);
      if (value != null) {
         // The gradient brush is built for every non-null value before the branch, but only the
         // non-red style uses it.
         Brush brush = Brush.Companion.verticalGradient$default(Brush.Companion, TmUtils.Companion.getColors(), 0.0F, 0.0F, 0, 14, null);
         Modifier modifier = PaddingKt.y8gHik9grzakt3PHzDLq(Modifier.SF0bjlBVpZQNUUl6OUzm, 0.0F, Dp.y8gHik9grzakt3PHzDLq(16), 0.0F, Dp.y8gHik9grzakt3PHzDLq(12), 5, null);
         composer.xvepTbJpDDbNQL6JMFCE(1361402934);
         // Red text when requested, otherwise the gradient brush
         TextStyle style;
         // Only the red branch calls colorResource, and it runs between
         // composer.xvepTbJpDDbNQL6JMFCE(1361402934) and composer.v(), so balance_red is looked up
         // only when useRed is true.
         if (useRed) {
            style = new TextStyle(ColorResources_androidKt.colorResource(R.color.balance_red, composer, 0), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
         } else {
            style = new TextStyle(brush, 0.0F, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 8388606, null);
         }

         composer.v();
         // Size 20, the weight, the font family and centre alignment are passed as Text arguments
         // here, while the colour or brush comes only from style.
         TextKt.LEeq4qrHU5M8V3lU4Nz5(value, modifier, 0L, TextUnitKt.xvepTbJpDDbNQL6JMFCE(20), null, FontWeight.Companion.m5rlUb3XzK43WfqV5DT5(), AppTypography.getFontFamily(), 0L, null, TextAlign.box(TextAlign.Companion.getCenter()), 0L, 0, false, 0, null, style, composer, 1772592, 0, 32148);
      }

      if (ComposerKt.x()) {
         ComposerKt.H();
      }

      ScopeUpdateScope scope = composer.h();
      if (scope != null) {
         // The resolved useRed is captured instead of red, and defaults is passed through
         // unchanged, so a re-run with bit 2 set forces it to false again.
         final boolean finalUseRed = useRed;
         scope.ZDlzPmLD4e98BCm404bC((Function2)(new Function2() {
            public final void render(Composer innerComposer, int innerChanged) {
               PopupTextsKt.titleText(text, finalUseRed, innerComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               this.render((Composer)composerArg, ((Number)changedArg).intValue());
               return Unit.INSTANCE;
            }
         }));
      }

   }
}

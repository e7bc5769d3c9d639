/*
 * Draws a popup's image or Lottie animation from the url that TmUtils.Companion.getThemeImageUrl
 * picks for imageData. imageOrLottie chooses the renderer from the url: a url that
 * BranerenUtils.isImageFile accepts goes to TfRe8DuI2Jil8lf3GEkp.ZDlzPmLD4e98BCm404bC, a ".json"
 * suffix goes to lottieAnimationBlock, and any other url draws nothing. lottieAnimationBlock loads
 * a composition from the url, animates it and feeds the progress, read through unwrapFloat, to
 * LottieAnimation. Both composables end by registering a Function2 on the scope from composer.h()
 * that calls the same method again with the captured arguments.
 */
package dialog.widgets;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;

import app.model.TmUtils;

import androidx.compose.ui.res.PainterResources_androidKt;

import g0.Alignment;
import g0.Modifier;

import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import kotlin.jvm.functions.Function2;

import h.SizeKt;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModel;

import j5.TfRe8DuI2Jil8lf3GEkp;

import kotlin.text.StringsKt;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;
import v.ScopeUpdateScope;

import x1.Dp;

import z0.ContentScale;

public final class PopupImageOrLottieKt {
   public static final void imageOrLottie(final Context context, final GenericImageUrlDataModel imageData, Composer composer, final int changed) {
      composer = composer.AVMVmQOLFDkRwO472xlc(-832173788);
      if (ComposerKt.x()) {
         ComposerKt.I(-832173788, changed, -1, "in.braneren.trainmanandroidapp.appLevelUtils.dialog.widgets.imageOrLottie (TAPopupImageOrLottie.kt:20)");
      }

      // A null url skips all three branches, so nothing is drawn.
      String url = TmUtils.Companion.getThemeImageUrl(imageData, context);
      if (url != null) {
         if (BranerenUtils.isImageFile(url)) {
            composer.xvepTbJpDDbNQL6JMFCE(18223802);
            // The url goes in with an empty string and the ic_baseline_image_24 painter resource;
            // the remaining arguments are null or zero.
            TfRe8DuI2Jil8lf3GEkp.ZDlzPmLD4e98BCm404bC(url, "", null, PainterResources_androidKt.painterResource(R.drawable.ic_baseline_image_24, composer, 0), null, null, null, null, null, null, null, 0.0F, null, 0, composer, 4144, 0, 16372);
            composer.v();
         } else if (StringsKt.endsWith(url, ".json", true)) {
            composer.xvepTbJpDDbNQL6JMFCE(18224050);
            lottieAnimationBlock(url, composer, 0);
            composer.v();
         } else {
            // Other urls still call composer.xvepTbJpDDbNQL6JMFCE with their own key 18224098 and
            // then composer.v(), like the other branches, but draw nothing.
            composer.xvepTbJpDDbNQL6JMFCE(18224098);
            composer.v();
         }
      }

      if (ComposerKt.x()) {
         ComposerKt.H();
      }

      ScopeUpdateScope scope = composer.h();
      if (scope != null) {
         scope.ZDlzPmLD4e98BCm404bC((Function2)(new Function2() {
            public final void render(Composer innerComposer, int innerChanged) {
               // Each re-run passes changed | 1 together with the context and imageData captured
               // from the first call.
               PopupImageOrLottieKt.imageOrLottie(context, imageData, innerComposer, changed | 1);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               this.render((Composer)composerArg, ((Number)changedArg).intValue());
               return Unit.INSTANCE;
            }
         }));
      }

   }

   public static final void lottieAnimationBlock(final String lottieUrl, Composer composer, final int changed) {
      composer = composer.AVMVmQOLFDkRwO472xlc(-1163035235);
      int dirty;
      // When none of the bits in 14 (values 2, 4 and 8) is set in changed, dirty comes from
      // composer.y(lottieUrl): true gives 4 and false gives 2, and the caller's bits are then ORed
      // in; otherwise changed is used unchanged.
      if ((changed & 14) == 0) {
         if (composer.y(lottieUrl)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      } else {
         dirty = changed;
      }

      // Skip when the url is unchanged and the composer allows skipping
      if ((dirty & 11) != 2 || !composer.d()) {
         // Example: with changed = 0 and y returning true, dirty = 4 and 4 & 11 = 0, which is not
         // 2, so this branch runs; with y false, dirty = 2, and the branch runs only if
         // composer.d() is false, otherwise composer.l() is called.
         if (ComposerKt.x()) {
            ComposerKt.I(-1163035235, changed, -1, "in.braneren.trainmanandroidapp.appLevelUtils.dialog.widgets.lottieAnimationBlock (TAPopupImageOrLottie.kt:35)");
         }

         LottieCompositionResult compositionResult = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.Url.ZDlzPmLD4e98BCm404bC(LottieCompositionSpec.Url.pMdIRV1uyTNWXDM0VTdG(lottieUrl)), null, null, null, null, null, composer, 8, 62);
         // Playback uses speed 1.0F and Integer.MAX_VALUE iterations, and it is driven by the same
         // compositionResult.getValue() that is drawn below.
         LottieAnimationState animationState = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(compositionResult.getValue(), true, false, null, 1.0F, Integer.MAX_VALUE, null, false, composer, 221240, 204);
         LottieComposition composition = compositionResult.getValue();
         float progress = unwrapFloat(animationState);
         Modifier modifier = SizeKt.b(Modifier.SF0bjlBVpZQNUUl6OUzm, Dp.y8gHik9grzakt3PHzDLq(120));
         ContentScale contentScale = ContentScale.ZDlzPmLD4e98BCm404bC.LEeq4qrHU5M8V3lU4Nz5();
         LottieAnimationKt.LottieAnimation(composition, progress, modifier, false, false, false, null, false, null, Alignment.ZDlzPmLD4e98BCm404bC.y8gHik9grzakt3PHzDLq(), contentScale, false, composer, 805306760, 6, 2552);
         if (ComposerKt.x()) {
            ComposerKt.H();
         }
      } else {
         composer.l();
      }

      ScopeUpdateScope scope = composer.h();
      if (scope != null) {
         scope.ZDlzPmLD4e98BCm404bC((Function2)(new Function2() {
            public final void render(Composer innerComposer, int innerChanged) {
               PopupImageOrLottieKt.lottieAnimationBlock(lottieUrl, innerComposer, changed | 1);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               this.render((Composer)composerArg, ((Number)changedArg).intValue());
               return Unit.INSTANCE;
            }
         }));
      }

   }

   /**
    * Returns the state's current float so that lottieAnimationBlock can pass it to LottieAnimation
    * as the progress.
    */
   public static final float unwrapFloat(LottieAnimationState state) {
      return state.getValue();
   }
}

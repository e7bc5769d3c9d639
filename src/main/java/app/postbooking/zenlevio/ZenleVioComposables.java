/*
 * Holds one composable lambda, built once at class load around AnimatedVisibilityContent.INSTANCE,
 * which SheetContentLambda passes to AnimatedVisibility as the overlay body on every pass.
 */
package app.postbooking.zenlevio;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import gu.Function3;

import kotlin.Unit;

import v.Composer;

public final class ZenleVioComposables {
   public static final ZenleVioComposables INSTANCE = new ZenleVioComposables();
   /**
    * The key 646828845 matches the trace key used in AnimatedVisibilityContent.Content.
    */
   public static Function3<AnimatedVisibilityScope, Composer, Integer, Unit> sheetContentLambda = (Function3<AnimatedVisibilityScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(646828845,
         false, AnimatedVisibilityContent.INSTANCE);

   public final Function3<AnimatedVisibilityScope, Composer, Integer, Unit> getSheetContentLambda() {
      return sheetContentLambda;
   }
}

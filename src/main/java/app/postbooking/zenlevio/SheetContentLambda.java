/*
 * Composes the content of the ConstraintLayout behind the post-booking sheet. Content creates five
 * references, then lays out a header, a fare row, a plane image, a fading clickable overlay and a
 * footer, each placed through constrainAs. The constraint blocks that capture references, and the
 * click and footer callbacks that capture expandedState, are kept in remember groups, so each is
 * rebuilt only when its keys change. The overlay's visibility and the footer's expanded flag both
 * come from expandedState: the overlay click runs ToggleStateAction and the footer writes through
 * VisibilitySetter.
 */
package app.postbooking.zenlevio;

import android.content.Context;

import b2.ConstrainedLayoutReference;
import b2.ConstraintLayoutScope;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import g0.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import h.t_2;

import hu.Lambda;

import kotlin.Unit;

import v.Composer;
import v.MutableState;

import x1.Dp;

public final class SheetContentLambda extends Lambda implements Function2 {
   public final ConstraintLayoutScope constraintScope;
   public final Function0 onChange;
   public final PostBookingPnrTaDetailsBottomSheetUi sheetUi;
   public final Context context;
   /**
    * Used only as the interaction source of the overlay's clickable.
    */
   public final MutableInteractionSource sheetState;
   /**
    * Single source for both the overlay's visibility and the footer's expanded flag, and the key
    * of both remembered callbacks.
    */
   public final MutableState expandedState;
   /**
    * Caller's change bits; Content shifts them right by 3 and keeps bits 4 to 6 (mask 112) to
    * build the scope's flags.
    */
   public final int changedFlags;

   public final void Content(Composer composer, int changed) {
      // Skips recomposition when nothing relevant changed.
      if (((changed & 11 ^ 2) != 0 || !composer.getSkipping())) {
         // Read before reset so the value left by the previous pass can be compared at the end.
         int helpersHashCode = this.constraintScope.getHelpersHashCode();
         this.constraintScope.reset();
         ConstraintLayoutScope scope = this.constraintScope;
         int scopeChanged = this.changedFlags >> 3 & 112 | 8;
         if (((((scopeChanged & 14) == 0 ? scopeChanged | (composer.changed(scope) ? 4 : 2) : scopeChanged) & 91) != 18)
               || !composer.getSkipping()) {
            // The references are taken by position, so reordering component1 to component5 would
            // change which composable each constraint block targets.
            ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.createRefs();
            ConstrainedLayoutReference fareRowRef = refs.component1();
            ConstrainedLayoutReference contextRowRef = refs.component2();
            ConstrainedLayoutReference tripDetailsRef = refs.component3();
            ConstrainedLayoutReference overlayRef = refs.component4();
            ConstrainedLayoutReference iconRef = refs.component5();
            PostBookingPnrTaDetailsBottomSheetUi sheetUi = this.sheetUi;
            Modifier.Companion modifier = Modifier.Companion;
            // The header's block is keyed on contextRowRef alone and is recreated only when that
            // reference changes or nothing is stored yet, so constrainAs gets the same instance
            // across passes.
            composer.startReplaceableGroup(1157296644);
            boolean invalid = composer.changed(contextRowRef);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new ChainedConstraintBlock(contextRowRef);
               composer.updateRememberedValue(remembered);
            }

            composer.endReplaceableGroup();
            // The header sits on fareRowRef and the fare row on contextRowRef, and the icon's and
            // overlay's blocks below reference those two.
            PostBookingPnrTaDetailsBottomSheetUi.invokeHeader(sheetUi, scope.constrainAs(modifier, fareRowRef, (Function1) remembered), composer, 64);
            PostBookingPnrTaDetailsBottomSheetUi.invokeFareRow(this.sheetUi, scope.constrainAs(modifier, contextRowRef, ParentBottomConstraints.INSTANCE), this.context, composer, 576);
            composer.startReplaceableGroup(511388516);
            // Bitwise | makes composer.changed run for both keys on every pass, even when the
            // first already reports a change.
            invalid = composer.changed(fareRowRef) | composer.changed(contextRowRef);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new PairConstraintBlock(fareRowRef, contextRowRef);
               composer.updateRememberedValue(remembered);
            }

            composer.endReplaceableGroup();
            Modifier iconModifier = scope.constrainAs(modifier, iconRef, (Function1) remembered);
            float endPadding = Dp.y8gHik9grzakt3PHzDLq(26);
            // Mask 9 (bits 0 and 3) marks both 0.0F arguments as defaulted, so only the 24 and the
            // endPadding of 26 are passed as given.
            iconModifier = t_2.y8gHik9grzakt3PHzDLq(iconModifier, 0.0F, Dp.y8gHik9grzakt3PHzDLq(24), endPadding, 0.0F, 9, null);
            // Defaults mask 120 (bits 3 to 6) leaves the last four Image parameters at their
            // defaults, so the nulls and the 0.0F there are placeholders.
            ImageKt.Image(PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_aeroplane_image, composer, 0), "", iconModifier, null, null, 0.0F, null, composer, 56, 120);
            boolean visible = PostBookingPnrTaDetailsBottomSheetUi.isFlagSet(this.expandedState);
            // Mask 3 marks both fadeIn arguments as defaulted, and the same holds for fadeOut.
            EnterTransition enterTransition = EnterExitTransitionKt.fadeIn$default(null, 0.0F, 3, null);
            ExitTransition exitTransition = EnterExitTransitionKt.fadeOut$default(null, 0.0F, 3, null);
            composer.startReplaceableGroup(1157296644);
            boolean refChanged = composer.changed(fareRowRef);
            remembered = composer.rememberedValue();
            if (refChanged || remembered == Composer.Companion.getEmpty()) {
               remembered = new ConstraintBlock(fareRowRef);
               composer.updateRememberedValue(remembered);
            }

            composer.endReplaceableGroup();
            Modifier overlayModifier = scope.constrainAs(modifier, overlayRef, (Function1) remembered);
            MutableInteractionSource interactionSource = this.sheetState;
            composer.startReplaceableGroup(1157296644);
            // The toggle action is keyed on the expandedState instance, the same key the footer's
            // setter uses below.
            invalid = composer.changed(this.expandedState);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new ToggleStateAction(this.expandedState);
               composer.updateRememberedValue(remembered);
            }

            composer.endReplaceableGroup();
            // The overlay body is the shared singleton from ZenleVioComposables, so no new
            // lambda is created on recomposition.
            AnimatedVisibilityKt.AnimatedVisibility(visible, ClickableKt.clickable$default(overlayModifier, interactionSource, null, false, null, null, (Function0) remembered, 28, null), enterTransition, exitTransition, null, ZenleVioComposables.INSTANCE.getSheetContentLambda(), composer, 200064, 16);
            PostBookingPnrTaDetailsBottomSheetUi tripSheetUi = this.sheetUi;
            // The trip details use the stateless ChildConstraints singleton, so this block needs
            // no remember group.
            Modifier tripDetailsModifier = scope.constrainAs(modifier, tripDetailsRef, ChildConstraints.INSTANCE);
            boolean expanded = PostBookingPnrTaDetailsBottomSheetUi.isFlagSet(this.expandedState);
            composer.startReplaceableGroup(1157296644);
            invalid = composer.changed(this.expandedState);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               // The footer gets a setter rather than a toggle, so it writes an explicit Boolean
               // into expandedState.
               remembered = new VisibilitySetter(this.expandedState);
               composer.updateRememberedValue(remembered);
            }

            composer.endReplaceableGroup();
            PostBookingPnrTaDetailsBottomSheetUi.accessFooter(tripSheetUi, tripDetailsModifier, expanded, (Function1) remembered, composer, 4096);
         } else {
            // Even on this skip, the helpers-hash check below still runs.
            composer.skipToGroupEnd();
         }

         // Notifies when the constraint helpers changed while composing.
         if (this.constraintScope.getHelpersHashCode() != helpersHashCode) {
            this.onChange.invoke();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   /**
    * The parameters come in a different order from the fields, with changedFlags second.
    */
   public SheetContentLambda(ConstraintLayoutScope constraintScope, int changedFlags, Function0 onChange, PostBookingPnrTaDetailsBottomSheetUi sheetUi, Context context, MutableInteractionSource sheetState, MutableState expandedState) {
      super(2);
      this.constraintScope = constraintScope;
      this.onChange = onChange;
      this.sheetUi = sheetUi;
      this.context = context;
      this.sheetState = sheetState;
      this.expandedState = expandedState;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // A first argument that is not a Composer, or a second that is not a Number, fails with
      // ClassCastException.
      Content((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}

// Stands in for androidx.compose.animation's Java entry points, in the calling convention:
// AnimatedVisibility (also the column-scoped one) runs its content while visible; the transitions
// (fadeIn$default, fadeOut$default, slideInVertically, expandVertically$default,
// shrinkVertically$default) only keep a name; animateContentSize$default leaves the modifier as
// it is. AnimatedVisibilityKt, EnterExitTransitionKt and AnimationModifierKt extend it.
package androidx.compose.animation;

import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class AnimationJava {
    protected AnimationJava() {
    }

    /**
     * Enter, exit, label, changed and mask are ignored, unlike the real AnimatedVisibility, which
     * animates with the transitions. A null modifier becomes Modifier.
     */
    @SuppressWarnings("unchecked")
    public static void AnimatedVisibility(boolean visible, androidx.compose.ui.Modifier modifier, Object enter, Object exit, String label,
            Function3 content, runtime.Composer composer, int changed, int mask) {
        ComposerImpl running = (ComposerImpl) composer;
        AnimationKt.animatedVisibility(running, visible, modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, scope -> {
            content.invoke(scope, running, 0);
            return Unit.INSTANCE;
        });
    }

    public static void AnimatedVisibility(Object columnScope, boolean visible, androidx.compose.ui.Modifier modifier, Object enter,
            Object exit, String label, Function3 content, runtime.Composer composer, int changed, int mask) {
        AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, mask);
    }

    public static EnterTransition fadeIn$default(Object animationSpec, float initialAlpha, int mask, Object marker) {
        return AnimationKt.fadeIn(null, 0f);
    }

    public static ExitTransition fadeOut$default(Object animationSpec, float targetAlpha, int mask, Object marker) {
        return AnimationKt.fadeOut(null, 0f);
    }

    public static EnterTransition slideInVertically(Object animationSpec, Object initialOffsetY) {
        return new EnterTransition("slideInVertically");
    }

    public static EnterTransition expandVertically$default(Object animationSpec, Object expandFrom, boolean clip, Object initialHeight, int mask, Object marker) {
        return AnimationKt.expandVertically(null);
    }

    public static ExitTransition shrinkVertically$default(Object animationSpec, Object shrinkTowards, boolean clip, Object targetHeight, int mask, Object marker) {
        return AnimationKt.shrinkVertically(null);
    }

    /**
     * Returns the modifier unchanged, unlike the real animateContentSize, which adds a size
     * animation.
     */
    public static g0.VFGsL1HFGzQl0udxEw7m animateContentSize$default(androidx.compose.ui.Modifier modifier, Object animationSpec, Object finishedListener, int mask, Object marker) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}

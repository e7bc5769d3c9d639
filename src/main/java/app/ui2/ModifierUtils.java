/*
 * Lets Java callers use ExtensionsKt.conditional with a composable-style block. The block gets the
 * modifier plus the given composer and change flags, and its result is cast to Modifier.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * Modifier.conditional (ExtensionsKt) in the form composable callers use, with the composer and
 * change flags passed on to the modifier block.
 */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static Modifier conditional(Modifier modifier, boolean condition, Function3 block,
            runtime.Composer composer, int changed) {
        return ExtensionsKt.conditional(modifier, condition,
                m -> (Modifier) block.invoke(m, composer, changed));
    }
}

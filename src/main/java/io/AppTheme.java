/*
 * Wraps app content in a Material theme with a light or dark colour scheme. themeContent takes the
 * dark flag from its argument or, when the argument is omitted, from isCurrentThemeDark, which
 * reads a remote-config setting and falls back to the system dark mode. It passes the chosen
 * scheme, the shared typography and the shared shapes to MaterialTheme. It then registers a
 * restart callback so recomposition reruns it with the same resolved flag.
 */
package io;

import androidx.compose.foundation.DarkThemeKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import material.Colors;
import material.ColorsKt;
import androidx.compose.material.MaterialThemeKt;

import runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import app.support.RemoteConfigStore;

public final class AppTheme {

    /**
     * The dark scheme uses the light purple as its first colour where the light scheme uses the
     * plain purple; the other arguments are the same in both schemes.
     */
    public static final Colors darkColorScheme = ColorsKt.darkColors(
            AppColors.getColorPurpleLight(),
            AppColors.getColorPurpleDark(),
            AppColors.getColorPurpleSurface(),
            0,0,0,0,
            0,0,0,0,
            0,4088,
            null
    );
    public static final Colors lightColorScheme = ColorsKt.lightColors(
            AppColors.getColorPurple(),
            AppColors.getColorPurpleDark(),
            AppColors.getColorPurpleSurface(),
            0,0,0,0,
            0,0,0,0,
            0,4088,
            null
    );

    /**
     * The two trailing ints carry per-argument change state and omitted arguments: bit 1 of
     * $default means isDarkTheme was not supplied and must be resolved here.
     */
    public static final void themeContent(boolean isDarkTheme, kotlin.jvm.functions.Function2 content, Composer $composer, int $changed, int $default) {
        int i;
        int $dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = $composer.startRestartGroup(381916108);
        // Each argument owns three bits. When the caller gave no state for isDarkTheme, the
        // composer is asked and the flag is marked 4 if changed or 2 if the same; an omitted flag
        // is marked 2 without asking.
        if (($changed & 14) == 0) {
            i = (($default & 1) == 0 && $composer2.changed(isDarkTheme)) ? 4 : 2;
            $dirty = i | $changed;
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(content) ? 32 : 16;
        }
        // (dirty & 91) equals 18 only when isDarkTheme is marked 2, content is marked 16 (both
        // unchanged) and bit 0 is clear; the body is skipped only then, and only if the composer
        // allows skipping.
        if (($dirty & 91) != 18 || !$composer2.getSkipping()) {
            $composer2.startDefaults();
            // Defaults are resolved on a first or invalidated pass and kept otherwise; in both
            // cases an omitted flag has its state bits cleared with -15, so it is not read as a
            // known same or changed value.
            if (($changed & 1) == 0 || $composer2.getDefaultsInvalid()) {
                if (($default & 1) != 0) {
                    isDarkTheme = isCurrentThemeDark($composer2, 0);
                    $dirty &= -15;
                }
            } else {
                $composer2.skipToGroupEnd();
                if (($default & 1) != 0) {
                    $dirty &= -15;
                }
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(381916108, $dirty, -1, "in.braneren.trainmanandroidapp.jetpack.ui.theme.TrainmanandroidappTheme (Theme.kt:32)");
            }
            // Shifting content's bits (mask 112) left by 6 places them in the fourth argument's
            // slot (112 << 6 = 7168); 432 sets fixed flags in the typography and shapes slots and
            // leaves the colour slot at zero.
            MaterialThemeKt.MaterialTheme(isDarkTheme ? darkColorScheme : lightColorScheme, AppTypography.getTypography(), AppShapes.getShapes(), content, $composer2, (($dirty << 6) & 7168) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // The copy is needed because isDarkTheme may be reassigned above and a local class can
        // capture only effectively final locals; the restart reuses this resolved value.
        boolean changed = isDarkTheme;
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Re-runs this composable with the same arguments when its scope is recomposed
            final class RestartLambda extends Lambda implements Function2 {
                public RestartLambda() {
                    super(2);
                }

                public final void recompose(Composer composer, int force) {
                    // $changed | 1 sends the rerun down the branch that does not re-resolve
                    // defaults, so the captured flag is kept unless the composer reports defaults
                    // invalid.
                    themeContent(changed, content, composer, $changed | 1, $default);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    // Unboxes the generic arguments and returns Unit, as a Kotlin function type
                    // requires.
                    recompose((Composer) composer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new RestartLambda());
        }
    }

    public static final boolean isCurrentThemeDark(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(141412107);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(141412107, $changed, -1, "in.braneren.trainmanandroidapp.jetpack.ui.theme.isCurrentThemeDark (Theme.kt:50)");
        }
        // The setting is read on every call with no caching here, so a changed value applies on
        // the next composition.
        int appTheme = RemoteConfigStore.getAppTheme();
        // 1 forces light, 2 forces dark, anything else follows the system setting
        boolean isDark = false;
        if (appTheme != 1) {
            // For example, appTheme 2 returns true without reading the system setting, while 0 or
            // 3 defer to isSystemInDarkTheme.
            isDark = appTheme != 2 ? DarkThemeKt.isSystemInDarkTheme($composer, 0) : true;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return isDark;
    }
}

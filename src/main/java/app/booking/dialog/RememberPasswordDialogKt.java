/*
 * Shows a modal dialog asking whether the user remembers the password for userId. Yes runs
 * positiveCallback and Reset Password runs negativeCallback. RememberPasswordDialog works out
 * change flags for each argument, then composes a Dialog whose content is DialogSurfaceContent, a
 * 12dp rounded Surface wrapping PasswordDialogContent. Afterwards it registers DialogRestart so
 * the runtime can rerun it with the same arguments.
 */
package app.booking.dialog;

import androidx.compose.ui.window.AndroidDialog_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import p.SurfaceKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import v.Composer;
import v.ComposerKt;
import v.ScopeUpdateScope;

import x1.Dp;

public final class RememberPasswordDialogKt {
    public static final void RememberPasswordDialog(final String userId, final Function0<Unit> positiveCallback, final Function0<Unit> negativeCallback, Composer composer, final int changed) {
        int dirty;
        // Each argument must be non-null; a null throws before any group is opened.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(positiveCallback, "positiveCallback");
        Intrinsics.checkNotNullParameter(negativeCallback, "negativeCallback");
        Composer startRestartGroup = composer.startRestartGroup(759137032);
        // Mask 14 holds the caller's flags for userId. When they are 0, the value is compared with
        // the last composition, giving 4 if changed and 2 if not.
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(userId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same check for positiveCallback under mask 112 (32 changed, 16 same) and
        // negativeCallback under mask 896 (256 changed, 128 same).
        if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(positiveCallback) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changed(negativeCallback) ? 256 : 128;
        }
        final int dirtyFlags = dirty;
        // Skipping needs every argument unchanged and bit 1 clear. For example, 2|16|128 = 146 may
        // skip, but a changed userId gives 148 and a restart gives 147, and both of those compose.
        if ((dirtyFlags & 731) != 146 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(759137032, dirtyFlags, -1, "com.example.railapp.irctcBooking.bookingDetailScreen.dialog.RememberPasswordDialog (RememberPasswordDialog.kt:34)");
            }

            // Rounded surface that hosts the dialog content.
            final class DialogSurfaceContent extends Lambda implements Function2 {
                public DialogSurfaceContent() {
                    super(2);
                }

                public final void invoke(Composer composer, int changedFlags) {
                    if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(507003025, changedFlags, -1, "com.example.railapp.irctcBooking.bookingDetailScreen.dialog.RememberPasswordDialog.<anonymous> (RememberPasswordDialog.kt:39)");
                        }
                        // dirtyFlags is passed along so the content can forward the userId bits to
                        // its Text.
                        SurfaceKt.Surface(null, RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.constructorimpl(12)), 0L, 0L, null, 0.0f, (Function2) ComposableLambdaKt.composableLambda(composer, 645267157, true, new PasswordDialogContent(userId, dirtyFlags, negativeCallback, positiveCallback)), composer, 1572864, 61);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    composer.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }

            // Back presses and outside taps do not close this dialog; it disappears only when the
            // caller stops composing it.
            AndroidDialog_androidKt.Dialog(NoOpCallback.INSTANCE, null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 507003025, true, new DialogSurfaceContent()), startRestartGroup, 390, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A non-null scope means the runtime may recompose this call on its own, and DialogRestart
        // gives it the way to do so.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {

            // Recomposes the dialog with the same arguments.
            final class DialogRestart extends Lambda implements Function2 {
                public DialogRestart() {
                    super(2);
                }

                public final void invoke(Composer composer, int changedFlags) {
                    // OR-ing 1 into the original flags makes the skip check fail, so a restarted
                    // call always recomposes.
                    RememberPasswordDialogKt.RememberPasswordDialog(userId, positiveCallback, negativeCallback, composer, changed | 1);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }

            endRestartGroup.updateScope(new DialogRestart());
        }
    }
}

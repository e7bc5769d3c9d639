/*
 * Composable content lambda that the dialog's ThemedContent wraps inside the app theme; when it
 * runs, it draws the dialog body by calling WelcomeOfferDialog.renderDialogUi.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import v.rNbefBm4csEueC8IfO0e;

public final class WelcomeOfferDialog$DialogContentLambda extends Lambda implements Function2 {
    public final WelcomeOfferDialog dialog;

    public WelcomeOfferDialog$DialogContentLambda(WelcomeOfferDialog dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((rNbefBm4csEueC8IfO0e) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(rNbefBm4csEueC8IfO0e composer, int changed) {
        // Drawing is skipped when the flags masked with 11 equal 2 and composer.d() is true. For
        // example, changed 2 gives 2 and may skip, while changed 3 gives 3 and always renders.
        if ((changed & 11) == 2 && composer.d()) {
            composer.l();
        } else {
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.I(-728926408, changed, -1, "in.braneren.trainmanandroidapp.appLevelUtils.dialog.WelcomeOfferDialog.onCreateView.<anonymous>.<anonymous>.<anonymous> (WelcomeOfferDialog.kt:79)");
            }
            WelcomeOfferDialog.renderDialogUi(dialog, composer, 8);
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.H();
            }
        }
    }
}

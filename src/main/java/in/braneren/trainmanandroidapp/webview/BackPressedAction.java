/*
 * Wraps an InAppWebPageActivity as a no-argument Kotlin function for the JavaScript bridge.
 * Invoking it calls the activity's onBackPressed, which steps back in WebView history or closes
 * the screen, then returns Unit.
 */
package in.braneren.trainmanandroidapp.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackPressedAction extends Lambda implements Function0 {
    public final InAppWebPageActivity activity;

    public BackPressedAction(InAppWebPageActivity inAppWebPageActivity) {
        super(0);
        this.activity = inAppWebPageActivity;
    }

    @Override
    public Object invoke() {
        triggerBack();
        return Unit.INSTANCE;
    }

    public final void triggerBack() {
        this.activity.onBackPressed();
    }
}

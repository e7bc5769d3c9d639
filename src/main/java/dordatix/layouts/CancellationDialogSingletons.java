/*
 * Holds one composable-lambda wrapper around the "Book another ticket" button content, built when
 * the class initializes and handed out through a getter.
 */
package dordatix.layouts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import gu.Function3;

import h.RowScope;

import kotlin.Unit;

import v.Composer;

public final class CancellationDialogSingletons {
    /**
     * Returns the static field, so callers share one wrapper unless the field is reassigned.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getBookAnotherTicketContent() {
        return bookAnotherTicketContent;
    }

    public static final CancellationDialogSingletons INSTANCE = new CancellationDialogSingletons();
    /**
     * Key 482779946 matches the trace key inside the wrapped lambda.
     */
    public static Function3<RowScope, Composer, Integer, Unit> bookAnotherTicketContent = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(482779946, false, CancellationDialogSingletons$BookAnotherTicketLambda.INSTANCE);
}

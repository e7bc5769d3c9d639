/*
 * Supplies a semantics block that hands the receiver it gets, together with the b2.c_2 value
 * captured at construction, to e_2.ZDlzPmLD4e98BCm404bC.
 */
package app.postbooking.zenlevio;

import b2.e_2;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.Unit;

public final class SemanticsBlock extends Lambda implements Function1 {
    public final b2.c_2 block;

    public SemanticsBlock(b2.c_2 block) {
        super(1);
        this.block = block;
    }

    public final void applyTo(SemanticsPropertyReceiver receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        // The same captured block is passed on every call, so every receiver this lambda sees is
        // paired with one object.
        e_2.ZDlzPmLD4e98BCm404bC(receiver, this.block);
    }

    @Override
    public Object invoke(Object obj) {
        applyTo((SemanticsPropertyReceiver) obj);
        return Unit.INSTANCE;
    }
}

// Stands in for kotlinx.coroutines.CoroutineDispatcher under its obfuscated name qu.u_2: a real
// dispatcher that hands its work on to one of kotlinx.coroutines' own dispatchers.
package qu;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class u_2 extends CoroutineDispatcher {
    private final CoroutineDispatcher dispatcher;

    u_2(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}

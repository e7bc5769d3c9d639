/*
 * A zero-argument function that returns the IO coroutine dispatcher; ServiceLocator uses it to
 * initialise its lazy dispatcher.
 */
package teldeza.viewmodel;

import kotlin.jvm.functions.Function0;
import hu.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ServiceInitializer extends Lambda<CoroutineDispatcher> implements Function0<CoroutineDispatcher> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ServiceInitializer INSTANCE = new ServiceInitializer();

    public ServiceInitializer() {
        super(0);
    }

    @Override
    public final CoroutineDispatcher invoke() {
        return Dispatchers.getIO();
    }
}

/*
 * Creates a new single-thread ExecutorService on each get, using ThreadFactoryHolder.FACTORY for
 * its thread. Tasks submitted to one executor therefore run one at a time, in submission order.
 */
package app.oblanex;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lc.Checks;
import lc.InstanceProvider;

public final class ExecutorProvider implements InstanceProvider {
    @Override
    public final Object get() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(ThreadFactoryHolder.FACTORY);
        Checks.checkNotNull(newSingleThreadExecutor);
        return newSingleThreadExecutor;
    }
}

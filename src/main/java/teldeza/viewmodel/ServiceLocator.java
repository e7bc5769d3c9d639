/*
 * Hands out the coroutine dispatcher, created lazily from ServiceInitializer on the first
 * getService call.
 */
package teldeza.viewmodel;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceLocator {
    public static final Lazy serviceLazy = LazyKt.lazy(ServiceInitializer.INSTANCE);

    public static final CoroutineDispatcher getService() {
        // The cast is needed because the Lazy field is declared without a type argument.
        return (CoroutineDispatcher) serviceLazy.getValue();
    }
}

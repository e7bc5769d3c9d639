package teldeza.viewmodel;

import qu.u_2;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceLocator {
    /**
     * Nothing is built at class load. ServiceInitializer runs on the first getValue().
     */
    public static final Lazy serviceLazy = LazyKt.lazy(ServiceInitializer.INSTANCE);

    public static final u_2 getService() {
        // The cast matches ServiceInitializer's declared return type.
        return (u_2) serviceLazy.getValue();
    }
}

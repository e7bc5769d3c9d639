package teldeza.viewmodel;

import gu.Function0;
import hu.Lambda;
import qu.n0_2;
import qu.u_2;

/**
 * Zero-argument supplier for ServiceLocator's lazy value. The arity passed to super must stay 0 to
 * match Function0.
 */
public final class ServiceInitializer extends Lambda<u_2> implements Function0<u_2> {
    public static final ServiceInitializer INSTANCE = new ServiceInitializer();

    public ServiceInitializer() {
        super(0);
    }

    @Override
    public final u_2 invoke() {
        return n0_2.pMdIRV1uyTNWXDM0VTdG();
    }
}

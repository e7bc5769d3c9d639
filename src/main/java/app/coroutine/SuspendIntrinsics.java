/*
 * Returns the COROUTINE_SUSPENDED constant of SuspendState through a static accessor.
 */
package app.coroutine;

public class SuspendIntrinsics extends SuspendIntrinsicsBase {
    static public final Object getCoroutineSuspended() {
        return SuspendState.COROUTINE_SUSPENDED;
    }
}

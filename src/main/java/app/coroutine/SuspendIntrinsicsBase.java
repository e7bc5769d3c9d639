package app.coroutine;

/**
 * Base of SuspendIntrinsics; the suspension marker itself is declared there.
 */
public class SuspendIntrinsicsBase {
}

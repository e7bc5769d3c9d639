/*
 * Declares a suspendable event sync, seen from Java through a continuation.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EventSyncer {
    Object syncEvents(Continuation<? super Unit> continuation);
}

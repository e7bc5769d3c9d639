package app.analytics;

import coroutines.Continuation;
import lang.Unit;

public interface EventSyncer {
    /**
     * Takes a Continuation for its result, in the style of a suspend function.
     */
    Object syncEvents(Continuation<? super Unit> continuation);
}

/*
 * Enum of three suspension states: COROUTINE_SUSPENDED, UNDECIDED and RESUMED.
 */
package app.coroutine;

public enum SuspendState {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}

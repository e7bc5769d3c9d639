/*
 * Three constants only, with no fields or methods; callers compare them directly.
 */
package app.ticketstatus;

/**
 * A yes/no choice that may not have been made yet (NONE), as for opting in to free cancellation or
 * trip assurance.
 */
public enum YesNoNone {
    NONE, YES, NO
}

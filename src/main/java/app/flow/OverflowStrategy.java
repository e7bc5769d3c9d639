/*
 * Five constants naming overflow policies; no behavior is attached to them here.
 */
package app.flow;

public enum OverflowStrategy {

    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}

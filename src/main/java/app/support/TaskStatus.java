package app.support;

/**
 * Declaration order fixes each constant's ordinal() and compareTo() result.
 */
public enum TaskStatus {
    // Status of a task
    RUNNING, SUCCESS, FAILED;
}

package model;

/**
 * The activity context ViewModule holds and provides. Nothing calls a member on it yet.
 */
public interface ActivityContext {
}

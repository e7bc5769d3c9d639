package display;

/**
 * The display metrics ViewModule holds and provides. Nothing calls a member on it yet.
 */
public interface Metrics {
}

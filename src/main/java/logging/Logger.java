package logging;

/**
 * The logger LoggerModule provides. Nothing calls a member on it yet.
 */
public interface Logger {
}

package logging;

/**
 * The Logger LoggerModule hands out, one new instance per call.
 */
public class LoggerImpl implements Logger {
}

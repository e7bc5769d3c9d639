/*
 * Creates a new LoggerImpl on every call and returns it as the Logger interface.
 */
package app.di4;

import logging.Logger;
import logging.LoggerImpl;

public class LoggerModule {
    public Logger provideLogger() {
        return new LoggerImpl();
    }
}

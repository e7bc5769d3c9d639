/*
 * Narrows Consumer to types that redeclare the accept method taking ErrorInfo.
 */
package app.flow;

import app.reactive.Consumer;
import app.reactive.ErrorInfo;

public interface ErrorAwareConsumer<T> extends Consumer<T> {
    @Override
    void accept(ErrorInfo errorInfo);
}

package app.flow;

import io.reactivex.FlowableEmitter;

/**
 * The emitter an OnSubscribe pushes its items, error or completion into: RxJava's FlowableEmitter.
 */
public interface DisplayModule<T> extends FlowableEmitter<T> {
}

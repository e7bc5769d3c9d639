// Stands in for kotlin.coroutines.Continuation under the name yt.AOvrItB5lSfdYzSxhsPs; it is a real Continuation.
package yt;

public interface AOvrItB5lSfdYzSxhsPs<T> extends kotlin.coroutines.Continuation<T> {
}

// Stands in for kotlin.coroutines.Continuation under the name yt.Continuation; it is a real Continuation.
package yt;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}

/*
 * Single-method hook given a DisplayModule, and allowed to throw checked exceptions.
 */
package app.flow;

public interface OnSubscribe<T> {
    void subscribe(DisplayModule<T> displayModule) throws Exception;
}

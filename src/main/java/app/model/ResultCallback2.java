/*
 * Receives one outcome: a value on success, or an exception and string.
 */
package app.model;

public interface ResultCallback2 {
    void onError(Exception exc, String str);

    void onSuccess(Object obj);
}

/*
 * Callbacks reporting an operation's start, completion, failure, error or message text, and a
 * result.
 */
package app.travel;

public interface ActionListener {
    void onStarted();
    void onCompleted();
    void onFailed();
    void showError(String error);
    void showMessage(String error);
    void setResult(Boolean flag, String data);
}

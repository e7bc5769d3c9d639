/*
 * Callbacks the host Activity must implement for the sheet's actions and for account results.
 */
package app.irctc.forgot;

public interface IrctcIdFillBottomsheetListener {
    void onUserIdSelected(String userId);
    void onForgotPassword();
    void onForgotUserId();
    void onAccountResult(Boolean error, Boolean success, String message);
    void onCreateIdClicked();
}

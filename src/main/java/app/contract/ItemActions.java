/*
 * Declares four no-argument callbacks an item handler implements: retry, dismiss, select and
 * clear.
 */
package app.contract;

public interface ItemActions {
    void onRetry();

    void onDismiss();

    void onSelect();

    void onClear();

}

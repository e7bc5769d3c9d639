package app.pnr.ui;

/**
 * Callbacks a PNR sheet sends to its host; the header icon calls onDismiss.
 */
public interface PnrSheetListener {
    void onDismiss();

    void onItemChecked(String text, Boolean isChecked);

    void onHeaderClick();

    void onRetry();

    void onLinkClick(String link);
}

/*
 * Card click listener that adds a retry hook and per-position actions with the sending view.
 */
package app.melnetro;

import android.view.View;

import app.support.OnItemClickListener;

public interface CardActionListener extends OnItemClickListener {
    void onRetry();
    void onItemAction(int position, View sender);
}

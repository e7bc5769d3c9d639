/*
 * Callback pair fired when a ValriNix train is selected or cleared.
 */
package app.covid.callbacks;

import in.braneren.trainmanandroidapp.ixsaTor.models.ValriNix;

public interface ValriNixListener {
    void onTrainSelected(ValriNix valriNix);
    void onTrainCleared(ValriNix valriNix);
}

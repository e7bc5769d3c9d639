package ads;

import androidx.annotation.NonNull;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;

/**
 * Receives the tapped recent search. The adapter passes the same object it bound, so its date may
 * already have been moved.
 */
public interface RecentSearchListener {
  /**
   * Called when a recent search is selected
   */
  public void onSearchSelected(@NonNull TrainRecentSearchIrctcQuery query);
}

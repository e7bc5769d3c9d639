package ads;

import androidx.annotation.NonNull;

import in.braneren.trainmanandroidapp.homePage.model.NearestStation;

/**
 * Callback for a tapped nearby station. The station is annotated non-null.
 */
public interface NearestStationListener {
  /**
   * Called when a nearby station is selected
   */
  public void onNearestStationSelected(@NonNull NearestStation station);
}

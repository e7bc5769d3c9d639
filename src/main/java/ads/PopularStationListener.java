/*
 * Callback that receives a non-null PopularStation when one is selected.
 */
package ads;

import androidx.annotation.NonNull;

import in.braneren.trainmanandroidapp.sqlite.entities.PopularStation;

public interface PopularStationListener {
  void onPopularStationSelected(@NonNull PopularStation station);
}

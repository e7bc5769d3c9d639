/*
 * Supplies a new AddEditTravellerViewModel on each get() call by resolving the one stored
 * repository provider and passing the result to newInstance.
 */
package app.di6;

import app.travellers.factory.AddAndEditTravellerRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class RecentSearchViewHolderFactory implements Factory<AddEditTravellerViewModel> {
  public final Provider<AddAndEditTravellerRepository> itemProvider;

  public RecentSearchViewHolderFactory(Provider<AddAndEditTravellerRepository> itemProvider) {
    this.itemProvider = itemProvider;
  }

  @Override
  public AddEditTravellerViewModel get() {
    return newInstance(itemProvider.get());
  }

  public static RecentSearchViewHolderFactory create(
      Provider<AddAndEditTravellerRepository> itemProvider) {
    return new RecentSearchViewHolderFactory(itemProvider);
  }

  /**
   * Lets a caller build the view model directly when it already holds the repository, without
   * going through a provider.
   */
  public static AddEditTravellerViewModel newInstance(AddAndEditTravellerRepository item) {
    return new AddEditTravellerViewModel(item);
  }
}

/*
 * Builds a SelectTravellerViewModel for Dagger from three stored providers. Each get() call pulls
 * one value from each provider and passes them, in constructor order, to newInstance, which calls
 * the view model's constructor. The static create method is an alternative to calling the
 * constructor.
 */
package app.di6;

import app.cyb.repo.CYBRepository;
import app.home.repo.TeldeZaApiRepository;
import app.travellers.factory.SelectTravellerRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class RecentQueryFactory implements Factory<SelectTravellerViewModel> {
  public final Provider<TeldeZaApiRepository> dataProvider;

  public final Provider<CYBRepository> helperProvider;

  public final Provider<SelectTravellerRepository> queryProvider;

  public RecentQueryFactory(Provider<TeldeZaApiRepository> dataProvider,
      Provider<CYBRepository> helperProvider, Provider<SelectTravellerRepository> queryProvider) {
    this.dataProvider = dataProvider;
    this.helperProvider = helperProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public SelectTravellerViewModel get() {
    // Each call resolves the providers again and constructs a new view model. Whether the
    // repositories are shared between view models depends on how the providers themselves are
    // scoped.
    return newInstance(dataProvider.get(), helperProvider.get(), queryProvider.get());
  }

  public static RecentQueryFactory create(Provider<TeldeZaApiRepository> dataProvider,
      Provider<CYBRepository> helperProvider, Provider<SelectTravellerRepository> queryProvider) {
    return new RecentQueryFactory(dataProvider, helperProvider, queryProvider);
  }

  public static SelectTravellerViewModel newInstance(TeldeZaApiRepository data,
      CYBRepository helper, SelectTravellerRepository query) {
    return new SelectTravellerViewModel(data, helper, query);
  }
}

/*
 * Dagger factory for TrainDetailAdRepository: get pulls a TrainDetailMainInterface from the
 * provider on each call and passes it to newInstance, so each call builds a new repository. create
 * simply wraps a provider in a new factory.
 */
package app.trainDetail.ads;

import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AlternateRouteViewFactory implements Factory<TrainDetailAdRepository> {
  public final Provider<TrainDetailMainInterface> trainDetailProvider;

  public AlternateRouteViewFactory(Provider<TrainDetailMainInterface> trainDetailProvider) {
    this.trainDetailProvider = trainDetailProvider;
  }

  @Override
  public TrainDetailAdRepository get() {
    return newInstance(trainDetailProvider.get());
  }

  public static AlternateRouteViewFactory create(
      Provider<TrainDetailMainInterface> trainDetailProvider) {
    return new AlternateRouteViewFactory(trainDetailProvider);
  }

  public static TrainDetailAdRepository newInstance(TrainDetailMainInterface trainDetail) {
    return new TrainDetailAdRepository(trainDetail);
  }
}

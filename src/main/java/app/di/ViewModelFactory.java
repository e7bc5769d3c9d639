/*
 * Creates view models from a dagger multibound map of class to provider. A screen asks for a class
 * and gets the graph's instance without knowing that instance's dependencies.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The screens' ViewModelProvider.Factory: each view model comes from the provider bound to its
 * class, or else to a bound class that extends the requested one. An unbound class is refused.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
  public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

  @Inject
  public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    this.creators = creators;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Provider<? extends ViewModel> creator = creators.get(modelClass);
    if (creator == null) {
      // Runs only when the exact class is not a key. The first bound subclass in the map's
      // iteration order wins, so if two bound classes extend the requested one, which is used
      // depends on that order.
      for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
        if (modelClass.isAssignableFrom(entry.getKey())) {
          creator = entry.getValue();
          break;
        }
      }
    }
    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    // The cast is unchecked and relies on each provider producing an instance of the class it is
    // keyed under, which is modelClass or a subtype of it.
    return (T) creator.get();
  }
}

// Stands in for dagger.internal.Factory under the name di.Factory; it is a real Factory (a Provider).
package di;

public interface Factory<T> extends dagger.internal.Factory<T> {
}

// Stands in for dagger.internal.Factory under the truncated package name inject; it is a real
// Factory (a Provider).
package inject;

public interface Factory<T> extends dagger.internal.Factory<T> {
}

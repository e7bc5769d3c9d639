// Stands in for dagger.internal.Factory under its obfuscated name si.Factory; it is a real Factory (a Provider).
package si;

public interface Factory<T> extends dagger.internal.Factory<T> {
}

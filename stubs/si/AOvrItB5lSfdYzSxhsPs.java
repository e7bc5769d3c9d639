// Stands in for dagger.internal.Factory under its obfuscated name si.AOvrItB5lSfdYzSxhsPs; it is a real Factory (a Provider).
package si;

public interface AOvrItB5lSfdYzSxhsPs<T> extends dagger.internal.Factory<T> {
}

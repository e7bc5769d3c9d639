// Stands in for kotlin.Lazy under the name ut.Lazy; it is a real kotlin.Lazy.
package ut;

public interface Lazy<T> extends kotlin.Lazy<T> {
}

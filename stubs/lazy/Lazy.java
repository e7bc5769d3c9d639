// Stands in for kotlin.Lazy under the name lazy.Lazy; it is a real kotlin.Lazy.
package lazy;

public interface Lazy<T> extends kotlin.Lazy<T> {
}

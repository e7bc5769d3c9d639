// Stands in for kotlin.Lazy under the name lazy.Lazy2; it is a real kotlin.Lazy.
package lazy;

public interface Lazy2<T> extends kotlin.Lazy<T> {
}

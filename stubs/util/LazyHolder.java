// Stands in for kotlin.Lazy under the renamed util.LazyHolder; it is a real kotlin.Lazy.
package util;

public interface LazyHolder<T> extends kotlin.Lazy<T> {
}

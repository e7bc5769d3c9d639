// Stands in for kotlin.Lazy under the renamed util.Lazy2; it is a real kotlin.Lazy.
package util;

public interface Lazy2<T> extends kotlin.Lazy<T> {
}

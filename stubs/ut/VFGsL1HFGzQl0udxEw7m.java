// Stands in for kotlin.Lazy under the name ut.VFGsL1HFGzQl0udxEw7m; it is a real kotlin.Lazy.
package ut;

public interface VFGsL1HFGzQl0udxEw7m<T> extends kotlin.Lazy<T> {
}

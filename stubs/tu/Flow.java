// Stands in for kotlinx.coroutines.flow.Flow under its obfuscated name tu.Flow; it is a real Flow.
package tu;

public interface Flow<T> extends kotlinx.coroutines.flow.Flow<T> {
}

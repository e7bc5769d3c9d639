// Stands in for kotlin.random.Random under its obfuscated name ku.Random: Default is Kotlin's own
// default random source.
package ku;

public final class Random {
    public static final kotlin.random.Random.Default Default = kotlin.random.Random.Default;

    private Random() {
    }
}

// Stands in for kotlin.jvm.functions.Function2 under its obfuscated name functions.Function2 (a truncated package name).
package functions;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}

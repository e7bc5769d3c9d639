// Stands in for kotlin.jvm.functions.Function1 under its obfuscated name functions.Function1 (a truncated package name).
package functions;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}

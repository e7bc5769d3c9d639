// Stands in for kotlin.jvm.functions.Function0 under its obfuscated name functions.Function0 (a truncated package name).
package functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}

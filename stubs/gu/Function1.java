// Stands in for kotlin.jvm.functions.Function1 under its obfuscated name gu.Function1.
package gu;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}

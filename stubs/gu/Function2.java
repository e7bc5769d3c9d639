// Stands in for kotlin.jvm.functions.Function2 under its obfuscated name gu.Function2.
package gu;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}

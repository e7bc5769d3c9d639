// Stands in for kotlin.jvm.functions.Function2 under its obfuscated name gu.b_2 (a gu.Function2).
package gu;

public interface b_2<P1, P2, R> extends Function2<P1, P2, R> {
}

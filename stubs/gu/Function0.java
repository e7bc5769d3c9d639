// Stands in for kotlin.jvm.functions.Function0 under its obfuscated name gu.Function0.
package gu;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}

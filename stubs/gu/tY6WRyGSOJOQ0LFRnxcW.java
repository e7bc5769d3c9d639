// Stands in for kotlin.jvm.functions.Function1 under its obfuscated name gu.tY6WRyGSOJOQ0LFRnxcW
// (a gu.Function1).
package gu;

public interface tY6WRyGSOJOQ0LFRnxcW<P1, R> extends Function1<P1, R> {
}

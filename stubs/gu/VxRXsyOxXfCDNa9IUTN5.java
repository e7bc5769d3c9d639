// Stands in for kotlin.jvm.functions.Function0 under its obfuscated name gu.VxRXsyOxXfCDNa9IUTN5
// (a gu.Function0).
package gu;

public interface VxRXsyOxXfCDNa9IUTN5<R> extends Function0<R> {
}

// Stands in for androidx.compose.runtime.Applier, the bottom of its chain of names (v.Applier,
// v.ehxz8DtE1h8kfhK6ql40): the code only checks a composer's applier against
// them, and the one ComposerImpl answers is all of them.
package androidx.compose.runtime;

public interface Applier<N> extends v.ehxz8DtE1h8kfhK6ql40<N>, v.Applier<N> {
}

// Stands in for androidx.constraintlayout.compose.Measurer under the name b2.SemanticsRef, as the
// semantics of a constraint layout hold it (see androidx.constraintlayout.compose.Measurer, which
// implements it).
package b2;

public interface SemanticsRef {
}

// Stands in for androidx.compose.ui.semantics.SemanticsPropertyReceiver: what a semantics block is
// run on. No semantics tree is built here, so no block is run. It is the bottom of its obfuscated
// name (f1.j_2).
package androidx.compose.ui.semantics

/**
 * Lacks the set operator that Compose's receiver declares.
 */
interface SemanticsPropertyReceiver : f1.j_2

// Stands in for androidx.compose.ui.semantics.SemanticsPropertyReceiver under the obfuscated name
// f1.SemanticsPropertyReceiver (see androidx.compose.ui.semantics.SemanticsPropertyReceiver).
package f1;

public interface SemanticsPropertyReceiver {
}

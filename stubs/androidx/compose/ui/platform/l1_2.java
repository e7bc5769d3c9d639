// Stands in for androidx.compose.ui.platform.ViewConfiguration under the obfuscated name
// androidx.compose.ui.platform.l1_2 (see ViewConfiguration, which extends it).
package androidx.compose.ui.platform;

/**
 * Declares nothing; the members sit on ViewConfiguration, which extends it.
 */
public interface l1_2 {
}

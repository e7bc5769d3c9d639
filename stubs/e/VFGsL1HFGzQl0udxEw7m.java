// Stands in for androidx.compose.foundation.BorderStroke under the obfuscated name
// e.VFGsL1HFGzQl0udxEw7m (see androidx.compose.foundation.BorderStroke, which implements it).
package e;

public interface VFGsL1HFGzQl0udxEw7m {
}

// Stands in for androidx.compose.material.icons.Icons.Filled (Default) under the obfuscated name
// q.VxRXsyOxXfCDNa9IUTN5, whose ZDlzPmLD4e98BCm404bC is the set (see androidx.compose.material.icons.Icons).
package q;

public interface VxRXsyOxXfCDNa9IUTN5 {
    VxRXsyOxXfCDNa9IUTN5 ZDlzPmLD4e98BCm404bC = androidx.compose.material.icons.Icons.Filled.INSTANCE;
}

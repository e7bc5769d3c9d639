// Stands in for androidx.compose.material.icons.Icons.Filled (Default) under the obfuscated name
// q.qKw7xn25CG61VD12bShC, whose ZDlzPmLD4e98BCm404bC is the set (see androidx.compose.material.icons.Icons).
package q;

public interface qKw7xn25CG61VD12bShC {
    qKw7xn25CG61VD12bShC ZDlzPmLD4e98BCm404bC = androidx.compose.material.icons.Icons.Filled.INSTANCE;
}

// Stands in for androidx.compose.material.ButtonColors under the obfuscated name p.AOvrItB5lSfdYzSxhsPs (see androidx.compose.material.ButtonColors, which extends it).
package p;

public interface AOvrItB5lSfdYzSxhsPs {
}

// Stands in for androidx.compose.material.ButtonColors under the obfuscated name p.ButtonColors (see androidx.compose.material.ButtonColors, which extends it).
package p;

public interface ButtonColors {
}

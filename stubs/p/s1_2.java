// Stands in for androidx.compose.material.TextFieldColors under the obfuscated name p.s1_2 (see androidx.compose.material.TextFieldColors, which extends it).
package p;

public interface s1_2 {
}

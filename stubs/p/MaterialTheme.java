// Stands in for androidx.compose.material.MaterialTheme under the obfuscated name p.MaterialTheme,
// whose INSTANCE is the theme (see androidx.compose.material.MaterialTheme).
package p;

public final class MaterialTheme {
    public static final androidx.compose.material.MaterialTheme INSTANCE = androidx.compose.material.MaterialTheme.INSTANCE;

    private MaterialTheme() {
    }
}

// Stands in for androidx.compose.material.ButtonDefaults under the obfuscated name p.ButtonDefaults,
// whose INSTANCE is the instance (see androidx.compose.material.ButtonDefaults).
package p;

public final class ButtonDefaults {
    public static final androidx.compose.material.ButtonDefaults INSTANCE = androidx.compose.material.ButtonDefaults.INSTANCE;

    private ButtonDefaults() {
    }
}

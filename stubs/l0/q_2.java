// Stands in for androidx.compose.ui.graphics.Color under the obfuscated name l0.q_2 (see l0.Color):
// m5rlUb3XzK43WfqV5DT5 boxes a colour; pMdIRV1uyTNWXDM0VTdG is the real Color.Companion.
package l0;

public final class q_2 extends Color {
    public static final androidx.compose.ui.graphics.Color.Companion pMdIRV1uyTNWXDM0VTdG = androidx.compose.ui.graphics.Color.Companion;

    private q_2(long value) {
        super(value);
    }

    public static q_2 m5rlUb3XzK43WfqV5DT5(long value) {
        return new q_2(value);
    }
}

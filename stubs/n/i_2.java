// Stands in for androidx.compose.foundation.text.KeyboardOptions under the obfuscated name n.i_2:
// its constructor with the mask of the arguments left out, xvepTbJpDDbNQL6JMFCE the Companion
// (whose ZDlzPmLD4e98BCm404bC is Default) and LEeq4qrHU5M8V3lU4Nz5 copy with its mask.
package n;

import androidx.compose.foundation.text.KeyboardOptions;

public class i_2 extends KeyboardOptions {
    public static final Companion xvepTbJpDDbNQL6JMFCE = new Companion();

    public i_2(int capitalization, boolean autoCorrect, int keyboardType, int imeAction, int mask, Object marker) {
        super(androidx.compose.foundation.text.FoundationTextKt.keyboardOptionsOf((mask & 1) != 0 ? 0 : capitalization,
                (mask & 2) != 0 || autoCorrect, (mask & 4) != 0 ? 1 : keyboardType, (mask & 8) != 0 ? 1 : imeAction));
    }

    public static final class Companion {
        public KeyboardOptions ZDlzPmLD4e98BCm404bC() {
            return KeyboardOptions.Companion.getDefault();
        }
    }

    public static KeyboardOptions LEeq4qrHU5M8V3lU4Nz5(KeyboardOptions options, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, int mask, Object marker) {
        return new i_2((mask & 1) != 0 ? options.getCapitalization() : capitalization,
                (mask & 2) != 0 ? options.getAutoCorrect() : autoCorrect,
                (mask & 4) != 0 ? androidx.compose.foundation.text.FoundationTextKt.keyboardTypeValue(options) : keyboardType,
                (mask & 8) != 0 ? androidx.compose.foundation.text.FoundationTextKt.imeActionValue(options) : imeAction, 0, null);
    }
}

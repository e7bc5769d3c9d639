// Stands in for androidx.compose.ui.text.PlatformTextStyle under the obfuscated name app.saver.j_2
// (see androidx.compose.ui.text.PlatformTextStyle).
package app.saver;

public class j_2 extends androidx.compose.ui.text.PlatformTextStyle {
    public j_2(boolean includeFontPadding) {
        super(includeFontPadding);
    }
}

// Stands in for androidx.compose.ui.text.style.TextDecoration under the obfuscated name s1.TextDecoration: Companion
// is its Companion (WexanDBwYVK6yMxDvq50 Underline, pMdIRV1uyTNWXDM0VTdG LineThrough).
package s1;

public final class TextDecoration extends androidx.compose.ui.text.style.TextDecoration {
    public static final Companion Companion = new Companion();

    private TextDecoration(int mask) {
        super(mask);
    }

    public static final class Companion {
        public TextDecoration WexanDBwYVK6yMxDvq50() {
            return new TextDecoration(androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline().getMask());
        }

        public TextDecoration pMdIRV1uyTNWXDM0VTdG() {
            return new TextDecoration(androidx.compose.ui.text.style.TextDecoration.Companion.getLineThrough().getMask());
        }
    }
}

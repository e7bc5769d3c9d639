// Stands in for androidx.compose.ui.text.style.TextDecoration under the obfuscated name s1.cU34U99crWfSEYUQVK9V: pMdIRV1uyTNWXDM0VTdG
// is its Companion (WexanDBwYVK6yMxDvq50 Underline, pMdIRV1uyTNWXDM0VTdG LineThrough).
package s1;

public final class cU34U99crWfSEYUQVK9V extends androidx.compose.ui.text.style.TextDecoration {
    public static final Companion pMdIRV1uyTNWXDM0VTdG = new Companion();

    private cU34U99crWfSEYUQVK9V(int mask) {
        super(mask);
    }

    public static final class Companion {
        public cU34U99crWfSEYUQVK9V WexanDBwYVK6yMxDvq50() {
            return new cU34U99crWfSEYUQVK9V(androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline().getMask());
        }

        public cU34U99crWfSEYUQVK9V pMdIRV1uyTNWXDM0VTdG() {
            return new cU34U99crWfSEYUQVK9V(androidx.compose.ui.text.style.TextDecoration.Companion.getLineThrough().getMask());
        }
    }
}

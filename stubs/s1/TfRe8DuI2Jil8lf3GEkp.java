// Stands in for androidx.compose.ui.text.style.TextAlign under the obfuscated name
// s1.TfRe8DuI2Jil8lf3GEkp: for the Java code an alignment is an int, which lYLMVnxNO9ZXK165x0aC
// boxes; pMdIRV1uyTNWXDM0VTdG is the Companion with the values under their scrambled names
// (ZDlzPmLD4e98BCm404bC Center, QglxIKBL2OnJG1owdFq0 Start, pMdIRV1uyTNWXDM0VTdG End).
package s1;

public final class TfRe8DuI2Jil8lf3GEkp extends TextAlign {
    public static final VxRXsyOxXfCDNa9IUTN5 pMdIRV1uyTNWXDM0VTdG = new VxRXsyOxXfCDNa9IUTN5();

    public final int value;

    private TfRe8DuI2Jil8lf3GEkp(int value) {
        this.value = value;
    }

    public static TfRe8DuI2Jil8lf3GEkp lYLMVnxNO9ZXK165x0aC(int value) {
        return new TfRe8DuI2Jil8lf3GEkp(value);
    }

    public static class VxRXsyOxXfCDNa9IUTN5 {
        private static androidx.compose.ui.text.style.TextAlign.Companion aligns() {
            return androidx.compose.ui.text.style.TextAlign.Companion;
        }

        public int getCenter() {
            return aligns().getCenter();
        }

        public int ZDlzPmLD4e98BCm404bC() {
            return aligns().getCenter();
        }

        public int QglxIKBL2OnJG1owdFq0() {
            return aligns().getStart();
        }

        public int pMdIRV1uyTNWXDM0VTdG() {
            return aligns().getEnd();
        }

        public int WexanDBwYVK6yMxDvq50() {
            return aligns().getJustify();
        }
    }
}

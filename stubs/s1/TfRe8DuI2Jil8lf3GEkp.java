// Stands in for androidx.compose.ui.text.style.TextAlign under the obfuscated name
// s1.TfRe8DuI2Jil8lf3GEkp: for the Java code an alignment is an int, which lYLMVnxNO9ZXK165x0aC
// boxes; pMdIRV1uyTNWXDM0VTdG is the Companion with the values under their scrambled names.
package s1;

public final class TfRe8DuI2Jil8lf3GEkp {
    public static final VxRXsyOxXfCDNa9IUTN5 pMdIRV1uyTNWXDM0VTdG = new VxRXsyOxXfCDNa9IUTN5();

    public final int value;

    private TfRe8DuI2Jil8lf3GEkp(int value) {
        this.value = value;
    }

    public static TfRe8DuI2Jil8lf3GEkp lYLMVnxNO9ZXK165x0aC(int value) {
        return new TfRe8DuI2Jil8lf3GEkp(value);
    }

    public static final class VxRXsyOxXfCDNa9IUTN5 {
        private static androidx.compose.ui.text.style.TextAlign.Companion aligns() {
            return androidx.compose.ui.text.style.TextAlign.Companion;
        }

        public int getCenter() {
            return aligns().getCenter();
        }
    }
}

// Stands in for androidx.compose.ui.text.style.TextAlign under the obfuscated name s1.TextAlign: for
// the Java code an alignment is an int, which lYLMVnxNO9ZXK165x0aC (also boximpl) boxes; Companion
// (also pMdIRV1uyTNWXDM0VTdG) has the values (see s1.TfRe8DuI2Jil8lf3GEkp, the boxed
// alignment, which extends it).
package s1;

public class TextAlign {
    public static final Companion Companion = new Companion();

    public static final Companion pMdIRV1uyTNWXDM0VTdG = Companion;

    public static final class Companion extends TfRe8DuI2Jil8lf3GEkp.VxRXsyOxXfCDNa9IUTN5 {
    }

    TextAlign() {
    }

    public static TfRe8DuI2Jil8lf3GEkp lYLMVnxNO9ZXK165x0aC(int value) {
        return TfRe8DuI2Jil8lf3GEkp.lYLMVnxNO9ZXK165x0aC(value);
    }

    public static TfRe8DuI2Jil8lf3GEkp boximpl(int value) {
        return TfRe8DuI2Jil8lf3GEkp.lYLMVnxNO9ZXK165x0aC(value);
    }
}

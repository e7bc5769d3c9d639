// Stands in for androidx.compose.ui.geometry.OffsetKt under the obfuscated name
// k0.sXQ8rdnOYSC64YYZ0VlA: ZDlzPmLD4e98BCm404bC is Offset(x, y), packed in a long.
package k0;

public final class sXQ8rdnOYSC64YYZ0VlA {
    private sXQ8rdnOYSC64YYZ0VlA() {
    }

    public static long ZDlzPmLD4e98BCm404bC(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}

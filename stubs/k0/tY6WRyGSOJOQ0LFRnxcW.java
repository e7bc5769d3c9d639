// Stands in for androidx.compose.ui.geometry.Size under the obfuscated name k0.tY6WRyGSOJOQ0LFRnxcW:
// cwKx34ZsrV2tSMUV0KxI is the height of a size packed in a long.
package k0;

public final class tY6WRyGSOJOQ0LFRnxcW {
    private tY6WRyGSOJOQ0LFRnxcW() {
    }

    public static float cwKx34ZsrV2tSMUV0KxI(long size) {
        return Float.intBitsToFloat((int) size);
    }
}

// Stands in for androidx.compose.ui.unit.TextUnit under the obfuscated name x1.e_2: its accessors
// on the packed long the Java code holds (QglxIKBL2OnJG1owdFq0 is the unit, m5rlUb3XzK43WfqV5DT5
// the value).
package x1;

public final class e_2 {
    private e_2() {
    }

    public static long QglxIKBL2OnJG1owdFq0(long textUnit) {
        return textUnit & (3L << 32);
    }

    public static float m5rlUb3XzK43WfqV5DT5(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}

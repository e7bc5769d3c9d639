// Stands in for androidx.compose.ui.unit.TextUnitKt under the name x1.f_2: getSp (also
// xvepTbJpDDbNQL6JMFCE) gives a size in sp as the long the Java code passes around;
// pMdIRV1uyTNWXDM0VTdG checks a size for arithmetic and m5rlUb3XzK43WfqV5DT5 makes one.
package x1;

public final class f_2 {
    private f_2() {
    }

    public static long getSp(float value) {
        return androidx.compose.ui.unit.TextUnitKt.packSp(value);
    }

    public static long xvepTbJpDDbNQL6JMFCE(float value) {
        return androidx.compose.ui.unit.TextUnitKt.packSp(value);
    }

    /** Checks that a size can take part in arithmetic (it must be in sp or em). */
    public static void pMdIRV1uyTNWXDM0VTdG(long textUnit) {
        if ((textUnit & (3L << 32)) == 0) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    /** A size of the given unit (as e_2.QglxIKBL2OnJG1owdFq0 gives it) and value. */
    public static long m5rlUb3XzK43WfqV5DT5(long unit, float value) {
        return unit | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}

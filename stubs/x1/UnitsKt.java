// Stands in for androidx.compose.ui.unit.TextUnitKt under the name x1.UnitsKt: getSp (also
// xvepTbJpDDbNQL6JMFCE) gives a size in sp as the long the Java code passes around.
package x1;

public final class UnitsKt {
    private UnitsKt() {
    }

    public static long getSp(float value) {
        return androidx.compose.ui.unit.TextUnitKt.packSp(value);
    }

    public static long xvepTbJpDDbNQL6JMFCE(float value) {
        return androidx.compose.ui.unit.TextUnitKt.packSp(value);
    }
}

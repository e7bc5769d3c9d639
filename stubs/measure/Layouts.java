// Stands in for androidx.compose.ui.layout.LayoutKt under the name measure.Layouts (see
// androidx.compose.ui.layout.LayoutKt, whose members it has); multiMeasureLayout is
// MultiMeasureLayout.
package measure;

public final class Layouts extends androidx.compose.ui.layout.LayoutKt {
    private Layouts() {
    }

    public static void multiMeasureLayout(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 content, Object measurePolicy,
            runtime.Composer composer, int changed, int mask) {
        MultiMeasureLayout(modifier, content, measurePolicy, composer, changed, mask);
    }
}

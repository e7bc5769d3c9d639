// Stands in for androidx.compose.ui.text.input.KeyboardType under the obfuscated name n1.f_2: for
// the Java code a type is an int; ZDlzPmLD4e98BCm404bC is the Companion (WexanDBwYVK6yMxDvq50 is
// Number, m5rlUb3XzK43WfqV5DT5 Text).
package n1;

public final class f_2 {
    public static final Companion ZDlzPmLD4e98BCm404bC = new Companion();

    private f_2() {
    }

    public static final class Companion {
        public int WexanDBwYVK6yMxDvq50() {
            return androidx.compose.ui.text.input.KeyboardType.Companion.getNumber();
        }

        public int m5rlUb3XzK43WfqV5DT5() {
            return androidx.compose.ui.text.input.KeyboardType.Companion.getText();
        }
    }
}

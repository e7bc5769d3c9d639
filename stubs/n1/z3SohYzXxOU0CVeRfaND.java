// Stands in for androidx.compose.ui.text.input.ImeAction under the obfuscated name
// n1.z3SohYzXxOU0CVeRfaND: for the Java code an action is an int; pMdIRV1uyTNWXDM0VTdG is the
// Companion, whose pMdIRV1uyTNWXDM0VTdG is Done.
package n1;

public final class z3SohYzXxOU0CVeRfaND {
    public static final Companion pMdIRV1uyTNWXDM0VTdG = new Companion();

    private z3SohYzXxOU0CVeRfaND() {
    }

    public static final class Companion {
        public int pMdIRV1uyTNWXDM0VTdG() {
            return androidx.compose.ui.text.input.ImeAction.Companion.getDone();
        }
    }
}

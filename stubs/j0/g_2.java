// Stands in for androidx.compose.ui.focus.FocusRequester under the obfuscated name j0.g_2, whose
// xvepTbJpDDbNQL6JMFCE is requestFocus (see androidx.compose.ui.focus.FocusRequester).
package j0;

public class g_2 extends androidx.compose.ui.focus.FocusRequester {
    public void xvepTbJpDDbNQL6JMFCE() {
        requestFocus();
    }
}

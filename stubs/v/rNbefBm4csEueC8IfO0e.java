// Stands in for androidx.compose.runtime.Composer under the obfuscated name
// v.rNbefBm4csEueC8IfO0e: one link of the chain of composer names (see runtime.Composer, which
// declares the members). ZDlzPmLD4e98BCm404bC is its Companion, whose ZDlzPmLD4e98BCm404bC() is
// getEmpty().
package v;

public interface rNbefBm4csEueC8IfO0e extends v.Composer {
    VxRXsyOxXfCDNa9IUTN5 ZDlzPmLD4e98BCm404bC = new VxRXsyOxXfCDNa9IUTN5();

    final class VxRXsyOxXfCDNa9IUTN5 {
        public Object ZDlzPmLD4e98BCm404bC() {
            return runtime.Composer.Empty;
        }

        public Object getEmpty() {
            return runtime.Composer.Empty;
        }
    }
}

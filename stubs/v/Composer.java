// Stands in for androidx.compose.runtime.Composer under the obfuscated name v.Composer: one link of
// the chain of composer names (see runtime.Composer, which declares the members).
package v;

public interface Composer extends runtime.Composer {
    Object Empty = runtime.Composer.Empty;

    Companion Companion = new Companion();

    final class Companion {
        public Object getEmpty() {
            return Empty;
        }
    }
}

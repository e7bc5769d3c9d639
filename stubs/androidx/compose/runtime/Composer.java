// Stands in for androidx.compose.runtime.Composer: the bottom of the chain of composer names
// (runtime.Composer declares the members), so a composer passes wherever any of its names is asked
// for. The composer that runs is ComposerImpl.
package androidx.compose.runtime;

public interface Composer extends v.rNbefBm4csEueC8IfO0e {
    Object Empty = runtime.Composer.Empty;

    Companion Companion = new Companion();

    final class Companion {
        public Object getEmpty() {
            return Empty;
        }

        public Object ZDlzPmLD4e98BCm404bC() {
            return Empty;
        }
    }
}

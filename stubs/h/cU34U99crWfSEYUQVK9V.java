// Stands in for androidx.compose.foundation.layout.BoxScopeInstance under the obfuscated name
// h.cU34U99crWfSEYUQVK9V, whose ZDlzPmLD4e98BCm404bC is the instance.
package h;

public final class cU34U99crWfSEYUQVK9V {
    public static final TfRe8DuI2Jil8lf3GEkp ZDlzPmLD4e98BCm404bC = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

    private cU34U99crWfSEYUQVK9V() {
    }
}

// Stands in for androidx.compose.foundation.layout.BoxScopeInstance under the obfuscated name
// h.cU34U99crWfSEYUQVK9V (androidx.compose.foundation.layout.BoxScopeInstance implements it), whose
// ZDlzPmLD4e98BCm404bC is the instance.
package h;

public interface cU34U99crWfSEYUQVK9V extends TfRe8DuI2Jil8lf3GEkp {
    cU34U99crWfSEYUQVK9V ZDlzPmLD4e98BCm404bC = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
}

// Stands in for androidx.compose.animation.core.AnimationSpecKt under the obfuscated name
// d.cU34U99crWfSEYUQVK9V (see androidx.compose.animation.core.AnimationCoreJava, whose members it
// has).
package d;

public final class cU34U99crWfSEYUQVK9V extends androidx.compose.animation.core.AnimationSpecKt {
    private cU34U99crWfSEYUQVK9V() {
    }
}

// Stands in for androidx.compose.animation.AnimatedVisibilityKt under the obfuscated name c.upSjVUx8xoBZkN32Z002 (see
// androidx.compose.animation.AnimationJava, whose members it has).
package c;

public final class upSjVUx8xoBZkN32Z002 extends androidx.compose.animation.AnimatedVisibilityKt {
    private upSjVUx8xoBZkN32Z002() {
    }
}

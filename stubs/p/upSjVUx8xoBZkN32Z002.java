// Stands in for androidx.compose.material.AndroidMenu_androidKt under the name p.upSjVUx8xoBZkN32Z002 (see
// androidx.compose.material.AndroidMenu_androidKt, whose members it has).
package p;

public final class upSjVUx8xoBZkN32Z002 extends androidx.compose.material.AndroidMenu_androidKt {
    private upSjVUx8xoBZkN32Z002() {
    }
}

// Stands in for androidx.compose.material.CardKt for the Java code (see ContainerKt, whose members it has).
package androidx.compose.material;

public final class CardKt extends ContainerKt {
    private CardKt() {
    }
}

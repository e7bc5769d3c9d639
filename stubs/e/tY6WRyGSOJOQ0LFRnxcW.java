// Stands in for androidx.compose.foundation.ClickableKt under the name e.tY6WRyGSOJOQ0LFRnxcW (see
// androidx.compose.foundation.ClickableKt, whose members it has).
package e;

public final class tY6WRyGSOJOQ0LFRnxcW extends androidx.compose.foundation.ClickableKt {
    private tY6WRyGSOJOQ0LFRnxcW() {
    }
}

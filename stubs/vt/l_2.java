// Stands in for kotlin.collections.CollectionsKt (its ___CollectionsJvm part, between the
// MutableCollections part vt.j_2 and the main part vt.m_2) under its obfuscated name vt.l_2; it
// hands on to kotlin.collections.CollectionsKt.
package vt;

import java.util.List;

public final class l_2 {
    private l_2() {
    }

    /** reverse(MutableList): reverses the list in place */
    public static <T> void p(List<T> list) {
        kotlin.collections.CollectionsKt.reverse(list);
    }
}

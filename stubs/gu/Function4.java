// Stands in for kotlin.jvm.functions.Function4 under its obfuscated name gu.Function4. Some
// implementers write its invoke under the obfuscated name E (as gu.d_2 does): each of the two
// hands on to the other, so an implementer overrides one of them.
package gu;

public interface Function4<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    /**
     * Unlike Kotlin's abstract invoke, an implementer overriding neither method compiles, and then
     * calls recurse until StackOverflowError.
     */
    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return E(p1, p2, p3, p4);
    }

    default R E(P1 p1, P2 p2, P3 p3, P4 p4) {
        return invoke(p1, p2, p3, p4);
    }
}

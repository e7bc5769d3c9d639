// Stands in for kotlin.jvm.functions.Function3 under its obfuscated name gu.Function3. Some
// implementers write its invoke under the obfuscated name t (as gu.c_2 does): each of the two
// hands on to the other, so an implementer overrides one of them.
package gu;

public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    /**
     * Unlike Kotlin's abstract invoke, an implementer overriding neither method compiles, and then
     * calls recurse until StackOverflowError.
     */
    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return t(p1, p2, p3);
    }

    default R t(P1 p1, P2 p2, P3 p3) {
        return invoke(p1, p2, p3);
    }
}

// Stands in for kotlin.jvm.functions.Function3 under its obfuscated name gu.c_2 (a gu.Function3),
// whose invoke is called t here.
package gu;

public interface c_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    R t(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return t(p1, p2, p3);
    }
}

// Stands in for kotlin.jvm.functions.Function4 under its obfuscated name gu.d_2 (a gu.Function4),
// whose invoke is called E here.
package gu;

public interface d_2<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
    R E(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return E(p1, p2, p3, p4);
    }
}

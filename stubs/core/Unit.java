// Stands in for kotlin.Unit under the truncated package name core: the one value that Java lambdas
// typed to return Unit hand back.
package core;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}

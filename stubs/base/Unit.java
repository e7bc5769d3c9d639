// Stands in for kotlin.Unit under the truncated package name base: the one value that Java lambdas
// typed to return Unit hand back.
package base;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}

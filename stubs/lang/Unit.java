// Stands in for kotlin.Unit under the truncated package name lang: the one value that Java lambdas
// typed to return Unit hand back.
package lang;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}

// Stands in for kotlin.Unit under its obfuscated name ut.Unit: the one value that Java lambdas
// typed to return Unit hand back. ut.i_2, the same class under another obfuscated name, extends
// it, so an i_2 passes where a Unit is typed.
package ut;

public class Unit {
    public static final Unit INSTANCE = new Unit();

    /** INSTANCE */
    public static final Unit ZDlzPmLD4e98BCm404bC = INSTANCE;

    Unit() {
    }
}

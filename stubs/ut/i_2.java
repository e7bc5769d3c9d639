// Stands in for kotlin.Unit under its obfuscated name ut.i_2 (a ut.Unit): the one value that Java
// lambdas typed to return Unit hand back.
package ut;

public final class i_2 extends Unit {
    /** INSTANCE */
    public static final i_2 ZDlzPmLD4e98BCm404bC = new i_2();

    private i_2() {
    }
}

// Stands in for kotlin.jvm.internal.Ref.IntRef under the name hu.o_2: a mutable cell that a lambda
// shares with the code around it.
package hu;

public final class o_2 {
    public int a;
}

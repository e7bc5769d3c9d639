// Stands in for kotlin.jvm.internal.Ref.LongRef under the name hu.p_2: a mutable cell that a lambda
// shares with the code around it.
package hu;

public final class p_2 {
    public long a;
}

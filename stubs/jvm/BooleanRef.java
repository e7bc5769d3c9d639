// Stands in for kotlin.jvm.internal.Ref.BooleanRef under the name jvm.BooleanRef: a mutable cell that a lambda
// shares with the code around it.
package jvm;

public final class BooleanRef {
    public boolean element;
}

// Stand-in for AndroidX's ViewModel under its obfuscated name (a real ViewModel).
package androidx.lifecycle;

public abstract class k0_2 extends ViewModel {
}

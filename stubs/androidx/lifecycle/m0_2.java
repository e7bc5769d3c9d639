// Stand-in for AndroidX's ViewModelProvider under its obfuscated name; its Factory is a real
// ViewModelProvider.Factory.
package androidx.lifecycle;

public class m0_2 extends ViewModelProvider {
    public m0_2(ViewModelStoreOwner owner, qKw7xn25CG61VD12bShC factory) {
        super(owner, factory);
    }

    public interface qKw7xn25CG61VD12bShC extends ViewModelProvider.Factory {
    }
}

// Stands in for io.reactivex.Observer under its obfuscated name ts.i_2: a real Observer whose
// onSubscribe takes the obfuscated Disposable (ws.qKw7xn25CG61VD12bShC).
package ts;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import ws.qKw7xn25CG61VD12bShC;

public interface i_2<T> extends Observer<T> {
    void onSubscribe(qKw7xn25CG61VD12bShC d);

    @Override
    default void onSubscribe(final Disposable d) {
        onSubscribe(new qKw7xn25CG61VD12bShC() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        });
    }
}

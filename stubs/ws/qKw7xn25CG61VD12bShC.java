// Stands in for io.reactivex.disposables.Disposable under its obfuscated name ws.qKw7xn25CG61VD12bShC;
// it is a real Disposable.
package ws;

import io.reactivex.disposables.Disposable;

public interface qKw7xn25CG61VD12bShC extends Disposable {
}

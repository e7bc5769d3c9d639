// Stands in for io.reactivex.subjects.Subject under its obfuscated name tt.AOvrItB5lSfdYzSxhsPs: an
// observer (io.reactivex.Observer) that is itself observable through subscribeActual.
package tt;

import io.reactivex.Observer;

public abstract class AOvrItB5lSfdYzSxhsPs<T> implements Observer<T> {
    /**
     * Unlike RxJava's Subject, this stub does not extend Observable, so it has no subscribe method
     * and no operators.
     */
    protected abstract void subscribeActual(Observer<? super T> observer);
}

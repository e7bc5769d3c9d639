// Stands in for io.reactivex.subjects.Subject under its obfuscated name tt.AOvrItB5lSfdYzSxhsPs: an
// observer (ts.i_2) that is itself observable through subscribeActual.
package tt;

import ts.i_2;

public abstract class AOvrItB5lSfdYzSxhsPs<T> implements i_2<T> {
    protected abstract void subscribeActual(i_2<? super T> observer);
}

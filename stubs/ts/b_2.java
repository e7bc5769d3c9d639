// Stands in for io.reactivex.Observable under its obfuscated name ts.b_2: it holds a real Observable
// and hands each call on to it.
package ts;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public final class b_2<T> {
    private final Observable<T> observable;

    private b_2(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> b_2<T> fromCallable(Callable<? extends T> supplier) {
        return new b_2<T>(Observable.<T>fromCallable(supplier));
    }

    public b_2<T> subscribeOn(j_2 scheduler) {
        return new b_2<T>(observable.subscribeOn(scheduler));
    }

    public b_2<T> observeOn(j_2 scheduler) {
        return new b_2<T>(observable.observeOn(scheduler));
    }

    public void subscribe(i_2<? super T> observer) {
        observable.subscribe(observer);
    }
}

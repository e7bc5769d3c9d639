/*
 * Handles a DateRangeFilter result: it first sets the Boolean state to false, then forwards the
 * filter to the callback only when it is not null.
 */
package bookings.ui;

import kotlin.jvm.functions.Function1;
import hu.LambdaBase;
import kotlin.Unit;
import v.MutableState;

public final class ResultCallback2 extends LambdaBase implements Function1 {
    public final Function1<RequestManagerModule.DateRangeFilter, Unit> callback;
    public final MutableState<Boolean> state;

    public ResultCallback2(MutableState<Boolean> mutableState,
            Function1<? super RequestManagerModule.DateRangeFilter, Unit> callback) {
        super(1);
        this.state = mutableState;
        // Only onResult calls the callback, and it passes only DateRangeFilter values.
        this.callback = (Function1<RequestManagerModule.DateRangeFilter, Unit>) callback;
    }

    public final void onResult(RequestManagerModule.DateRangeFilter dateRangeFilter) {
        // Runs before the null check, so a null result still resets the flag but never reaches the
        // callback.
        this.state.setValue(false);
        if (dateRangeFilter != null) {
            this.callback.invoke(dateRangeFilter);
        }
    }

    @Override
    public Object invoke(Object obj) {
        onResult((RequestManagerModule.DateRangeFilter) obj);
        return Unit.INSTANCE;
    }
}

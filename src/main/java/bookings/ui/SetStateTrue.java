/*
 * Sets the Boolean state to true each time it is invoked and returns Unit.
 */
package bookings.ui;

import kotlin.jvm.functions.Function0;
import hu.LambdaBase;
import kotlin.Unit;
import v.MutableState;

public final class SetStateTrue extends LambdaBase implements Function0 {
    public final MutableState<Boolean> state;

    public SetStateTrue(MutableState<Boolean> mutableState) {
        super(0);
        this.state = mutableState;
    }

    public final void setStateTrue() {
        // Calling again while the value is already true writes true again, with no check of the
        // current value.
        this.state.setValue(true);
    }

    @Override
    public Object invoke() {
        setStateTrue();
        return Unit.INSTANCE;
    }
}

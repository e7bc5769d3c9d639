/*
 * One-argument function object that writes a pair of city names into a captured Bundle under the
 * keys from_city and to_city. Its untyped invoke casts the argument to a pair of strings, calls
 * the typed invoke, and returns Unit.
 */
package in.braneren.trainmanandroidapp.paymentRefactor;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CityExtrasSetter extends Lambda implements Function1 {
    public final Bundle extras;

    @Override
    public Object invoke(Object pair) {
        // Throws ClassCastException if the argument is not a Pair; the cast to String components
        // is unchecked at this point.
        this.invoke((Pair<String, String>) pair);
        return Unit.INSTANCE;
    }

    // Puts the (from city, to city) pair into the bundle
    public final void invoke(Pair<String, String> pair) {
        String fromCity = pair.component1();
        String toCity = pair.component2();
        this.extras.putString("from_city", fromCity);
        this.extras.putString("to_city", toCity);
    }

    public CityExtrasSetter(Bundle bundle) {
        // Passing 1 to Lambda declares the arity, matching Function1.
        super(1);
        this.extras = bundle;
    }
}

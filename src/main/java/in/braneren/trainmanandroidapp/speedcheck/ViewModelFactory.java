/*
 * Kotlin no-argument function object whose invoke builds a new RequestManagerModule; its shared
 * instance feeds LazyKt.lazy, so the activity builds its view model once, on first use.
 */
package in.braneren.trainmanandroidapp.speedcheck;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import speedmeter.RequestManagerModule;

public final  class ViewModelFactory extends Lambda<RequestManagerModule> implements Function0<RequestManagerModule> {
    public static final ViewModelFactory instance = new ViewModelFactory();

    @Override
    public final RequestManagerModule invoke() {
       return new RequestManagerModule();
    }

    public ViewModelFactory() {
        // Arity 0 tells the Lambda base that this function takes no arguments.
        super(0);
    }
}

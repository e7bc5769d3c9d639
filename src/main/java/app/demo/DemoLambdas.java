/*
 * Holds one shared composable wrapper for each of the four lambda singletons. Each wrapper is
 * created once, at class load, with the same key that its lambda passes to traceEventStart, so
 * every caller gets the same function object rather than a new one on each composition.
 */
package app.demo;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import v.Composer;

public final class DemoLambdas {
    public static final DemoLambdas instance = new DemoLambdas();
    /**
     * The second argument, false, creates the wrapper untracked. SurfaceLambda2 uses this greeting
     * wrapper as its Surface content.
     */
    public static Function2<Composer, Integer, Unit> greetingLambda1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1746298494, false, GreetingLambda1.instance);
    public static Function2<Composer, Integer, Unit> surfaceLambda2 = (Function2) ComposableLambdaKt.composableLambdaInstance(790455358, false, SurfaceLambda2.instance);
    public static Function2<Composer, Integer, Unit> loaderLambda3 = (Function2) ComposableLambdaKt.composableLambdaInstance(1474153349, false, LoaderLambda3.instance);
    public static Function2<Composer, Integer, Unit> greetingLambda4 = (Function2) ComposableLambdaKt.composableLambdaInstance(44600837, false, AndroidGreetingLambda4.instance);

    public final Function2<Composer, Integer, Unit> getLoaderLambda3() {
        return loaderLambda3;
    }

    public final Function2<Composer, Integer, Unit> getGreetingLambda1() {
        return greetingLambda1;
    }

    public final Function2<Composer, Integer, Unit> getSurfaceLambda2() {
        return surfaceLambda2;
    }
}

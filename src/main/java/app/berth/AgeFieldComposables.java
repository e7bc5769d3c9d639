/*
 * Holds one shared composable lambda that shows the localized age_add_traveller string as a text
 * element, sized from 14 and set in the AppTypography font family. Callers reach it through the
 * static field or through INSTANCE.getAgeFieldLambda(), which both return the same instance.
 */
package app.berth;

import p.b2_2;

import kotlin.Unit;

public final class AgeFieldComposables {
    public static final AgeFieldComposables INSTANCE = new AgeFieldComposables();

    /**
     * Built once when the class loads, with the fixed key 438347188, which the tracing calls
     * inside the body reuse. The false argument to composableLambdaInstance turns off tracking for
     * this lambda.
     */
    public static kotlin.jvm.functions.Function2<v.rNbefBm4csEueC8IfO0e, Integer, Unit> ageFieldLambda = (kotlin.jvm.functions.Function2<v.rNbefBm4csEueC8IfO0e, Integer, Unit>) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(438347188, false, new kotlin.jvm.functions.Function2() {
        public final void content(v.rNbefBm4csEueC8IfO0e o0e, int i1) {
            // Masking with 0xb keeps the force bit and the argument's compare bits. A result of
            // exactly 2 marks unchanged input, and only that case, combined with the composer
            // check, takes the short branch.
            if ((i1 & 0xb) == 2 && o0e.d()) {
                o0e.l();
            } else {
                if (v.z3SohYzXxOU0CVeRfaND.x()) {
                    v.z3SohYzXxOU0CVeRfaND.I(438347188, i1, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.ComposableSingletons$AgeFieldKt.lambda-1.<anonymous> (AgeField.kt:117)");
                }
                b2_2.LEeq4qrHU5M8V3lU4Nz5(androidx.compose.ui.res.StringResources_androidKt.stringResource(in.braneren.trainmanandroidapp.R.string.age_add_traveller, o0e, 0), null, 0L, x1.f_2.xvepTbJpDDbNQL6JMFCE(14), null, null, io.AppTypography.getFontFamily(), 0L, null, null, 0L, 0, false, 0, null, null, o0e, 1575936, 0, 65462);
                if (v.z3SohYzXxOU0CVeRfaND.x()) {
                    v.z3SohYzXxOU0CVeRfaND.H();
                }
            }
        }

        @Override
        public Object invoke(Object t1, Object t2) {
            content((v.rNbefBm4csEueC8IfO0e) t1, ((Number) t2).intValue());
            return Unit.INSTANCE;
        }
    });

    public final kotlin.jvm.functions.Function2<v.rNbefBm4csEueC8IfO0e, Integer, Unit> getAgeFieldLambda() {
        return ageFieldLambda;
    }
}

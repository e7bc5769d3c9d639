/*
 * Holds four composable lambdas, one per GST form field placeholder, each created once at class
 * load by wrapping a shared content singleton with composableLambdaInstance and read through a
 * getter on the instance singleton.
 */
package app.gstdetails;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import v.Composer;

public final class GstDetailsComposables {

    public static final GstDetailsComposables instance = new GstDetailsComposables();
    /**
     * Each key here equals the trace key inside its content class, e.g. -329173180 for the GST
     * number field; the fields are public and non-final, so reassigning one changes what every
     * later getter call returns.
     */
    public static Function2<Composer, Integer, Unit> gstNumberField = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-329173180, false, GstDetailsComposables$GstNumberFieldContent.instance);
    public static Function2<Composer, Integer, Unit> companyNameField = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1346755667, false, GstDetailsComposables$CompanyNameFieldContent.instance);
    public static Function2<Composer, Integer, Unit> streetField = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1354135988, false, GstDetailsComposables$StreetFieldContent.instance);
    public static Function2<Composer, Integer, Unit> pincodeField = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1361516309, false, GstDetailsComposables$PincodeFieldContent.instance);

    /**
     * Returns the shared static field itself, so every caller gets the same lambda object.
     */
    public final Function2<Composer, Integer, Unit> getGstNumberField() {
        return gstNumberField;
    }

    public final Function2<Composer, Integer, Unit> getCompanyNameField() {
        return companyNameField;
    }

    public final Function2<Composer, Integer, Unit> getStreetField() {
        return streetField;
    }

    public final Function2<Composer, Integer, Unit> getPincodeField() {
        return pincodeField;
    }
}

/*
 * Supplies the JSON object returned by a new RemoteConfigStore's getTaText on each invoke, for a
 * lazy holder that calls it once.
 */
package app.mivotro;

import kotlin.jvm.functions.Function0;

import hu.Lambda;

import app.support.RemoteConfigStore;

import org.json.JSONObject;

public final class JsonObjectSupplier extends Lambda<JSONObject> implements Function0<JSONObject> {
    public static final JsonObjectSupplier INSTANCE = new JsonObjectSupplier();

    public JsonObjectSupplier() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final JSONObject invoke() {
        return new RemoteConfigStore().getTaText();
    }
}

/*
 * Wraps a static-data reply, where Gson maps the JSON keys data, error and success onto nullable
 * fields that can each be read and replaced.
 */
package in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class RalvaZaTaStaticDataResponse {
    public static final int $stable = 8;
    @SerializedName("data")
    private RalvaZaTaStaticData data;

    @SerializedName("error")
    private String error;

    @SerializedName("success")
    private Boolean success;

    public RalvaZaTaStaticDataResponse(RalvaZaTaStaticData ralvaZaTaStaticData, String str, Boolean bool) {
        this.data = ralvaZaTaStaticData;
        this.error = str;
        this.success = bool;
    }

    /**
     * Mask 7 sets bits 1, 2 and 4, so data, error and success all start as null.
     */
    public RalvaZaTaStaticDataResponse() {
        this(null, null, null, 7, null);
    }

    /**
     * Each set bit in mask replaces its argument with null: bit 1 for data, bit 2 for error, bit 4
     * for success. For example, mask 2 keeps data and success as passed and nulls error. The
     * marker argument is never read.
     */
    public RalvaZaTaStaticDataResponse(RalvaZaTaStaticData ralvaZaTaStaticData, String str, Boolean bool, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : ralvaZaTaStaticData, (mask & 2) != 0 ? null : str, (mask & 4) != 0 ? null : bool);
    }

    public final RalvaZaTaStaticData getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setData(RalvaZaTaStaticData ralvaZaTaStaticData) {
        this.data = ralvaZaTaStaticData;
    }

    public final void setError(String str) {
        this.error = str;
    }

    public final void setSuccess(Boolean bool) {
        this.success = bool;
    }
}

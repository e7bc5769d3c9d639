/*
 * Holds whether FCS was opted and its refund details, read by Gson from fcs_opted and
 * fcs_refund_data. Both fields are final and have no setters, so an instance does not change after
 * construction.
 */
package in.braneren.trainmanandroidapp.dordaTixScheme.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class RefundDataModule {

    @SerializedName("fcs_opted")
    private final Boolean fcsOpted;
    @SerializedName("fcs_refund_data")
    private final FcsRefundDataModel fcsRefundDataModel;
    public static final int $stable = 0;

    public RefundDataModule(Boolean fcsOpted, FcsRefundDataModel fcsRefundDataModel) {
        this.fcsOpted = fcsOpted;
        this.fcsRefundDataModel = fcsRefundDataModel;
    }

    /**
     * Only bit 2 of mask is checked, and it replaces the refund data with null. fcsOpted passes
     * through unchanged whatever the mask, and the marker is never read.
     */
    public RefundDataModule(Boolean fcsOpted, FcsRefundDataModel fcsRefundDataModel, int mask, DefaultConstructorMarker marker) {
        this(
                fcsOpted,
                (mask & 2) != 0 ? null : fcsRefundDataModel
        );
    }

    public final Boolean getFcsOpted() {
        return fcsOpted;
    }

    public final FcsRefundDataModel getFcsRefundDataModel() {
        return fcsRefundDataModel;
    }
}

/*
 * Holds a mutable analytics event record made of an Android Bundle payload, a boolean flag and a
 * source string, with equality, hashing and text form built from all three fields. The no-argument
 * constructor goes through the defaults-mask constructor so every field starts empty, and the
 * setters then fill the fields in any order.
 */
package app.booking.form;

import android.os.Bundle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsInfo {
    public Bundle eventPayLoad;
    public boolean isSourceNetCore;
    public String src;

    public AnalyticsInfo(Bundle eventPayLoad, boolean isSourceNetCore, String src) {
        this.eventPayLoad = eventPayLoad;
        this.isSourceNetCore = isSourceNetCore;
        this.src = src;
    }

    /**
     * Each set bit in mask replaces its argument with a default: bit 1 gives a null payload, bit 2
     * gives false and bit 4 gives a null src. The marker is not read.
     */
    public /* synthetic */ AnalyticsInfo(Bundle eventPayLoad, boolean isSourceNetCore, String src, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : eventPayLoad, (mask & 2) != 0 ? false : isSourceNetCore, (mask & 4) != 0 ? null : src);
    }

    public AnalyticsInfo() {
        // A mask of 7 sets all three bits, so the object always starts as (null, false, null).
        this((Bundle)null, false, (String)null, 7, (DefaultConstructorMarker)null);
    }

    public final void setSourceNetCore(boolean isSourceNetCore) {
        this.isSourceNetCore = isSourceNetCore;
    }

    public final void setSrc(String src) {
        this.src = src;
    }

    public final Bundle getEventPayLoad() {
        return this.eventPayLoad;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AnalyticsInfo) {
                AnalyticsInfo info = (AnalyticsInfo)other;
                if (!Intrinsics.areEqual(this.eventPayLoad, info.eventPayLoad)) {
                    return false;
                }

                if (this.isSourceNetCore != info.isSourceNetCore) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.src, info.src)) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, with null counting as 0 and the flag as 1 or 0. For
        // a null payload, a true flag and a null src the result is (0*31 + 1)*31 + 0 = 31. Every
        // field is public and mutable, so changing one after the object is stored in a hash-based
        // collection changes its hash there.
        Bundle payload = this.eventPayLoad;
        int result = (payload != null ? payload.hashCode() : 0) * 31;
        boolean sourceNetCore = this.isSourceNetCore;
        int sourceNetCoreHash = sourceNetCore ? 1 : 0;
        if (sourceNetCore) {
            sourceNetCoreHash = 1;
        }

        String source = this.src;
        int srcHash = source != null ? source.hashCode() : 0;
        return (result + sourceNetCoreHash) * 31 + srcHash;
    }

    public final void setEventPayLoad(Bundle eventPayLoad) {
        this.eventPayLoad = eventPayLoad;
    }

    @Override
    public String toString() {
        return "AnalyticsInfo(eventPayLoad=" + this.eventPayLoad + ", isSourceNetCore=" + this.isSourceNetCore + ", src=" + this.src + ")";
    }
}

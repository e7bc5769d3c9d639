/*
 * Holds a station's code, name and a checked flag, with equals, hashCode and toString covering all
 * three fields. Because isChecked counts toward equality and hashing, calling setChecked on an
 * instance already stored in a hash-based set or map changes its hash, and lookups for it can then
 * miss.
 */
package app.booking4;

import kotlin.jvm.internal.Intrinsics;

public final class GardaNixStation {
    public String code;

    public String name;

    public boolean isChecked;

    /**
     * Throws before any field is set if code or name is null, so getCode and getName never return
     * null unless a field is later assigned null directly.
     */
    public GardaNixStation(String code, String name, boolean isChecked) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.code = code;
        this.name = name;
        this.isChecked = isChecked;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean z) {
        this.isChecked = z;
    }

    public final String getCode() {
        return this.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GardaNixStation)) {
            return false;
        }
        GardaNixStation gardaNixStation = (GardaNixStation) other;
        if (!Intrinsics.areEqual(this.code, gardaNixStation.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, gardaNixStation.name)) {
            return false;
        }
        return this.isChecked == gardaNixStation.isChecked;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination. For example, code hash 2, name hash 3 and isChecked
        // true give (2*31+3)*31+1 = 2016.
        int result = (this.code.hashCode() * 31) + this.name.hashCode();
        int i = this.isChecked ? 1 : 0;
        return (result * 31) + i;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "GardaNixStation(code=" + this.code + ", name=" + this.name + ", isChecked=" + this.isChecked + ')';
    }
}

/*
 * Holds a status string and a user ID string, both mutable and both required to be non-null at
 * every step.
 */
package in.braneren.trainmanandroidapp.models;

import kotlin.jvm.internal.Intrinsics;

public final class NewLinkingAccountIrctcModel {
    public static final int $stable = 8;
    private String status;
    private String userId;

    /**
     * Null for either argument throws right here, so no instance ever starts with a null field.
     */
    public NewLinkingAccountIrctcModel(String status, String userId) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.status = status;
        this.userId = userId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Both setters keep the same non-null rule and throw rather than store a null.
     */
    public final void setStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.status = str;
    }

    public final void setUserId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.userId = str;
    }
}

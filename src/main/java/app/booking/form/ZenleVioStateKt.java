/*
 * Builds modified copies of a ScreenState.Success by passing its current getter values to the
 * constructor with one or more replaced; the input object is not changed.
 */
package app.booking.form;

import app.ticketstatus.YesNoNone;
import app.fcs.ImageUrlHelper;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ZenleVioStateKt {
    /**
     * Copies every value unchanged except the fifth constructor argument, the loading flag, which
     * takes newValue.
     */
    @NotNull
    public static final ScreenState.Success withLoading(@NotNull ScreenState.Success $this$withLoading, final boolean newValue) {
        Intrinsics.checkNotNullParameter($this$withLoading, "<this>");
        return new ScreenState.Success($this$withLoading.getFcsModel(), $this$withLoading.getIsFcsOpted(), $this$withLoading.isTaOpted(), $this$withLoading.isTaAvailable(), newValue);
    }

    /**
     * Also resets loading to false; e.g. YES gives IsFcsOpted NO and TaOpted true, while NO with
     * getFcsDefault() true gives IsFcsOpted YES and TaOpted false.
     */
    @NotNull
    public static final ScreenState.Success withOpted(@NotNull ScreenState.Success $this$withOpted, @NotNull YesNoNone newValue) {
        Intrinsics.checkNotNullParameter($this$withOpted, "<this>");
        Intrinsics.checkNotNullParameter(newValue, "opted");
        // Opting in to trip assurance sets the other option to NO; otherwise it becomes YES when enabled, else stays as it was
        return new ScreenState.Success($this$withOpted.getFcsModel(), newValue == YesNoNone.YES ? YesNoNone.NO : ImageUrlHelper.INSTANCE.getFcsDefault() ? YesNoNone.YES : $this$withOpted.getIsFcsOpted(), newValue == YesNoNone.YES, $this$withOpted.isTaAvailable(), false);
    }
}

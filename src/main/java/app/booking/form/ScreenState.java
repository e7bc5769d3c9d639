/*
 * Describes a screen as either Initial, holding a loading flag, or Success, holding an optional
 * static data model, a YesNoNone choice and three booleans. Those booleans cover availability,
 * opting and error display. The abstract base only offers constructors, one of which accepts a
 * DefaultConstructorMarker and simply delegates to the other. Success has a mask-driven
 * constructor that substitutes a default for each selected argument. Its no-argument constructor
 * uses that to build an all-default instance. Both subclasses are immutable and define equals and
 * hashCode over every field.
 */
package app.booking.form;

import kotlin.jvm.internal.DefaultConstructorMarker;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel;
import app.ticketstatus.YesNoNone;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ScreenState {
    public ScreenState() {
    }

    /**
     * Ignores its argument and runs the same empty initialisation as the no-argument constructor.
     */
    public ScreenState(DefaultConstructorMarker marker) {
        this();
    }

    public final static class Success extends ScreenState {
        @Nullable
        public final FcsStaticDataBasicModel fcsModel;
        /**
         * Defaults to YesNoNone.NONE rather than null. hashCode dereferences this field, so it
         * must stay non-null.
         */
        @NotNull
        public final YesNoNone isFcsOpted;
        public final boolean isTaOpted;
        public final boolean isTaAvailable;
        public final boolean showError;
        public Success(@Nullable final FcsStaticDataBasicModel fcsModel, @NotNull final YesNoNone isFcsOPTED, final boolean isTaOpted, final boolean isTaAvailable, final boolean showError) {
            super();
            this.fcsModel = fcsModel;
            this.isFcsOpted = isFcsOPTED;
            this.isTaOpted = isTaOpted;
            this.isTaAvailable = isTaAvailable;
            this.showError = showError;
        }
        // Replaces each argument whose bit is set in mask with its default value.
        public Success(FcsStaticDataBasicModel fcsModel, YesNoNone isFcsOPTED, boolean isTaOpted, boolean isTaAvailable, boolean showError, int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4, 8 and 16 map to the five arguments in order. Mask 6, for example,
            // keeps fcsModel, isTaAvailable and showError but resets isFcsOpted to NONE and
            // isTaOpted to false.
            this((mask & 1) != 0 ? null : fcsModel,
                    (mask & 2) != 0 ? YesNoNone.NONE : isFcsOPTED,
                    (mask & 4) != 0 ? false : isTaOpted,
                    (mask & 8) != 0 ? false : isTaAvailable,
                    (mask & 16) != 0 ? false : showError);
        }

        public Success() {
            // Mask 31 sets all five bits, so every argument is replaced: a null model, NONE, and
            // false for the three flags.
            this(null, null, false, false, false, 31, null);
        }

        public final YesNoNone getIsFcsOpted() {
            return this.isFcsOpted;
        }

        public final boolean isTaAvailable() {
            return this.isTaAvailable;
        }

        public final FcsStaticDataBasicModel getFcsModel() {
            return this.fcsModel;
        }

        public final boolean getShowError() {
            return this.showError;
        }

        public final boolean isTaOpted() {
            return this.isTaOpted;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success that = (Success) other;
            return Objects.equals(this.fcsModel, that.fcsModel)
                    && this.isFcsOpted == that.isFcsOpted
                    && this.isTaOpted == that.isTaOpted
                    && this.isTaAvailable == that.isTaAvailable
                    && this.showError == that.showError;
        }

        @Override
        public int hashCode() {
            // Folds the fields in order with multiplier 31, counting a null fcsModel as 0 and each
            // boolean as 1 or 0. An all-default Success therefore hashes to the hash of NONE times
            // 31 cubed.
            int result = ((this.fcsModel == null ? 0 : this.fcsModel.hashCode()) * 31 + this.isFcsOpted.hashCode()) * 31;
            result = (result + (this.isTaOpted ? 1 : 0)) * 31;
            result = (result + (this.isTaAvailable ? 1 : 0)) * 31;
            return result + (this.showError ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Success(fcsModel=" + this.fcsModel + ", isFcsOPTED=" + this.isFcsOpted + ", isTaOpted="
                    + this.isTaOpted + ", isTaAvailable=" + this.isTaAvailable + ", showError="
                    + this.showError + ")";
        }
    }
    /**
     * Like ReservationInitial, exposes its loading flag only as a public field, with no isLoading
     * accessor.
     */
    public final static class Initial extends ScreenState {
        public final boolean isLoading;
        public Initial(final boolean isLoading) {
            super();
            this.isLoading = isLoading;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Initial)) {
                return false;
            }
            return this.isLoading == ((Initial) other).isLoading;
        }

        @Override
        public int hashCode() {
            return this.isLoading ? 1 : 0;
        }

        @Override
        public String toString() {
            return "InitialUi(isLoading=" + this.isLoading + ")";
        }
    }
}

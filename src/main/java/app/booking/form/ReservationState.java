/*
 * Holds reservation data either as a Reservation or as a ReservationInitial carrying only a
 * loading flag. Reservation keeps its item list and creation timestamp fixed, but its setters can
 * change the preferred coach and berth option in place. Its secondary constructor fills omitted
 * arguments according to a bit mask. The no-argument constructor uses that to build an empty
 * reservation stamped with the current time. Both classes implement equals and hashCode over all
 * their fields.
 */
package app.booking.form;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReservationState {
    public static final class Reservation implements ReservationState {
        public final ArrayList<BookingFormItem> reservations;
        /**
         * This field and berthCode below are mutable, and both feed equals and hashCode. Changing
         * either after the object is stored in a hash-based collection leaves it filed under its
         * old hash.
         */
        @Nullable
        public String preferredCoachNum;
        @NotNull
        public BerthOption berthCode;
        /**
         * The timestamp is part of equality, so two otherwise identical reservations created in
         * different milliseconds are not equal.
         */
        public final long timeStamp;
        public Reservation(ArrayList<BookingFormItem> reservations, @Nullable String preferredCoachNum, @NotNull BerthOption berthCode, long l) {
            this.reservations = reservations;
            this.preferredCoachNum = preferredCoachNum;
            this.berthCode = berthCode;
            this.timeStamp = l;
        }
        // Replaces each argument whose bit is set in mask with its default value.
        public Reservation(ArrayList<BookingFormItem> reservations, String preferredCoachNum, BerthOption berthCode, long l, int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4 and 8 select the first through fourth argument. Mask 8, for instance,
            // keeps the given list, coach and berth but stamps the current time. The marker
            // argument is never read.
            this((mask & 1) != 0 ? null : reservations,
                    (mask & 2) != 0 ? null : preferredCoachNum,
                    (mask & 4) != 0 ? BerthOption.NONE : berthCode,
                    (mask & 8) != 0 ? System.currentTimeMillis() : l);
        }

        public Reservation() {
            // Mask 15 sets all four bits, giving a null list, no coach, BerthOption.NONE and the
            // current time.
            this(null, null, null, 0L, 15, null);
        }

        public final ArrayList<BookingFormItem> getReservations() {
            return this.reservations;
        }

        public final void setBerthCode(@NotNull BerthOption berthCode) {
            this.berthCode = berthCode;
        }

        public final BerthOption getBerthCode() {
            return this.berthCode;
        }

        public final String getPreferredCoachNum() {
            return this.preferredCoachNum;
        }

        public final void setPreferredCoachNum(String preferredCoachNum) {
            this.preferredCoachNum = preferredCoachNum;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Reservation)) {
                return false;
            }
            Reservation that = (Reservation) other;
            return Objects.equals(this.reservations, that.reservations)
                    && Objects.equals(this.preferredCoachNum, that.preferredCoachNum)
                    && this.berthCode == that.berthCode
                    && this.timeStamp == that.timeStamp;
        }

        @Override
        public int hashCode() {
            // A null list or coach contributes 0. berthCode is dereferenced without a guard, so
            // setBerthCode must never receive null.
            int result = (this.reservations == null ? 0 : this.reservations.hashCode()) * 31;
            result = (result + (this.preferredCoachNum != null ? this.preferredCoachNum.hashCode() : 0)) * 31
                    + this.berthCode.hashCode();
            return result * 31 + Long.hashCode(this.timeStamp);
        }

        @Override
        public String toString() {
            return "Reservation(reservations=" + this.reservations + ", preferredCoachNum=" + this.preferredCoachNum
                    + ", berthCode=" + this.berthCode + ", timeStamp=" + this.timeStamp + ")";
        }
    }
    /**
     * Carries only a loading flag and, unlike the BookingState variants, exposes it solely as a
     * public field.
     */
    public final static class ReservationInitial implements ReservationState {
        public final boolean isLoading;
        public ReservationInitial(final boolean isLoading) {
            super();
            this.isLoading = isLoading;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReservationInitial)) {
                return false;
            }
            return this.isLoading == ((ReservationInitial) other).isLoading;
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

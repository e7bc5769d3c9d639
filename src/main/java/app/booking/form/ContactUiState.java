/*
 * Models the contact details part of a form as one of three states: an initial state with a reset
 * flag, an error state holding the entered contact number and email with a flag for each field,
 * and a success state holding a contact number and email. Each state compares, hashes and prints
 * by its own fields, so two states built from the same values are equal. The printed forms use the
 * labels ErrorUi, InitialUi and Success.
 */
package app.booking.form;

import kotlin.jvm.internal.Intrinsics;

public interface ContactUiState {
    public static final class ContactUiError implements ContactUiState {
        public final String contactNumber;
        public final String emailId;
        /**
         * These flags are boxed Booleans, so each can be null, false or true, and equals treats
         * null and false as different values.
         */
        public final Boolean contactNumError;
        public final Boolean emailIdError;

        public ContactUiError(String contactNumber, String emailId, Boolean contactNumError, Boolean emailIdError) {
            // A null contactNumber or emailId makes construction throw before any field is set,
            // while either error flag may be null.
            Intrinsics.checkNotNullParameter(contactNumber, "contactNumber");
            Intrinsics.checkNotNullParameter(emailId, "emailId");
            this.contactNumber = contactNumber;
            this.emailId = emailId;
            this.contactNumError = contactNumError;
            this.emailIdError = emailIdError;
        }

        public final String getEmailId() {
            return this.emailId;
        }

        public final Boolean getEmailIdError() {
            return this.emailIdError;
        }

        public final Boolean getContactNumError() {
            return this.contactNumError;
        }

        @Override
        public boolean equals(Object other) {
            // Checks identity first, then type, then the four fields in order with null-safe
            // comparison, returning false at the first difference.
            if (this != other) {
                if (other instanceof ContactUiError) {
                    ContactUiError error = (ContactUiError)other;
                    if (!Intrinsics.areEqual(this.contactNumber, error.contactNumber)) {
                        return false;
                    }

                    if (!Intrinsics.areEqual(this.emailId, error.emailId)) {
                        return false;
                    }

                    if (!Intrinsics.areEqual(this.contactNumError, error.contactNumError)) {
                        return false;
                    }

                    if (!Intrinsics.areEqual(this.emailIdError, error.emailIdError)) {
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
            // Combines both strings and both flags with multiplier 31. A null flag adds 0, and a
            // present flag adds the Boolean hash, which is 1231 for true and 1237 for false. With
            // both flags null the result is (contactNumber hash*31 + emailId hash)*961.
            int result = (this.contactNumber.hashCode() * 31 + this.emailId.hashCode()) * 31;
            Boolean flag = this.contactNumError;
            int contactNumErrorHash = flag != null ? flag.hashCode() : 0;
            flag = this.emailIdError;
            int emailIdErrorHash = flag != null ? flag.hashCode() : 0;
            return (result + contactNumErrorHash) * 31 + emailIdErrorHash;
        }

        public final String getContactNumber() {
            return this.contactNumber;
        }

        @Override
        public String toString() {
            return "ErrorUi(contactNumber=" + this.contactNumber + ", emailId=" + this.emailId + ", contactNumError=" + this.contactNumError + ", emailIdError=" + this.emailIdError + ")";
        }
    }

    public static final class ContactUiInitial implements ContactUiState {
        /**
         * canReset is the only field, so two initial states are equal exactly when their flags
         * match.
         */
        public final boolean canReset;

        public ContactUiInitial(boolean canReset) {
            this.canReset = canReset;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ContactUiInitial) {
                    ContactUiInitial initial = (ContactUiInitial)other;
                    return this.canReset == initial.canReset;
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Gives 1 when canReset is true and 0 otherwise, so this state has just two possible
            // hashes.
            int canResetHash = this.canReset ? 1 : 0;
            if (this.canReset) {
                canResetHash = 1;
            }

            return canResetHash;
        }

        @Override
        public String toString() {
            return "InitialUi(canReset=" + this.canReset + ")";
        }
    }

    public static final class ContactUiSuccess implements ContactUiState {
        public final String contactNumber;
        public final String emailId;

        public ContactUiSuccess(String contactNumber, String emailId) {
            // As in the error state, both strings must be non-null or construction throws.
            Intrinsics.checkNotNullParameter(contactNumber, "contactNumber");
            Intrinsics.checkNotNullParameter(emailId, "emailId");
            this.contactNumber = contactNumber;
            this.emailId = emailId;
        }

        public final String getContactNumber() {
            return this.contactNumber;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ContactUiSuccess) {
                    ContactUiSuccess success = (ContactUiSuccess)other;
                    if (!Intrinsics.areEqual(this.contactNumber, success.contactNumber)) {
                        return false;
                    }

                    if (!Intrinsics.areEqual(this.emailId, success.emailId)) {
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
            // For example, a contact number hash of 2 and an email hash of 3 give 2*31 + 3 = 65.
            return this.contactNumber.hashCode() * 31 + this.emailId.hashCode();
        }

        public final String getEmailId() {
            return this.emailId;
        }

        @Override
        public String toString() {
            return "Success(contactNumber=" + this.contactNumber + ", emailId=" + this.emailId + ")";
        }
    }
}

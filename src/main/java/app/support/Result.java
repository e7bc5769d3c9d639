/*
 * Represents the state of an operation as one of four nested subtypes: Success carrying a value,
 * GenericError carrying an optional code and ErrorResponse, and the payload-free Idle and Loading.
 * Success and GenericError compare, hash and print by their fields, like value classes. Idle and
 * Loading expose shared INSTANCE objects. A caller tells the states apart with instanceof.
 */
package app.support;

import java.util.Objects;

import in.braneren.trainmanandroidapp.irctcBooking.models.ErrorResponse;

public abstract class Result<T> {
    public Result() {
    }

    public static final class Success<T> extends Result<T> {
        /**
         * May be null; hashCode maps a null value to 0.
         */
        public final T value;

        public Success(T value) {
            this.value = value;
        }

        public final T getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Result.Success)) {
                return false;
            } else {
                Result.Success success = (Result.Success) other;
                return Objects.equals(this.value, success.value);
            }
        }

        @Override
        public int hashCode() {
            T value = this.value;
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return "Success(value=" + this.value + ")";
        }
    }

    public static final class GenericError<T> extends Result<T> {
        public final Integer code;
        public final ErrorResponse error;

        public GenericError(Integer code, ErrorResponse error) {
            this.code = code;
            this.error = error;
        }

        /**
         * Leaves both code and error null, and equals then matches only another GenericError whose
         * fields are both null.
         */
        public GenericError() {
            this(null, null);
        }

        public final Integer getCode() {
            return this.code;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Result.GenericError)) {
                return false;
            } else {
                Result.GenericError genericError = (Result.GenericError) other;
                if (!Objects.equals(this.code, genericError.code)) {
                    return false;
                } else {
                    return Objects.equals(this.error, genericError.error);
                }
            }
        }

        @Override
        public int hashCode() {
            Integer code = this.code;
            int codeHash = code == null ? 0 : code.hashCode();
            ErrorResponse error = this.error;
            int errorHash = error != null ? error.hashCode() : 0;

            // Combines the two hashes with multiplier 31; for example, code 404 with a null error
            // gives 404*31+0 = 12524.
            return codeHash * 31 + errorHash;
        }

        public final ErrorResponse getError() {
            return this.error;
        }

        @Override
        public String toString() {
            return "GenericError(code=" + this.code + ", error=" + this.error + ")";
        }
    }

    public static final class Idle<T> extends Result<T> {
        /**
         * Shared raw-typed instance. The public constructor still allows other instances, and Idle
         * does not override equals, so those compare by identity; checks should use instanceof
         * rather than equals against INSTANCE.
         */
        public static final Result.Idle INSTANCE = new Result.Idle();

        public Idle() {
        }
    }

    public static final class Loading<T> extends Result<T> {
        /**
         * Same as Idle: a shared instance with identity equality, so test with instanceof.
         */
        public static final Result.Loading INSTANCE = new Result.Loading();

        public Loading() {
        }
    }
}

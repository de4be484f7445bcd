/*
 * Holds the outcome of a network call as one of two value types: Success carries a payload, and
 * Error carries a required ErrorMessage plus an optional response of the same payload type.
 * Callers branch on the subclass and read either getData or getError and getResponse. Both
 * variants compare and hash by their fields, so two results built from equal values are equal and
 * can serve as set members or map keys.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model;

import androidx.annotation.Keep;

import errors.ErrorMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public abstract class ResultData<T> {

    /**
     * The payload may be null; null is stored and returned as is.
     */
    public static final class Success<T> extends ResultData<T> {

        private final T data;

        public Success(T data) {
            // Passing null picks the marker constructor; the marker argument is ignored and only
            // routes to the private constructor.
            super(null);
            this.data = data;
        }

        public final T getData() {
            return this.data;
        }

        @Override // java.lang.Object
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Success)) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal, so two Success values holding null
            // data are equal.
            if (Intrinsics.areEqual(this.data, ((Success) object).data)) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            Object data = this.data;
            // Null data hashes to 0, which agrees with equals treating two null payloads as equal.
            if (data == null) {
                return 0;
            }
            return data.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Success(data=" + this.data + ')';
        }
    }

    private ResultData() {
    }

    /**
     * Subclasses reach the private constructor through this overload and pass null for the unused
     * marker.
     */
    public ResultData(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Error<T> extends ResultData<T> {

        private final ErrorMessage error;

        private final T response;

        public Error(ErrorMessage error, T response) {
            super(null);
            // A null error fails here with an exception naming the parameter "error"; a null
            // response is accepted.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
            this.response = response;
        }

        public final ErrorMessage getError() {
            return this.error;
        }

        public final T getResponse() {
            return this.response;
        }

        // Default-arguments constructor: bit 2 of the mask leaves the response as null.
        public Error(ErrorMessage error, T response, int mask, DefaultConstructorMarker marker) {
            // Example: a mask of 3 still has bit 2 set, so the response becomes null whatever was
            // passed; a mask of 0 keeps it.
            this(error, (mask & 2) != 0 ? null : response);
        }

        @Override // java.lang.Object
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Error)) {
                return false;
            }
            Error error = (Error) object;
            if (!Intrinsics.areEqual(this.error, error.error)) {
                return false;
            }
            if (Intrinsics.areEqual(this.response, error.response)) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // hash = 31 * error hash + response hash, with 0 for a null response; error needs no
            // null check because the constructor rejects null.
            int hashCode = this.error.hashCode() * 31;
            Object response = this.response;
            return hashCode + (response == null ? 0 : response.hashCode());
        }

        @Override // java.lang.Object
        public String toString() {
            return "Error(error=" + this.error + ", response=" + this.response + ')';
        }
    }
}

/*
 * Options type with no state of its own, so every instance is interchangeable with
 * DEFAULT_OPTIONS.
 */
package app.signin;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import api.ApiOptions;

public final class SignInOptions implements ApiOptions {
    public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions();

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SignInOptions)) {
            return false;
        }
        // Each comparison is between nulls, so any two SignInOptions compare equal.
        return Objects.equal(null, null)
                && Objects.equal(null, null)
                && Objects.equal(null, null)
                && Objects.equal(null, null)
                && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // A fixed array gives every instance the same hash, which agrees with equals treating all
        // instances as equal.
        return Arrays.hashCode(
                new Object[] {
                        Boolean.FALSE,
                        Boolean.FALSE,
                        null,
                        Boolean.FALSE,
                        Boolean.FALSE,
                        null,
                        null,
                        null,
                        null
                });
    }
}

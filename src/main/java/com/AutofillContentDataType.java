/*
 * Wraps an Android autofill type integer as a Compose ContentDataType, with equality and hash
 * based only on that integer and a readable text form for debugging.
 */
package com;

import androidx.compose.ui.autofill.ContentDataType;

public final class AutofillContentDataType implements ContentDataType {
    public final int androidType;

    public AutofillContentDataType(int androidType) {
        this.androidType = androidType;
    }

    @Override
    public final boolean equals(Object other) {
        // Null and instances of any other class are never equal; two wrappers match exactly when
        // their integers match.
        return (other instanceof AutofillContentDataType) && this.androidType == ((AutofillContentDataType) other).androidType;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.androidType);
    }

    @Override
    public final String toString() {
        return VectorAndStringUtils.INSTANCE.appendIntAndChar("AndroidContentDataType(androidAutofillType=", this.androidType, ')');
    }
}

/*
 * Value object for a mark's shape, fill and position, compared and hashed on all three int fields.
 */
package com;

public final class MarkStyle {
    public final int markFill;
    public final int markShape;
    public final int position;

    public MarkStyle(int markShape, int markFill, int position) {
        this.markFill = markFill;
        this.markShape = markShape;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MarkStyle.class != obj.getClass()) {
            return false;
        }
        MarkStyle markStyle = (MarkStyle) obj;
        // Compares the same three fields that hashCode combines, so equal styles always hash
        // alike.
        return this.position == markStyle.position && this.markShape == markStyle.markShape && this.markFill == markStyle.markFill;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combine; for example, shape 1, fill 2 and position 3 give
        // (1*31+2)*31+3 = 1026.
        return (((this.markShape * 31) + this.markFill) * 31) + this.position;
    }

    @Override
    public final String toString() {
        // Passes the shape and fill values with their labels to the helper, then appends position
        // and a closing brace.
        StringBuilder mixedString = StringHelper.buildMixedString(this.markShape, this.markFill, "{markShape=", ",markFill=", ",position=");
        return StringBuilderUtil.appendWithSuffix(mixedString, "}", this.position);
    }
}

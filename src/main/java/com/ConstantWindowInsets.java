/*
 * Window insets with four fixed pixel sides, set once in the constructor and returned unchanged by
 * each getter, whatever Density or LayoutDirection is passed. equals and hashCode both use all
 * four sides, so instances with the same values compare equal and hash alike, and toString renders
 * them as Insets(left=.., top=.., right=.., bottom=..).
 */
package com;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class ConstantWindowInsets implements WindowInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ConstantWindowInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstantWindowInsets)) {
            return false;
        }
        ConstantWindowInsets constantWindowInsets = (ConstantWindowInsets) obj;
        return this.left == constantWindowInsets.left && this.top == constantWindowInsets.top && this.right == constantWindowInsets.right && this.bottom == constantWindowInsets.bottom;
    }

    @Override // androidx.compose.foundation.layout.WindowInsets
    public final int getBottom(Density density) {
        return this.bottom;
    }

    /**
     * Layout direction is ignored, so in right-to-left layouts the left value still goes to the
     * left edge; nothing is mirrored.
     */
    @Override // androidx.compose.foundation.layout.WindowInsets
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return this.left;
    }

    @Override // androidx.compose.foundation.layout.WindowInsets
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return this.right;
    }

    @Override // androidx.compose.foundation.layout.WindowInsets
    public final int getTop(Density density) {
        return this.top;
    }

    /**
     * Folds the sides in the same order equals checks them; for sides 1, 2, 3, 4 this gives
     * ((1*31+2)*31+3)*31+4 = 31810.
     */
    @Override
    public final int hashCode() {
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Insets(left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", right=");
        builder.append(this.right);
        builder.append(", bottom=");
        // The bottom value and the closing parenthesis are handed to
        // HashCombiner.appendWithSuffix, and its String result is what this method returns.
        return HashCombiner.appendWithSuffix(builder, this.bottom, ')');
    }
}

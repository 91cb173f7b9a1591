/*
 * Represents a corner size fixed in Dp that converts to pixels through the supplied Density,
 * ignoring the shape size. Equality and hash code come from the Dp helpers applied to size, and
 * inspection tools receive the size boxed as a Dp.
 */
package com;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.ui.platform.InspectableValue;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

public final class CornerSizeValue implements CornerSize, InspectableValue {

  public final float size;

  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof CornerSizeValue)) {
      return false;
    } else {
      CornerSizeValue other = (CornerSizeValue) object;
      // Only size is compared, so two instances built with the same Dp value are equal and share a
      // hash code.
      if (!Dp.equals_impl0(this.size, other.size)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final Object getValueOverride() {
    return Dp.box_impl(this.size);
  }

  public final int hashCode() {
    return Dp.hashCode_impl(this.size);
  }

  @Override
  public final float toPx_TmRCtEA(long shapeSize, Density density) {
    // shapeSize plays no part: a 4 dp corner at density 2.5 gives 10 px for any shape.
    return density.toPx_0680j_4(this.size);
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder("CornerSize(size = ");
    return BottomAppBarSlots.appendFloatAndString(this.size, "", builder);
  }

  public CornerSizeValue(float size) {
    this.size = size;
  }
}

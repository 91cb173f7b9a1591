/*
 * Describes one navigation action, the orderWall-to-offerDetail action id, carrying an edit flag
 * and an optional reserved offer. Navigation reads actionId and arguments, and equals and hashCode
 * compare only those two carried values.
 */
package com

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R
import java.io.Serializable
import mcdonalds.dataprovider.ordering.model.ReservedOffer

public class ActionOrderWallToOfferDetail(
  public val editMode: Boolean,
  public val reservedOffer: ReservedOffer?,
) : NavDirections {
  public override val actionId: Int = R.id.action_orderWallFragment_to_offerDetailFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("editMode", this.editMode)
      // The check is made on the class, not the value, so a null offer is still stored under its
      // key; if ReservedOffer were neither Parcelable nor Serializable, the key would be left out.
      if (Parcelable::class.java.isAssignableFrom(ReservedOffer::class.java)) {
        result.putParcelable("reservedOffer", this.reservedOffer as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ReservedOffer::class.java)) {
        result.putSerializable("reservedOffer", this.reservedOffer as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as ActionOrderWallToOfferDetail

    if (this.editMode != other.editMode) return false
    if (this.reservedOffer != other.reservedOffer) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = editMode.hashCode()
    // A null offer adds 0, so editMode false with no offer gives 1237 * 31 = 38347.
    result = 31 * result + (reservedOffer?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionOrderWallFragmentToOfferDetailFragment(editMode=$editMode, reservedOffer=$reservedOffer)"
}

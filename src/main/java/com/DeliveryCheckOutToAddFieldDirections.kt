/*
 * Navigation action from the delivery check-out screen to the add-field bottom sheet, carrying a
 * Type and a data string. Each read of arguments builds a new Bundle. The "type" entry is written
 * as Parcelable or Serializable, depending on what Type implements. Equal type and data make two
 * actions equal.
 */
package com

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralnotra.mds.delegates.Type
import com.ralnotra.ordering.R
import java.io.Serializable

public class DeliveryCheckOutToAddFieldDirections(
  public val type: Type,
  public val `data`: String
) : NavDirections {
  override val actionId: Int = R.id.action_deliveryCheckOutFragment_to_addFieldBottomSheetDialogFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is made on the Type class, not on the instance, so every call takes the same
      // branch. If Type implements neither interface, reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(Type::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("data", this.`data`)
      return result
    }

  override fun hashCode(): Int {
    // Hash is 31 times the type hash plus the data hash. For example, hashes 2 and 5 give 62 + 5 =
    // 67.
    val result = type.hashCode() * 31
    return `data`.hashCode() + result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
        return true
    }
    if (other !is DeliveryCheckOutToAddFieldDirections) {
        return false
    }
    if (type != other.type) {
        return false
    }
    if (`data` != other.`data`) {
        return false
    }
    return true
  }

  override fun toString(): String {
    return "ActionDeliveryCheckOutFragmentToAddFieldBottomSheetDialogFragment(type=" + type + ", data=" + `data` + ")"
  }
}

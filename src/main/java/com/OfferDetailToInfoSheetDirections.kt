/*
 * Carries the four arguments of the navigation action from the offer detail screen to the info
 * bottom sheet and puts them into a Bundle under fixed string keys each time arguments is read.
 * Two instances are equal only when all four values match.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

class OfferDetailToInfoSheetDirections(
    val message: String,
    val buttonLabel: String,
    val title: String,
    val icon: Int,
) : NavDirections {
    override val actionId: Int = R.id.action_offerDetailFragment_to_infoBottomSheetDialogFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changing the returned Bundle never changes
            // this object.
            val result = Bundle()
            result.putString("message", message)
            result.putString("buttonLabel", buttonLabel)
            result.putString("title", title)
            result.putInt("icon", icon)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetailToInfoSheetDirections) return false

        if (message != other.message) return false

        if (buttonLabel != other.buttonLabel) return false

        if (title != other.title) return false
        return icon == other.icon
    }

    override fun hashCode(): Int {
        // Folds the fields with a multiplier of 31, in the same order equals compares them, with
        // icon added as its raw Int.
        var result: Int = message.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + icon
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("ActionOfferDetailFragmentToInfoBottomSheetDialogFragment(")
        sb.append("message=").append(message).append(", ")
        sb.append("buttonLabel=").append(buttonLabel).append(", ")
        sb.append("title=").append(title).append(", ")
        sb.append("icon=").append(icon).append(")")
        return sb.toString()
    }
}

/*
 * Navigation directions from the phone field bottom sheet to the country list, passing an optional
 * preselected country code as an argument. Equality, hashing and the text form all depend only on
 * that code.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

class PhoneSelectCountryAction(
    @JvmField val preselectCountryCode: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_phoneFieldBottomSheetDialogComposeFragment_to_phoneSelectCountryListComposeFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null code is still written, so the destination finds the key present with a null
            // value.
            result.putString("preselectCountryCode", this.preselectCountryCode)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneSelectCountryAction) return false

        if (preselectCountryCode != other.preselectCountryCode) return false

        return true
    }

    override fun hashCode(): Int {
        // For a null code, Kotlin's nullable hashCode returns 0, matching equals, which treats two
        // null codes as equal.
        return preselectCountryCode.hashCode()
    }

    override fun toString(): String =
        "ActionPhoneFieldBottomSheetDialogComposeFragmentToPhoneSelectCountryListComposeFragment(preselectCountryCode=" +
            "$preselectCountryCode" +
            ")"
}

/*
 * Describes the navigation action from delivery checkout to the custom tipping dialog, carrying
 * the prefilled text and how the currency symbol is shown; value equality covers all three
 * arguments, so two directions with equal fields compare and hash alike.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

public class CustomTippingDirections(
    public val prefilledValue: String,
    public val currencySymbol: String,
    public val currencySymbolLeading: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_deliveryCheckOutFragment_to_customTippingDialogComposeFragment

    /**
     * Builds a new Bundle on every read; the three key strings are what a reader looks up, so a
     * key renamed here no longer matches a reader using the old name.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("prefilledValue", this.prefilledValue)
            result.putString("currencySymbol", this.currencySymbol)
            result.putBoolean("currencySymbolLeading", this.currencySymbolLeading)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is CustomTippingDirections) return false
        val directions: CustomTippingDirections = other
        if (prefilledValue != directions.prefilledValue) return false
        if (currencySymbol != directions.currencySymbol) return false
        if (currencySymbolLeading != directions.currencySymbolLeading) return false
        return true
    }

    /**
     * Example: the result is 31 * (31 * prefilledValue.hashCode() + currencySymbol.hashCode()) +
     * currencySymbolLeading.hashCode(), where a Boolean hashes to 1231 for true and 1237 for
     * false.
     */
    override fun hashCode(): Int {
        var result : Int
        result = prefilledValue.hashCode()
        result = 31 * result + currencySymbol.hashCode()
        result = 31 * result + currencySymbolLeading.hashCode()
        return result
    }

    override fun toString(): String =
            "ActionDeliveryCheckOutFragmentToCustomTippingDialogComposeFragment(" +
                    "prefilledValue=" + prefilledValue + ", " +
                    "currencySymbol=" + currencySymbol + ", " +
                    "currencySymbolLeading=" + currencySymbolLeading + ")"
}

/*
 * Turns a channel name into an EatingLocation by comparing it with the builder's take-out and
 * eat-in channel names, and returns null when the name matches none that the mode allows.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.builder.PointOfDistributionBuilder

// mode 0 maps only take-out, mode 1 only eat-in, any other mode both.
class EatingLocationMapper(
    val builder: PointOfDistributionBuilder,
    val mode: Int
) : (String) -> EatingLocation? {
    override fun invoke(location: String): EatingLocation? {
        return when (mode) {
            0 -> if (location == builder.takeOutChannelName) EatingLocation.TakeOut else null
            1 -> if (location == builder.eatInChannelName) EatingLocation.EatIn else null
            else -> {
                val b = builder
                // Eat-in is tested first, so if both channel names are the same string, a match
                // yields EatIn.
                if (location == b.eatInChannelName) {
                    EatingLocation.EatIn
                } else if (location == b.takeOutChannelName) {
                    EatingLocation.TakeOut
                } else {
                    null
                }
            }
        }
    }
}

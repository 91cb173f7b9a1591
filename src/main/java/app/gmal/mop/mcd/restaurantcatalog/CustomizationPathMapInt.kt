package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.builtins.serializer

/**
 * A serializer for a map based on [CustomizationPath] with [Int] values
 */
object CustomizationPathMapInt : CustomizationPathMapSerializer<Int>(
    valueSerializer = Int.serializer(),
)

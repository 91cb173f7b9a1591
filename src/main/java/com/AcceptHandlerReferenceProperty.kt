/*
 * Exposes a reference to the acceptHandlerReference property of InterestSuspensionsMap, typed as
 * Any.
 */
package com

import io.ktor.network.selector.InterestSuspensionsMap

// Property reference to InterestSuspensionsMap.acceptHandlerReference
object AcceptHandlerReferenceProperty {
    val acceptHandlerProperty: Any = InterestSuspensionsMap::acceptHandlerReference
}

/*
 * Three serializable channels; get looks up an exact, case-sensitive entry name, so passing null
 * or "pickup" throws IllegalArgumentException.
 */
package app.mcdonalds.renridex.api

import kotlinx.serialization.Serializable

@Serializable
enum class Channel {
    PICKUP,
    EAT_IN,
    DELIVERY,

    ;
    companion object {

        private val map = entries.associateBy { it.name }

        fun get(value: String?) = map[value] ?: throw IllegalArgumentException("Incorrect value provided for channel")
    }
}

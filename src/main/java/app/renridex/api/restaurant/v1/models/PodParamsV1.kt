/*
 * Converts the channel query parameter to and from PodParamsV1, holding PICKUP or DELIVERY.
 * decodeOrThrow throws IllegalArgumentException when the parameter is absent or matches no
 * constant. encode writes the constant name back, so decoding an encoded value yields an equal
 * object.
 */
package app.renridex.api.restaurant.v1.models

import app.mcdonalds.renridex.api.Description
import app.mcdonalds.renridex.api.ParamCodec
import io.ktor.http.Parameters
import io.ktor.http.parameters

data class PodParamsV1(
    @Description("The channel to filter pods by")
    val channel: Channel
) {

    enum class Channel {
        PICKUP,
        DELIVERY
    }

    companion object : ParamCodec<PodParamsV1> {
        override fun decodeOrThrow(parameters: Parameters): PodParamsV1 {
            val channel = parameters["channel"] ?: throw IllegalArgumentException("Channel not specified")
            return PodParamsV1(
                channel = try {
                    // Case-sensitive match against the enum constant names.
                    Channel.valueOf(channel)
                } catch (t: Throwable) {
                    // Any valueOf failure, such as for "pickup", is rethrown with the original
                    // exception's text.
                    throw IllegalArgumentException("Invalid channel: $t")
                }
            )
        }

        override fun encode(input: PodParamsV1) = parameters {
            // Enum toString here is the constant name, e.g. DELIVERY.
            append("channel", input.channel.toString())
        }
    }
}

/*
 * Holds the bag validation query parameters, which the companion codec converts to and from Ktor
 * Parameters under the key channelId.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import app.mcdonalds.renridex.api.Channel
import app.mcdonalds.renridex.api.ParamCodec
import io.ktor.http.Parameters
import io.ktor.http.parameters

data class BagValidationQueryParamV1(
    val channel: Channel
){
    companion object: ParamCodec<BagValidationQueryParamV1> {
        /**
         * Reads channelId, which may be absent and so null, and leaves its mapping to Channel.get.
         */
        override fun decodeOrThrow(parameters: Parameters): BagValidationQueryParamV1 {
            return BagValidationQueryParamV1(
                channel = Channel.get(parameters.get("channelId"))
            )
        }

        override fun encode(input: BagValidationQueryParamV1): Parameters {
            return parameters {
                // When the channel's name is null, no channelId entry is added and the result is
                // empty parameters.
                input.channel.name?.also { chan ->
                    append("channelId", chan)
                }
            }
        }
    }
}

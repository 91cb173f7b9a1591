/*
 * Adds the restaurant id from the rewards parameters to a request. It either appends it to
 * parameters being built or first builds parameters and then appends them to a URL.
 */
package com

import app.renridex.api.loyalty.v1.models.RewardsParametersV1
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder

// Kind 0 fills a ParametersBuilder; any other kind appends those parameters to a URLBuilder.
class RewardsParametersQuery(
    @JvmField val parameters: RewardsParametersV1,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(builder: Any?) {
        when (kind) {
            // A null restaurantId is still sent, with an empty value.
            0 -> (builder as ParametersBuilder).append("restaurantId", parameters.restaurantId.orEmpty())
            else -> {
                // A new kind-0 instance fills the parameters, so both kinds write the same single
                // entry.
                val query = io.ktor.http.parameters(RewardsParametersQuery(parameters, 0))
                (builder as URLBuilder).parameters.appendAll(query)
            }
        }
    }
}

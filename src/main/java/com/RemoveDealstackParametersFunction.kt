/*
 * Builds the query parameters for removing a dealstack offer. Mode 0 runs against a URLBuilder and
 * creates a mode 1 instance to build the parameters. Mode 1 writes the query fields into a
 * ParametersBuilder.
 */
package com

import app.renridex.api.loyalty.v1.models.RemoveDealstackOfferQueryParamsV1
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.parameters

/**
 * Mode 0 fills the query parameters of a [URLBuilder]; any other mode appends them to a [ParametersBuilder].
 */
class RemoveDealstackParametersFunction(
    val query: RemoveDealstackOfferQueryParamsV1,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (mode) {
            0 -> {
                val builder = receiver as URLBuilder
                val parameters = parameters(RemoveDealstackParametersFunction(query, 1))
                builder.parameters.appendAll(parameters)
            }
            else -> {
                val builder = receiver as ParametersBuilder
                builder.append("restaurantId", query.restaurantId)
                val offerInstanceId = query.offerInstanceId
                // offerInstanceId is optional. For example, with restaurantId "r1" and no offer
                // instance, the output holds only restaurantId=r1.
                if (offerInstanceId != null) {
                    builder.append("offerInstanceId", offerInstanceId)
                }
            }
        }
    }
}

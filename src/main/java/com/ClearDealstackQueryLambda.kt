/*
 * Adds a restaurantId query parameter to a URL. A kind-0 instance, given a URLBuilder, builds
 * Parameters by running a kind-1 instance that appends params.restaurantId, then appends those
 * parameters to the builder.
 */
package com

import app.renridex.api.loyalty.v1.models.ClearDealstackQueryParamsV1
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.parameters

internal class ClearDealstackQueryLambda(
    private val params: ClearDealstackQueryParamsV1,
    private val kind: Int,
) : Function1<Any?, Unit> {
    public override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val builder: URLBuilder = arg as URLBuilder
                // A new instance with kind 1 serves as the builder lambda. An arg of the wrong
                // type for its kind throws ClassCastException.
                val parameters: Parameters = parameters(ClearDealstackQueryLambda(params, 1))
                builder.parameters.appendAll(parameters)
            }
            else -> {
                (arg as ParametersBuilder).append("restaurantId", params.restaurantId)
            }
        }
    }
}

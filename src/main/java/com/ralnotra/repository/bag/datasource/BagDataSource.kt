/*
 * Declares the contract for validating a bag against a restaurant, returning a response state
 * instead of a raw HTTP response.
 */
package com.ralnotra.repository.bag.datasource

import app.renridex.api.mop.v1.models.cartTotalization.BagRequestV1
import app.renridex.api.mop.v1.models.cartTotalization.BagValidationQueryParamV1
import com.ralnotra.repository.bag.datasource.models.BagResponseState

interface BagDataSource {
    suspend fun validateBag(
        body: BagRequestV1,
        query: BagValidationQueryParamV1,
        restaurantId: String
    ): BagResponseState
}

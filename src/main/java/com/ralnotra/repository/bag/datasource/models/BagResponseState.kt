/*
 * Outcome of a bag request, holding either the BagResponseV1 body on success or the
 * C3ErrorResponse on failure.
 */
package com.ralnotra.repository.bag.datasource.models

import app.renridex.api.mop.v1.models.cartTotalization.BagResponseV1
import app.mcdonalds.renridex.api.C3ErrorResponse

sealed class BagResponseState {
    data class Data(val data: BagResponseV1) : BagResponseState()
    data class Error(val error: C3ErrorResponse) : BagResponseState()
}

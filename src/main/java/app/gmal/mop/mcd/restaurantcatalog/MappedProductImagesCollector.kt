/*
 * Unwraps each upstream Result and forwards its Success data downstream, where a null payload is
 * allowed.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductImagesResponse
import kotlinx.coroutines.flow.FlowCollector

class MappedProductImagesCollector(
    private val downstream: FlowCollector<ProductImagesResponse?>
) : FlowCollector<Result<ProductImagesResponse?>> {
    override suspend fun emit(value: Result<ProductImagesResponse?>) {
        // The cast expects a Success, and its data, even null, is emitted unchanged.
        downstream.emit((value as Success?)?.data)
    }
}

package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductImagesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a Result<ProductImagesResponse> Flow to a ProductImagesResponse Flow,
 * emitting the data of each Success result, or null when there is none.
 */
class MappedProductImagesFlow(
    private val source: Flow<Result<ProductImagesResponse?>>
) : Flow<ProductImagesResponse?> {
    /**
     * A null reaching the collector can be a Success whose data is null, not only a missing
     * result.
     */
    override suspend fun collect(collector: FlowCollector<ProductImagesResponse?>) {
        source.collect(MappedProductImagesCollector(collector))
    }
}

/*
 * Declares where support entries come from, as one asynchronous list result.
 */
package mcdonalds.dataprovider.supportinfo


import io.reactivex.Single
import mcdonalds.dataprovider.supportinfo.model.SupportDataModel

interface SupportDataProvider {

    fun getSupportInfo(): Single<List<SupportDataModel>>

    companion object {
        // Must be assigned before first read; reading it unset throws
        // UninitializedPropertyAccessException.
        lateinit var implementation: SupportDataProvider
    }
}

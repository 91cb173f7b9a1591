package mcdonalds.dataprovider.supportinfo

import com.c78

import mcdonalds.dataprovider.supportinfo.model.SupportDataModel

interface SupportDataProvider {

    fun getSupportInfo(): c78<List<SupportDataModel>>

    companion object {
        // Must be assigned before first read, or access throws
        // UninitializedPropertyAccessException.
        lateinit var implementation: SupportDataProvider
    }
}

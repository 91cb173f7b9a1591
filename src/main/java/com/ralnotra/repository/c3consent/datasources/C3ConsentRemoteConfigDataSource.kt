package com.ralnotra.repository.c3consent.datasources

import com.ralnotra.repository.c3consent.model.ConsentMappingItem

/**
 * Key-value store provided by remote config.
 * The [ConsentMappingItem]s are read as JSON.
 */
interface C3ConsentRemoteConfigDataSource {
    val consentMapping: List<ConsentMappingItem>
    /**
     * The implementation throws for both OneTrust values when remote config has none.
     */
    val oneTrustStorageLocation: String
    val oneTrustAppId: String
}

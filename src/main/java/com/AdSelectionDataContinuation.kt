/*
 * Suspends on the companion's getAdSelectionData with null for both arguments and returns its
 * result.
 */
package com

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon

class AdSelectionDataContinuation(
    private val companion: AdSelectionManagerImplCommon.Ext10Impl.Companion
) {
    suspend fun run() = companion.getAdSelectionData(null, null)
}

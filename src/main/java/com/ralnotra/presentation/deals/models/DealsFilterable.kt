/*
 * Properties a deal exposes for filtering: tag reference codes, whether it costs points, and its
 * status.
 */
package com.ralnotra.presentation.deals.models

interface DealsFilterable {
    val contentTagReferenceCodes: List<String>
    val costsPoints: Boolean
    val status: DealsStatus
}

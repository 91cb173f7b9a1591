/*
 * Contract for collecting labelled device and app details and flattening them into one text block.
 */
package com.ralnotra.presentation.helpandsupport.utils

import com.ralnotra.presentation.helpandsupport.models.TechnicalDetail

interface TechnicalDetailsBuilder {

    suspend fun buildTechnicalDetails(): List<TechnicalDetail>?

    fun formatTechnicalDetails(technicalDetails: List<TechnicalDetail>): String
}

/*
 * Holds one technical entry: name is its translated label and data is its shown value.
 */
package com.ralnotra.presentation.helpandsupport.models

data class TechnicalDetail(
        val name: String,
        val data: String
)

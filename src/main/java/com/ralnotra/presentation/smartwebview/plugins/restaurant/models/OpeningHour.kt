/*
 * Serializable group of Hour entries labelled by a category name; both fields are required.
 */
package com.ralnotra.presentation.smartwebview.plugins.restaurant.models

import kotlinx.serialization.Serializable

@Serializable
data class OpeningHour(val hours: List<Hour>, val categoryName: String)

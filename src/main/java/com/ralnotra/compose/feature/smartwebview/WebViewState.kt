/*
 * Immutable holder for a single url string, which defaults to empty.
 */
package com.ralnotra.compose.feature.smartwebview

data class WebViewState(val url: String = "")

package com.ralnotra.compose.feature.userreview

/** Semantics tags that tests and analytics use to find views. */
object SemanticsTagConstants {
    const val ANALYTICS_LOADER_VIEW = "analytics_loader_view"
}

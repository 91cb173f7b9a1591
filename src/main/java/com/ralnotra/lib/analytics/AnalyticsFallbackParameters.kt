package com.ralnotra.lib.analytics

/**
 * Hold all the parameters with default values to fallback.
 * */
object AnalyticsFallbackParameters {
    /**
     * Used when no restaurant value exists. The exact text is what appears in reports, so changing
     * it splits them.
     */
    const val DEFAULT_RESTAURANT_NOT_SET = "(not set)"
}

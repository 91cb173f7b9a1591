/*
 * Holds the screen name and content group reported for one screen.
 */
package com.ralnotra.ordering.analytics

data class AnalyticScreenData(
    val screenName: String,
    val contentGroup: String
)

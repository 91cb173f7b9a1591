/*
 * Maps each plugin method to a lowercase key phrase, for example BurnPoints to "burn points".
 */
package com.ralnotra.repository.analytics.generated

enum class PluginMethod(val key: String) {
    GetPoints("get points"),
    GetAllPoints("get all points"),
    GetPointsForLoyaltyIds("get points for loyalty ids"),
    BurnPoints("burn points")
}

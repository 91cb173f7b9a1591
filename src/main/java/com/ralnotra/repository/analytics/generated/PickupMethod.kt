/*
 * Maps each pickup method to a lowercase, space-separated key string.
 */
package com.ralnotra.repository.analytics.generated

enum class PickupMethod(val key: String) {
    FrontCounter("front counter"),
    TableService("table service"),
    Curbside("curbside")
}

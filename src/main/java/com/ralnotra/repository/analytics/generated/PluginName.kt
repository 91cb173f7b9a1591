/*
 * Pairs its one plugin constant with the key string it carries.
 */
package com.ralnotra.repository.analytics.generated

enum class PluginName(val key: String) {
    DealsPlugin("deals plugin")
}

/*
 * Maps each menu type to its lowercase key string.
 */
package com.ralnotra.repository.analytics.generated

enum class MenuType(val key: String) {
    Lunch("lunch"),
    Breakfast("breakfast"),
    Dinner("dinner")
}

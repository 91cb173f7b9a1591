/*
 * Gives each loyalty system kind the lowercase string used as key.
 */
package com.ralnotra.repository.analytics.generated

enum class LoyaltySystem(val key: String) {
    Punchcard("punchcard"),
    Points("points")
}

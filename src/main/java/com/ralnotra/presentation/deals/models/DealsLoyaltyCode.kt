/*
 * Loyalty scan code with display and accessibility text, plus a Loading, Error or Code state.
 */
package com.ralnotra.presentation.deals.models

interface DealsLoyaltyCode {
    val scanCode: String?
    val scanCodeText: String?
    val scanCodeAccessibilityText: String?
    val state: State

    enum class State {
        Loading, Error, Code
    }
}

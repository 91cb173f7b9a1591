/*
 * Kinds of point-balance event: earned, expired, used, reversed or returned.
 */
package com.ralnotra.presentation.deals.models

enum class DealsPointsEventType {
    Earned, Expired, Used, Reversed, Returned
}

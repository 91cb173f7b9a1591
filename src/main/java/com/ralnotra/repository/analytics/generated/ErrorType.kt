/*
 * Lists three error categories, each with a string key; InlineError's key contains a space.
 */
package com.ralnotra.repository.analytics.generated

enum class ErrorType(val key: String) {
    InlineError("inline error"),
    Backend("backend"),
    Frontend("frontend")
}

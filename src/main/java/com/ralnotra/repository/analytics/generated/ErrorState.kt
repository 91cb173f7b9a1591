/*
 * Defines one constant, Error, whose string key is the lowercase "error".
 */
package com.ralnotra.repository.analytics.generated

enum class ErrorState(val key: String) {
    Error("error")
}

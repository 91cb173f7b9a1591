/*
 * A result type whose success carries non-null data, or whose failure keeps the thrown Throwable.
 */
package com.ralnotra.core.utils

sealed class PResult<out T> {
    data class Success<out T: Any>(val data: T) : PResult<T>()
    data class Failure<out T>(val thrownError: Throwable) : PResult<T>()
}

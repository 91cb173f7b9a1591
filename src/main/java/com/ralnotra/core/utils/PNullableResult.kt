/*
 * A result type whose success may carry null, or whose failure keeps the thrown Throwable.
 */
package com.ralnotra.core.utils

sealed class PNullableResult<out T> {
    data class Success<out T>(val data: T?) : PNullableResult<T>()
    data class Failure<out T>(val thrownError: Throwable) : PNullableResult<T>()
}

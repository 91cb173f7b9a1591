/*
 * Bridges exceptions and PResult or PNullableResult values. The run functions execute a block and
 * capture anything it throws as a Failure. The accessors unwrap a Success, and either rethrow or
 * discard a captured error. JvmName exposes these functions to Java on PResultKt.
 */
@file:JvmName("PResultKt")

package com.ralnotra.core.utils

public inline fun <T: Any> PResult<T>.getOrThrow(): T = when (this) {
    is PResult.Failure -> throw thrownError
    is PResult.Success -> data
}

public inline fun <T> PNullableResult<T>.getOrThrow(): T? = when (this) {
    is PNullableResult.Failure -> throw thrownError
    is PNullableResult.Success -> data
}

public inline fun <T> PNullableResult<T>.getOrNull(): T? = when (this) {
    is PNullableResult.Failure -> null
    is PNullableResult.Success -> data
}

/**
 * Catching Throwable means that Errors, not just exceptions, become a Failure instead of
 * propagating.
 */
public inline fun <T, R: Any> T.runPCatching(block: T.() -> R): PResult<R> {
    return try {
        PResult.Success(block())
    } catch (thrownError: Throwable) {
        PResult.Failure(thrownError)
    }
}

public inline fun <T, R> T.runPNullableCatching(block: T.() -> R): PNullableResult<R> {
    return try {
        PNullableResult.Success(block())
    } catch (thrownError: Throwable) {
        PNullableResult.Failure(thrownError)
    }
}

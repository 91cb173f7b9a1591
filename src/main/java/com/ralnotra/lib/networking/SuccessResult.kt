/*
 * Wraps a parsed payload; the Any bound rules out nullable data types.
 */
package com.ralnotra.lib.networking

public class SuccessResult<Data : Any>(public val data: Data)

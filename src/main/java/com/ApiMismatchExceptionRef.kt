/*
 * A singleton function reference to the ZiplineApiMismatchException constructor that takes a
 * String; invoking it with a message builds and returns a new exception.
 */
package com

import app.cash.zipline.ZiplineApiMismatchException

import kotlin.jvm.internal.FunctionReferenceImpl

internal object ApiMismatchExceptionRef : FunctionReferenceImpl(
    1,
    ZiplineApiMismatchException::class.java,
    "<init>",
    "<init>(Ljava/lang/String;)V",
    0,
),
    Function1<String, Any?> {
    override fun invoke(message: String): ZiplineApiMismatchException = ZiplineApiMismatchException(message)
}

/*
 * A function reference object that builds a ClosedReadChannelException from a cause, and reports
 * that exception's one-argument constructor as its reflective target.
 */
package com

import io.ktor.utils.io.ClosedReadChannelException
import kotlin.jvm.internal.FunctionReferenceImpl

object ClosedReadChannelFactory : FunctionReferenceImpl(
    1,
    ClosedReadChannelException::class.java,
    "<init>",
    "<init>(Ljava/lang/Throwable;)V",
    0
), (Throwable) -> Any? {
    override fun invoke(cause: Throwable): ClosedReadChannelException = ClosedReadChannelException(cause)
}

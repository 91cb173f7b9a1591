/*
 * Turns the ClosedByteChannelException(Throwable) constructor into a one-argument function object,
 * so code that expects a Function1 can build that exception from a cause, which may be null.
 */
package com

import io.ktor.utils.io.ClosedByteChannelException
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to the ClosedByteChannelException(Throwable) constructor.
public class ClosedByteChannelWrapper(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Throwable?, Any?> {

  public override operator fun invoke(cause: Throwable?): ClosedByteChannelException {
    return ClosedByteChannelException(cause)
  }

  public companion object {
    /**
     * One shared reference, built with arity 1, the exception class as owner, and the JVM name and
     * descriptor of its Throwable constructor.
     */
    @JvmField
    public val INSTANCE: ClosedByteChannelWrapper = ClosedByteChannelWrapper(1, ClosedByteChannelException::class.java, "<init>", "<init>(Ljava/lang/Throwable;)V", 0)
  }
}

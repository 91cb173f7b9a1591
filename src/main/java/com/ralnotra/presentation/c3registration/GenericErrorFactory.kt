/*
 * Packages the GenericError constructor as an unbound one-argument function that wraps a
 * CommonErrorState in C3RegistrationState.GenericError. One shared instance is kept in the
 * companion object.
 */
package com.ralnotra.presentation.c3registration

import com.ralnotra.presentation.error.CommonErrorState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

public class GenericErrorFactory(
  arity: Int,
  owner: Class<*>?,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<CommonErrorState, Any?> {
  /**
   * Builds a new GenericError on each call and keeps no cache.
   */
  public override operator fun invoke(p1: CommonErrorState): C3RegistrationState =
    C3RegistrationState.GenericError(p1)

  public companion object {
    // Shared instance with arity 1, exposed as a static field. Its name and signature describe the
    // GenericError constructor that takes one CommonErrorState.
    @JvmField
    public val genericErrorConstructor: GenericErrorFactory = GenericErrorFactory(
      1,
      C3RegistrationState.GenericError::class.java,
      "<init>",
      "<init>(Lcom/ralnotra/presentation/error/CommonErrorState;)V",
      0,
    )
  }
}

/*
 * Adapts a bound function reference into a one-argument function: calling it with an offer type
 * casts the bound receiver to the message builder and returns its genericErrorMessage result.
 */
package com

import com.ralnotra.presentation.c3deals.C3DealsNoContentMessageBuilder
import com.ralnotra.presentation.c3deals.models.C3DealsSegment
import kotlin.jvm.internal.FunctionReferenceImpl

class C3DealsErrorMessageReference(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<C3DealsSegment.OfferType, Any?> {
  override fun invoke(offerType: C3DealsSegment.OfferType): Any? {
    return (receiver as C3DealsNoContentMessageBuilder).genericErrorMessage(offerType)
  }
}

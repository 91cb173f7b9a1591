/*
 * Wraps a bound receiver's filterMarkets call as a function reference that takes a search term.
 */
package com.ralnotra.presentation.marketpickerlist

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MarketPickerFilterReference(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {

    /**
     * A receiver of any other type makes this cast throw.
     */
    override fun invoke(searchTerm: String): Any? =
        (receiver as MarketPickerListViewModel).filterMarkets(searchTerm)

}

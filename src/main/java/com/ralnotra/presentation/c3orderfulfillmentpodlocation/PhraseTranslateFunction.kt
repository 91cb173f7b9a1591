/*
 * Wraps a bound RemoteStringRepository translate call as a function from PhraseKey to String. That
 * lets a translator be passed to code such as PodLocationInputField, which takes (PhraseKey) ->
 * String.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.RemoteStringRepository
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PhraseTranslateFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<PhraseKey, String> {
    override fun invoke(phraseKey: PhraseKey): String {
        // Takes the raw key out of the PhraseKey wrapper, because the repository call expects the
        // unwrapped value.
        val key = phraseKey.unbox_impl()
        // The cast throws ClassCastException if the bound receiver is not a
        // RemoteStringRepository.
        return (receiver as RemoteStringRepository).translate_WDwi8Aw(key)
    }
}

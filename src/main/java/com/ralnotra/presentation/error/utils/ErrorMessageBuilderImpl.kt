/*
 * Fetches both rooted-device strings from remoteStringRepository by phrase key on every call.
 * Nothing is cached here.
 */
package com.ralnotra.presentation.error.utils

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

internal class ErrorMessageBuilderImpl(private val remoteStringRepository: RemoteStringRepository) :
    ErrorMessageBuilder {

    override fun buildRootedTitle(): String =
        remoteStringRepository.translate(PhraseKeys.ERROR_ROOTED_HEADER)

    override fun buildRootedDescription(): String =
        remoteStringRepository.translate(PhraseKeys.ERROR_ROOTED_BODY)
}

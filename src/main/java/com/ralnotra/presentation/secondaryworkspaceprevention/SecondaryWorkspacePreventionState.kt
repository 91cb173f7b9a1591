/*
 * Models the screen's states (loading, the prevention content, or a generic error wrapping a
 * common error state), and gives each state translated title and description text.
 */
package com.ralnotra.presentation.secondaryworkspaceprevention

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class SecondaryWorkspacePreventionState : TranslationComponent(), RevolverState {
    class Loading : SecondaryWorkspacePreventionState()
    class SecondaryWorkspacePrevention : SecondaryWorkspacePreventionState()

    data class GenericError(val errorState: CommonErrorState) : SecondaryWorkspacePreventionState()

    /**
     * Inner class so its initializers can reach remoteStringRepository through the enclosing
     * state. Both phrases are looked up as soon as an instance is created.
     */
    inner class Translations {
        val title: String = remoteStringRepository.translate(PhraseKeys.SECONDARY_WORKSPACE_PREVENTION_TITLE)
        val description: String = remoteStringRepository.translate(PhraseKeys.SECONDARY_WORKSPACE_PREVENTION_DESCRIPTION)
    }
    /**
     * Built while each state object is constructed, so every state translates both phrases once,
     * up front.
     */
    open val translations = Translations()
}

/*
 * Defines the More screen states, either an error wrapper or the item list, each with its own
 * translated labels.
 */
package com.ralnotra.presentation.more

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.more.models.MoreItem
import com.telnevel.revolver.RevolverState

sealed class MoreState : TranslationComponent(), RevolverState {

    /**
     * Filled in when a state is constructed; data class equality ignores it and compares only
     * constructor properties.
     */
    val translations = Translations()

    data class GenericError(
        val errorState: CommonErrorState
    ) : MoreState()

    data class More(
        val moreItems: List<MoreItem>
    ) : MoreState()

    /**
     * Inner, so each Translations belongs to one state instance.
     */
    inner class Translations {
        val moreSectionTitle: String = remoteStringRepository.translate(PhraseKeys.MORE_SECTION_HEADER)
        val moreItemExternalAccessibilityLabel: String =
            remoteStringRepository.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL)
    }
}

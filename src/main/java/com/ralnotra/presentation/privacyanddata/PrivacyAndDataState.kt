/*
 * Models the privacy-and-data screen as one of three states (loading, loaded consents, generic
 * error), each also carrying translated header, sub-header and back-button text.
 */
package com.ralnotra.presentation.privacyanddata

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.privacyanddata.models.AttAlert
import com.ralnotra.presentation.privacyanddata.models.PrivacyAndDataItem
import com.telnevel.revolver.RevolverState

sealed class PrivacyAndDataState : TranslationComponent(), RevolverState {

    class Loading : PrivacyAndDataState()

    /**
     * isLoading lives beside consents, so a list and a loading flag can be held at once; a null
     * errorBanner or attAlert means none.
     */
    data class PrivacyAndData(
        val consents: List<PrivacyAndDataItem>,
        val isLoading: Boolean,
        val errorBanner: Banner? = null,
        val attAlert: AttAlert? = null
    ) :
        PrivacyAndDataState()

    data class GenericError(
        val errorState: CommonErrorState
    ) : PrivacyAndDataState()

    /**
     * Each string is translated once, when its instance is built.
     */
    open inner class Translations {
        val privacyHeader: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_PRIVACY_HEADER_LABEL)
        val privacySubHeader: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_PRIVACY_SUB_HEADER_LABEL)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }

    /**
     * Built during base-class initialization, so every new state, including each data-class copy,
     * translates again.
     */
    val translations = Translations()
}
